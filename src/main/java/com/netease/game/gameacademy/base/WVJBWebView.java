package com.netease.game.gameacademy.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WebView with a JavaScript bridge in the WebViewJavascriptBridge style: the page calls
 * window.WebViewJavascriptBridge.callHandler(name, data, callback) and registers its own handlers
 * for the app to call (callHandler here). Messages are JSON; JSON objects and arrays arrive as
 * org.json values. The bridge script is put in each loaded page (a page can queue functions in
 * window.WVJBCallbacks to run once it is there); calls made before that wait for it.
 */
public class WVJBWebView extends WebView {

    public interface WVJBResponseCallback<T> {
        void onResult(T data);
    }

    public interface WVJBHandler<T, R> {
        void handle(T data, WVJBResponseCallback<R> callback);
    }

    static final String INTERFACE = "WVJBInterface";
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;var h={},c={},n=0;"
            + "function send(m){" + INTERFACE + ".notice(JSON.stringify(m))}"
            + "window.WebViewJavascriptBridge={registerHandler:function(a,f){h[a]=f},"
            + "callHandler:function(a,d,f){if(typeof d=='function'){f=d;d=null}var m={handlerName:a,data:d};"
            + "if(f){var id='cb_'+(++n);c[id]=f;m.callbackId=id}send(m)},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);if(m.responseId){var f=c[m.responseId];"
            + "delete c[m.responseId];if(f)f(m.responseData);return}"
            + "var r=m.callbackId?function(d){send({responseId:m.callbackId,responseData:d})}:function(){};"
            + "var g=h[m.handlerName];if(g)g(m.data,r)}};"
            + "var q=window.WVJBCallbacks;delete window.WVJBCallbacks;"
            + "if(q)for(var i=0;i<q.length;i++)q[i](WebViewJavascriptBridge)})();";

    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<String> pending = new ArrayList<>();
    private long uniqueId;

    public WVJBWebView(Context context) {
        super(context);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new BridgeInterface(), INTERFACE);
        setWebViewClient(new BridgeClient());
    }

    /** What the page's bridge script calls (on a binder thread; messages are handled on the main thread). */
    public class BridgeInterface {
        @JavascriptInterface
        public void notice(final String message) {
            mainHandler.post(() -> onMessage(message));
        }
    }

    /** Keeps the bridge in each page: a WebViewClient set on this view extends it and calls super. */
    public class BridgeClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (pending == null) {
                pending = new ArrayList<>();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            injectBridge();
        }
    }

    /** Puts the bridge in the page that has loaded and sends the calls that waited for it. */
    public void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
        List<String> queued = pending;
        pending = null;
        if (queued != null) {
            for (String message : queued) {
                deliver(message);
            }
        }
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        if (handlerName != null && handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls a handler the page registered; its answer comes to callback (which may be null). */
    public void callHandler(String handlerName, Object data, WVJBResponseCallback callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            if (data != null) {
                message.put("data", JSONObject.wrap(data));
            }
            if (callback != null) {
                String callbackId = "java_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        send(message);
    }

    private void send(JSONObject message) {
        String text = message.toString();
        if (pending != null) {
            pending.add(text);
        } else {
            deliver(text);
        }
    }

    private void deliver(String message) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message) + ")", null);
    }

    /** A message from the page: an answer to callHandler, or a call of a registered handler. */
    @SuppressWarnings("unchecked")
    void onMessage(String text) {
        final JSONObject message;
        try {
            message = new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            WVJBResponseCallback callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                callback.onResult(value(message, "responseData"));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        WVJBResponseCallback answer = data -> {
            if (callbackId == null) {
                return;
            }
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                response.put("responseData", data == null ? JSONObject.NULL : JSONObject.wrap(data));
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            send(response);
        };
        WVJBHandler handler = handlers.get(message.optString("handlerName"));
        if (handler != null) {
            handler.handle(value(message, "data"), answer);
        }
    }

    private static Object value(JSONObject message, String key) {
        Object value = message.opt(key);
        return value == JSONObject.NULL ? null : value;
    }
}
