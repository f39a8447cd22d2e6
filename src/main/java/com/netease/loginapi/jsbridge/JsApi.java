/*
 * Bridges an Android WebView and its page's JavaScript in both directions. Page calls arrive as
 * navigations to a dispatch URL: handleDispatchUrl decodes the Base64 JSON-RPC 2.0 payload and
 * posts it to the attached Handler as message 1000 carrying a JSMessage. Results go back through
 * sendResult, and injectBridge loads the bridge script from assets into the page. Nothing reaches
 * either side until attach supplies the Handler and WebView, and after detach nothing does.
 */
package com.netease.loginapi.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.netease.loginapi.NELog;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class JsApi {
    private Handler handler;
    private WebView webView;
    /**
     * Bridge script read once from assets; it stays empty if the read fails, so the next
     * injectBridge tries again.
     */
    private String scriptCache;

    private JsApi() {}

    /**
     * Does nothing while no WebView is attached, so script sent after detach is dropped.
     */
    private void runJavascript(String str) {
        if (webView != null) {
            webView.loadUrl("javascript:" + str);
        }
    }

    public static JsApi create() {
        return new JsApi();
    }

    /**
     * h5调用暴露给native的方法，目前只支持 Json RPC 2.0 格式
     */
    public boolean handleDispatchUrl(String url) {
        boolean isDispatchUrl = false;
        if (!TextUtils.isEmpty(url)
                && url.startsWith("yixinjsbridge://dispatch/")) {
            isDispatchUrl = true;
            // 25 is the length of the prefix just checked, so this keeps only the encoded payload.
            String scheme = url.substring(25);
            String realJson = new String(Base64.decode(scheme));
            try {
                JSONObject jsonRpc = new JSONObject(realJson);
                // getString throws JSONException when method, params or jsonrpc is missing, which
                // skips both the dispatch and invokeFinish.
                String method = jsonRpc.getString("method");
                String params = jsonRpc.getString("params");
                String version = jsonRpc.getString("jsonrpc");
                if ("2.0".equals(version)) {
                    int id = jsonRpc.optInt("id", -1);
                    Message msg = Message.obtain();
                    msg.what = 1000;
                    msg.obj = new JSMessage(id, method, params);
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                }
                // Runs even when the version is not 2.0, as long as all three keys parsed.
                runJavascript("window.jsonRPC.invokeFinish()");
            } catch (JSONException e) {
                NELog.e("JsApi", NELog.stackWriter(e));
            }
        }
        return isDispatchUrl;
    }

    public void injectBridge(Context context) {
        if (TextUtils.isEmpty(scriptCache)) {
            StringBuffer buffer = new StringBuffer();
            BufferedReader reader;
            String line;
            try {
                reader = new BufferedReader(new InputStreamReader(context
                        .getResources().getAssets()
                        .open("jsbridge/jsbridge.js")));
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                reader.close();
            } catch (Exception e) {
                NELog.e("JsApi", NELog.stackWriter(e));
            }
            scriptCache = buffer.toString();
        }
        // The script is run again on every call; the cache only saves the asset read.
        runJavascript(scriptCache);
        runJavascript("window.jsonRPC.ready();");
    }

    /**
     * 给h5返回调用结束的结果
     */
    public void sendResult(JSONObject result, int id) {
        JSONObject rpcResult = new JSONObject();
        try {
            rpcResult.put("jsonrpc", "2.0");
            rpcResult.put("id", id);
            // The result goes in as its string form, so the page gets e.g.
            // {"jsonrpc":"2.0","id":3,"result":"{\"ok\":1}"} with the result still encoded.
            rpcResult.put("result", result.toString());
            runJavascript("window.jsonRPC.onMessage("
                    + rpcResult.toString() + ")");
        } catch (JSONException e) {
            NELog.e("JsApi", NELog.stackWriter(e));
        }
    }

    public void detach() {
        this.handler = null;
        this.webView = null;
    }

    public void attach(Handler handler, WebView webView) {
        this.handler = handler;
        this.webView = webView;
    }

}
