/*
 * Bridges a WVJBWebView page and the native app in both directions: the query and call methods ask
 * page-side handlers for flags or actions and forward the answers to an AppWebView.JSCallback,
 * while registerHandlers exposes native handlers the page can call for navigation, login, sharing
 * and file or image upload. Upload requests first pass AppWebViewUtils.checkHost, then chooseFile
 * or takePhoto store the size limit, allowed types, upload URL and the page's reply callback in
 * fields. onFileSelected and onImageSelected later check a picked path against those fields,
 * answer the page and start an UploadRepository upload. Upload progress, completion and failure
 * flow back through uploadListener into the notify methods, which call page handlers keyed by the
 * file id.
 */
package com.netease.game.gameacademy.base.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.WVJBWebView;
import com.netease.game.gameacademy.base.boxing.ui.BoxingActivity;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.UserManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WVJBWebView和JS的交互方法封装处理
 *
 */

public class JSHandler {

    /**
     * Result codes sent to the page in the "code" field of a selection reply; SUCCESS is used when
     * every check passes.
     */
    private static final int TOO_LARGE = 1;
    private static final int INVALID = 2;
    private static final int SUCCESS = 0;

    /**
     * Byte limit for picked files, read from the page's "maxSize"; 0, also the value when the key
     * is missing, disables the size check.
     */
    private long maxFileSize;
    /**
     * Upload target shared by file and image uploads, so whichever of chooseFile or takePhoto ran
     * last decides where the next upload goes.
     */
    private String uploadUrl;
    /**
     * Receiver for flag changes and page events; every use is null-checked, so events are dropped
     * until setJsCallback is called.
     */
    private AppWebView.JSCallback jsCallback;
    /**
     * Reply callbacks of the latest file and image requests; each new request replaces the
     * previous one, so only the newest page request gets the selection result.
     */
    private WVJBWebView.WVJBResponseCallback<JSONObject> fileCallback;
    private WVJBWebView.WVJBResponseCallback<JSONObject> imageCallback;
    /**
     * Lowercase-insensitive suffixes for accepted files, filled only by chooseFile; an empty list
     * accepts any file.
     */
    private List<String> fileTypes;
    /**
     * Byte limit for picked images, with 0 meaning no limit, as for maxFileSize.
     */
    private long maxImageSize;

    WVJBWebView webView;

    /**
     * Last flags reported by the page through the query methods; they start false and change only
     * when the page answers with a non-null object.
     */
    boolean customBackEnabled = false;
    boolean backActionEnabled = false;
    boolean customForwardEnabled = false;
    boolean forwardActionEnabled = false;
    boolean customShareEnabled = false;

    public JSHandler(WVJBWebView webView) {
        this.webView = webView;
    }

    /**
     * Lets the page handle a back press; the page's reply decides whether the screen closes, and
     * context must be an Activity since it is cast to one when "close" is true.
     */
    public void callCustomBack(final Context context) {
        webView.callHandler("doCustomBack", null, new WVJBWebView.WVJBResponseCallback() {
            @Override
            public void onResult(Object data) {
                JSONObject jsonObject = (JSONObject) data;
                if (jsonObject != null) {
                    boolean close = jsonObject.optBoolean("close");
                    // A reply without "close" yields false from optBoolean, so the screen stays
                    // open.
                    if (close) {
                        ((Activity)context).finish();
                    }
                }
            }
        });
    }

    /**
     * Asks the page to run its own forward action; the reply's "result" is read but no native step
     * depends on it.
     */
    public void callCustomForward() {
        webView.callHandler("doCustomForward", null, new WVJBWebView.WVJBResponseCallback() {
            @Override
            public void onResult(Object data) {
                JSONObject jsonObject = (JSONObject) data;
                if (jsonObject != null) {
                    boolean result = jsonObject.optBoolean("result");
                }
            }
        });
    }

    /**
     * Asks the page for share content and hands it to listener; missing keys become empty strings
     * through optString rather than null.
     */
    public void callCustomShare(final CustomShareListener listener) {
        webView.callHandler("doCustomShare", null, new WVJBWebView.WVJBResponseCallback() {
            @Override
            public void onResult(Object data) {
                JSONObject jsonObject = (JSONObject) data;
                if (jsonObject != null) {
                    String shareUrl = jsonObject.optString("url");
                    String shareTitle = jsonObject.optString("title");
                    String shareIntro = jsonObject.optString("intro");
                    String shareImage = jsonObject.optString("image");
                    if (listener != null) {
                        listener.onShare(shareUrl, shareTitle, shareIntro, shareImage);
                    }
                }
            }
        });
    }

    /**
     * Each query method follows the same pattern: call a page handler with no arguments, store its
     * "result" boolean in the matching field, then pass it to jsCallback. The answer arrives
     * asynchronously, so the field holds the old value until the page replies.
     */
    public void queryBackActionEnable() {
        webView.callHandler("isBackActionEnable", null, new WVJBWebView.WVJBResponseCallback() {
            @Override
            public void onResult(Object data) {
                JSONObject jsonObject = (JSONObject) data;
                if (jsonObject != null) {
                    backActionEnabled = jsonObject.optBoolean("result");
                    if (jsCallback != null) {
                        jsCallback.setBackActionEnabled(backActionEnabled);
                    }
                }
            }
        });
    }

    public void queryCustomBackEnable() {
        webView.callHandler("isCustomBackEnable", null, new WVJBWebView.WVJBResponseCallback() {
            @Override
            public void onResult(Object data) {
                JSONObject jsonObject = (JSONObject) data;
                if (jsonObject != null) {
                    customBackEnabled = jsonObject.optBoolean("result");
                    if (jsCallback != null) {
                        jsCallback.setCustomBackEnabled(customBackEnabled);
                    }
                }
            }
        });
    }

    public void queryCustomForwardEnable() {
        webView.callHandler("isCustomForwardEnable", null, new WVJBWebView.WVJBResponseCallback() {
            @Override
            public void onResult(Object data) {
                JSONObject jsonObject = (JSONObject) data;
                if (jsonObject != null) {
                    customForwardEnabled = jsonObject.optBoolean("result");
                    if (jsCallback != null) {
                        jsCallback.setCustomForwardEnabled(customForwardEnabled);
                    }
                }
            }
        });
    }

    public void queryCustomShareEnable() {
        webView.callHandler("isCustomShareEnable", null, new WVJBWebView.WVJBResponseCallback() {
            @Override
            public void onResult(Object data) {
                JSONObject jsonObject = (JSONObject) data;
                if (jsonObject != null) {
                    customShareEnabled = jsonObject.optBoolean("result");
                    if (jsCallback != null) {
                        jsCallback.setCustomShareEnabled(customShareEnabled);
                    }
                }
            }
        });
    }

    public void queryForwardActionEnable() {
        webView.callHandler("isForwardActionEnable", null, new WVJBWebView.WVJBResponseCallback() {
            @Override
            public void onResult(Object data) {
                JSONObject jsonObject = (JSONObject) data;
                if (jsonObject != null) {
                    forwardActionEnabled = jsonObject.optBoolean("result");
                    if (jsCallback != null) {
                        jsCallback.setForwardActionEnabled(forwardActionEnabled);
                    }
                }
            }
        });
    }

    /**
     * Asks whether the page draws its own navigation bar and with which colour and status bar
     * style, then reports all three to jsCallback in one call.
     */
    public void queryCustomNavi() {
        webView.callHandler("isCustomNavi", null, new WVJBWebView.WVJBResponseCallback() {
            @Override
            public void onResult(Object data) {
                JSONObject jsonObject = (JSONObject) data;
                if (jsonObject != null) {
                    boolean enable = jsonObject.optBoolean("result");
                    int status = jsonObject.optInt("statusBarStyle");
                    JSONObject colorJsonObject = jsonObject.optJSONObject("naviColor");
                    // White is the fallback when "naviColor" is absent; a present object with
                    // missing channels uses 0 for them, so {"red":255} gives Color.rgb(255,0,0).
                    int color = Color.WHITE;
                    if (colorJsonObject != null) {
                        color = Color.rgb(colorJsonObject.optInt("red"), colorJsonObject.optInt("green"), colorJsonObject.optInt("blue"));
                    }

                    // Only statusBarStyle 0, also the value when the key is missing, turns the
                    // status bar flag on; any other number turns it off.
                    boolean statusBarEnable = status == 0;
                    if (jsCallback != null) {
                        jsCallback.onCustomNavi(enable, statusBarEnable, color);
                    }
                }
            }
        });
    }

    /**
     * Validates a picked file against the settings stored by chooseFile, replies to the page and
     * uploads on success. fileTypes is assigned only in chooseFile, so chooseFile must have run
     * before this is called.
     */
    public void onFileSelected(String path) {
        int code = SUCCESS;
        // Size rule: with maxFileSize 1000, a 1500-byte file fails and a 900-byte file passes;
        // with maxFileSize 0 any size passes.
        boolean sizeSatisfied = maxFileSize != 0 && new File(path).length() <= maxFileSize || maxFileSize == 0;
        boolean typeSatisfied = fileTypes.isEmpty();
        for (String ext : fileTypes) {
            // Only the path is lowercased, so "PHOTO.PDF" matches a listed ".pdf" while the listed
            // suffixes are compared as given.
            if (path.toLowerCase().endsWith(ext)) {
                typeSatisfied = true;
            }
        }
        boolean finalSatisfied = typeSatisfied && sizeSatisfied;
        if (!finalSatisfied) {
            // When both checks fail the size failure wins: a 1500-byte ".exe" against a 1000 limit
            // and [".pdf"] gets TOO_LARGE, and INVALID appears only when the size is fine but the
            // type is not.
            if (sizeSatisfied) {
                code = INVALID;
            } else {
                code = TOO_LARGE;
            }
        }
        // The page is always told the outcome, including failures, before any upload starts, so it
        // receives the id it will later see in progress and finish events.
        if (fileCallback != null) {
            JSONObject returnJsonObject = new JSONObject();
            try {
                returnJsonObject.put("name", new File(path).getName());
                returnJsonObject.put("id", BlurBitmapUtil.getFileId(path));
                returnJsonObject.put("code", code);
            } catch (Exception e) {
                e.printStackTrace();
            }
            fileCallback.onResult(returnJsonObject);
        }
        // Rejected files are never uploaded; accepted ones go to the shared uploadUrl with the
        // "file" kind, and their progress comes back through uploadListener.
        if (finalSatisfied) {
            UploadRepository.getInstance().upload("file",path, uploadUrl, uploadListener);
        }
    }

    /**
     * Same flow as onFileSelected for images, without a type check, so the code is either SUCCESS
     * or TOO_LARGE and the upload kind is "img".
     */
    public void onImageSelected(String path) {
        int code = SUCCESS;
        boolean sizeSatisfied = maxImageSize != 0 && new File(path).length() <= maxImageSize || maxImageSize == 0;
        if (!sizeSatisfied) {
            code = TOO_LARGE;
        }
        if (imageCallback != null) {
            JSONObject returnJsonObject = new JSONObject();
            try {
                returnJsonObject.put("name", new File(path).getName());
                returnJsonObject.put("id", BlurBitmapUtil.getFileId(path));
                returnJsonObject.put("code", code);
            } catch (Exception e) {
                e.printStackTrace();
            }
            imageCallback.onResult(returnJsonObject);
        }
        if (sizeSatisfied) {
            UploadRepository.getInstance().upload("img",path, uploadUrl, uploadListener);
        }
    }

    /**
     * One listener serves every upload, turning each upload event into a page call identified by
     * the file id derived from its path.
     */
    UploadRepository.OnUploadListener uploadListener = new UploadRepository.OnUploadListener() {
        @Override
        public void onUploadProgress(String path, float progress) {
            notifyUploadProgress(path, progress);
        }

        @Override
        public void onUploadFinish(String path, String url) {
            notifyUploadFinished(path, url);
        }

        @Override
        public void onUploadError(String path, String errorMessage) {
            notifyUploadFailed(path, errorMessage);
        }
    };


    /**
     * Registers every native handler the page can call; it must run before the page calls them.
     * Inside each handler the parameter named jsCallback is the page's reply callback, so the
     * stored listener is reached as JSHandler.this.jsCallback.
     */
    public void registerHandlers() {

        webView.registerHandler("viewRouter", new WVJBWebView.WVJBHandler<Object, WVJBWebView.WVJBResponseCallback>() {
            @Override
            public void handle(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                if (data instanceof JSONObject) {
                    final JSONObject jsonObject = (JSONObject) data;
                    if (jsonObject != null) {
                        try {
                            String url = jsonObject.optString("url");
                            // An empty or missing "url" opens nothing.
                            if (!TextUtils.isEmpty(url)) {
                                RouterUtils.openWebUrl(url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        webView.registerHandler("openLivePage", new WVJBWebView.WVJBHandler<Object, WVJBWebView.WVJBResponseCallback>() {
            @Override
            public void handle(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                if (data instanceof JSONObject) {
                    try {
                        // getString throws when "id" is missing, which the catch absorbs, so no
                        // live room is opened.
                        String id = ((JSONObject) data).getString("id");
                        BitmapUtil.enterLiveRoom(webView.getContext(), id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        webView.registerHandler("openCourseDetailActivity", new WVJBWebView.WVJBHandler<Object, WVJBWebView.WVJBResponseCallback>() {
            @Override
            public void handle(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                if (data instanceof JSONObject) {
                    try {
                        JSONObject jsonObject = (JSONObject) data;
                        long id = jsonObject.optLong("id");
                        // "type" defaults to 1; only types 1 and 3 open a course detail, and any
                        // other value is ignored without a reply.
                        int type = jsonObject.optInt("type", 1);
                        if (type == 1) {
                            RouterUtils.openCourseDetail(id, 1);
                        } else if (type == 3) {
                            RouterUtils.openCourseDetail(id, 3);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        webView.registerHandler("openNewsDetailActivity", new WVJBWebView.WVJBHandler<Object, WVJBWebView.WVJBResponseCallback>() {
            @Override
            public void handle(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                if (data instanceof JSONObject) {
                    try {
                        JSONObject jsonObject = (JSONObject) data;
                        long id = jsonObject.optLong("id");
                        RouterUtils.openNewsDetail(id, 5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        webView.registerHandler("openSubjectDetailActivity", new WVJBWebView.WVJBHandler<Object, WVJBWebView.WVJBResponseCallback>() {
            @Override
            public void handle(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                if (data instanceof JSONObject) {
                    try {
                        JSONObject jsonObject = (JSONObject) data;
                        long id = jsonObject.optLong("id");
                        RouterUtils.openSubjectDetail(id, 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        webView.registerHandler("openNShowDetailActivity", new WVJBWebView.WVJBHandler<Object, WVJBWebView.WVJBResponseCallback>() {
            @Override
            public void handle(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                if (data instanceof JSONObject) {
                    try {
                        JSONObject jsonObject = (JSONObject) data;
                        long id = jsonObject.optLong("id");
                        RouterUtils.openNShowDetails(id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        webView.registerHandler("openLive", new WVJBWebView.WVJBHandler<Object, WVJBWebView.WVJBResponseCallback>() {
            @Override
            public void handle(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                if (data instanceof JSONObject) {
                    try {
                        JSONObject jsonObject = (JSONObject) data;
                        String ccid = jsonObject.optString("ccid");
                        // Logged-out users are sent to phone login instead of the live screen, and
                        // the request is not resumed after login.
                        if (UserManager.getInstance().isLogin()) {
                            Postcard postcard = ARouter.getInstance().build("/discover/LiveActivity");
                            postcard.withString("live_id", ccid);
                            postcard.navigation();
                        } else {
                            RouterUtils.openPhoneLogin();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        webView.registerHandler("previewImage", new WVJBWebView.WVJBHandler<Object, WVJBWebView.WVJBResponseCallback>() {
            @Override
            public void handle(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                if (data instanceof JSONObject) {
                    final JSONObject jsonObject = (JSONObject) data;
                    if (jsonObject != null) {
                        try {
                            ArrayList<String> urls = new ArrayList<>();
                            // Expects "urls" as an array of objects with a "url" key; if it is
                            // missing, jsonArray is null and the resulting exception is caught, so
                            // no preview opens.
                            JSONArray jsonArray = jsonObject.optJSONArray("urls");
                            String currentUrl = jsonObject.optString("currentUrl");
                            int currentWidth = jsonObject.optInt("viewWidth");
                            int currentHeight = jsonObject.optInt("viewHeight");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject urlObject = (JSONObject) jsonArray.get(i);
                                urls.add(urlObject.optString("url"));
                            }
                            // The start index is the position of currentUrl in the list, or -1
                            // when it is not among the urls.
                            RouterUtils.openPreViewImg(urls, urls.indexOf(currentUrl));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // Passes the page's payload to jsCallback unchanged; the payload is cast to JSONObject
        // without a type check.
        webView.registerHandler("submitData", new WVJBWebView.WVJBHandler() {
            @Override
            public void handle(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                JSONObject jsonObject = (JSONObject) data;
                if (JSHandler.this.jsCallback != null) {
                    JSHandler.this.jsCallback.onSubmitData(jsonObject);
                }
            }
        });

        webView.registerHandler("submitSuccess", new WVJBWebView.WVJBHandler<Object, WVJBWebView.WVJBResponseCallback>() {
            @Override
            public void handle(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                if (JSHandler.this.jsCallback != null) {
                    JSHandler.this.jsCallback.onSubmitSuccess();
                }
            }
        });

        // The handlers from here on run only after checkHost accepts the current page URL. For
        // login a rejected host gets {"result": false} back, while an accepted one hands the reply
        // callback to jsCallback so the app answers once login completes.
        webView.registerHandler("doClientLogin", new WVJBWebView.WVJBHandler<Object, JSONObject>() {
            @Override
            public void handle(Object data, final WVJBWebView.WVJBResponseCallback<JSONObject> jsCallback) {
                AppWebViewUtils.checkHost(webView.getUrl(), new AppWebViewUtils.CheckHostListener() {
                    @Override
                    public void onResult(boolean valid, int id) {
                        if (valid) {
                            if (JSHandler.this.jsCallback != null) {
                                JSHandler.this.jsCallback.onClientLogin(jsCallback);
                            }
                        } else {
                            try {
                                JSONObject responseJson = new JSONObject();
                                responseJson.put("result", false);
                                jsCallback.onResult(responseJson);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });

        webView.registerHandler("doUploadFile", new WVJBWebView.WVJBHandler() {
            @Override
            public void handle(final Object data, final WVJBWebView.WVJBResponseCallback jsCallback) {
                final JSONObject jsonObject = (JSONObject) data;
                AppWebViewUtils.checkHost(webView.getUrl(), new AppWebViewUtils.CheckHostListener() {
                    @Override
                    public void onResult(boolean valid, int id) {
                        if (valid) {
                            // The WebView's context is cast to Activity because the picker is
                            // started with startActivityForResult on it; a rejected host gets no
                            // reply at all.
                            chooseFile((Activity) webView.getContext(), jsonObject, jsCallback);
                        }
                    }
                });
            }
        });

        webView.registerHandler("doUploadImage", new WVJBWebView.WVJBHandler() {
            @Override
            public void handle(final Object data, final WVJBWebView.WVJBResponseCallback jsCallback) {
                final JSONObject jsonObject = (JSONObject) data;
                AppWebViewUtils.checkHost(webView.getUrl(), new AppWebViewUtils.CheckHostListener() {
                    @Override
                    public void onResult(boolean valid, int id) {
                        if (valid) {
                            // Image upload needs a BaseActivity context, since takePhoto takes
                            // one.
                            takePhoto((BaseActivity) webView.getContext(), jsonObject, jsCallback);
                        }
                    }
                });
            }
        });

        webView.registerHandler("doCancelUpload", new WVJBWebView.WVJBHandler() {
            @Override
            public void handle(final Object data, final WVJBWebView.WVJBResponseCallback jsCallback) {
                final JSONObject jsonObject = (JSONObject) data;
                AppWebViewUtils.checkHost(webView.getUrl(), new AppWebViewUtils.CheckHostListener() {
                    @Override
                    public void onResult(boolean valid, int id) {
                        // Cancels the upload whose id the page sends and always replies {"result":
                        // true} after calling cancelUpload; a null payload gets no reply.
                        if (valid) {
                            if (jsonObject != null) {
                                String uploadId = jsonObject.optString("id");
                                //取消id对应的文件上传
                                UploadRepository.getInstance().cancelUpload(uploadId);
                                if (jsCallback != null) {
                                    JSONObject result = new JSONObject();
                                    try {
                                        result.put("result", true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    jsCallback.onResult(result);
                                }
                            }
                        }
                    }
                });
            }
        });


        webView.registerHandler("callClientShare", new WVJBWebView.WVJBHandler() {
            @Override
            public void handle(final Object data, final WVJBWebView.WVJBResponseCallback jsCallback) {
                final JSONObject jsonObject = (JSONObject) data;
                AppWebViewUtils.checkHost(webView.getUrl(), new AppWebViewUtils.CheckHostListener() {
                    @Override
                    public void onResult(boolean valid, int id) {
                        if (valid) {
                            // Sharing reports only the event to jsCallback; the payload and reply
                            // callback are passed along but not read.
                            handleClientShare(jsonObject, jsCallback);
                        }
                    }
                });
            }
        });

        //加载完成
        webView.registerHandler("contentLoaded", new WVJBWebView.WVJBHandler() {
            @Override
            public void handle(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                // The WebView itself is handed over so the receiver can act on the finished page.
                if (JSHandler.this.jsCallback != null) {
                    JSHandler.this.jsCallback.onContentLoaded(webView);
                }
            }
        });

        //详情页面显示返回键
        webView.registerHandler("showBack", new WVJBWebView.WVJBHandler<Object, WVJBWebView.WVJBResponseCallback>() {
            @Override
            public void handle(Object data, WVJBWebView.WVJBResponseCallback jsCallback) {
                if (data instanceof JSONObject) {
                    try {
                        JSONObject jsonObject = (JSONObject) data;
                        // A missing "result" is read as false, hiding the back button.
                        boolean result = jsonObject.optBoolean("result");
                        if (JSHandler.this.jsCallback != null) {
                            JSHandler.this.jsCallback.onShowBack(result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Stores the page's upload settings for the next onFileSelected call, then opens the system
     * picker for any openable file. A null payload does nothing and leaves earlier settings in
     * place.
     */
    private void chooseFile(Activity activity, JSONObject data, WVJBWebView.WVJBResponseCallback jsCallback) {
        if (data != null) {
            fileCallback = jsCallback;
            String type = data.optString("type");
            String url = data.optString("url");
            maxFileSize = data.optLong("maxSize");
            JSONArray fileTypeArray = data.optJSONArray("fileType");
            fileTypes = new ArrayList<>();
            // The null check in the loop condition makes a missing "fileType" produce an empty
            // list, which accepts every file; entries getString rejects are skipped.
            for (int i = 0; fileTypeArray != null && i < fileTypeArray.length(); i++) {
                try {
                    fileTypes.add(fileTypeArray.getString(i));
                } catch (JSONException e) {
                    continue;
                }
            }
            uploadUrl = url;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                // The pick result comes back through the activity's onActivityResult with this
                // request code; if no app can handle the intent the exception is swallowed and the
                // page gets no reply.
                activity.startActivityForResult(intent, 1001);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Stores the page's image settings, then opens the Boxing single-image picker with camera and
     * crop. Unlike chooseFile it still opens the picker when data is null, keeping the previous
     * limit and URL.
     */
    private void takePhoto(BaseActivity activity, JSONObject data, WVJBWebView.WVJBResponseCallback jsCallback) {
        if (data != null) {
            imageCallback = jsCallback;
            String type = data.optString("type");
            int width = data.optInt("width");
            int height = data.optInt("height");
            String url = data.optString("url");
            maxImageSize = data.optLong("maxSize");
            uploadUrl = url;
        }
        String path = BoxingFileHelper.getCacheDir(activity);
        // Without a cache directory there is nowhere to write the cropped image, so a toast is
        // shown and no picker opens; imageCallback has already been replaced by then.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(activity, R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            return;
        }

        // The crop output goes to a timestamp-named PNG in the cache directory, so a clock reading
        // of 123456 gives "123456.png" and each pick gets a new file.
        final Uri uri = new Uri.Builder().scheme("file")
                .appendPath(path)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();

        //选图配置裁切参数
        BoxingCropOption cropOption = new BoxingCropOption(uri);
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
        config.withCropOption(cropOption);
        config.needGif();

        config.needCamera(R.drawable.ic_boxing_camera_white);
        config.withMediaPlaceHolderRes(R.drawable.ic_boxing_default_image);
        Boxing boxing = Boxing.of(config);
        boxing.withIntent(activity, BoxingActivity.class, null);
        // Boxing delivers the picked image to the activity's result handling under this request
        // code.
        boxing.start(activity, 16);
    }

    private void handleClientShare(JSONObject data, WVJBWebView.WVJBResponseCallback jsCallback) {
        if (this.jsCallback != null) {
            this.jsCallback.onClientShare();
        }
    }

    /**
     * May be set before or after registerHandlers, because the handlers read the field each time
     * they run.
     */
    public void setJsCallback(AppWebView.JSCallback jsCallback) {
        this.jsCallback = jsCallback;
    }

    /**
     * Tells the page an upload failed, keyed by the same id the selection reply carried, so the
     * page can match it to its entry.
     */
    public void notifyUploadFailed(String path, String errorMessage) {
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("message", errorMessage);
            parameter.put("id", BlurBitmapUtil.getFileId(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.callHandler("uploadFailed", parameter, null);
    }

    /**
     * Tells the page an upload finished with its remote url, file name and byte size; the size is
     * taken from FileInputStream.available(), which gives the file length here, and stays 0 when
     * the file no longer exists.
     */
    public void notifyUploadFinished(String path, String url) {
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("url", url);
            parameter.put("id", BlurBitmapUtil.getFileId(path));
            parameter.put("name", new File(path).getName());
            File f = new File(path);
            long size = 0;
            if (f.exists()) {
                // try-with-resources closes the stream even when available() throws; any error
                // lands in the outer catch, and the page is still called with whatever was filled
                // in.
                try (FileInputStream fis = new FileInputStream(f)) {
                    size = fis.available();
                }
            }
            parameter.put("fileSize", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.callHandler("uploadFinish", parameter, null);
    }

    /**
     * Reports progress for one upload; the value is forwarded as received from UploadRepository
     * with no scaling.
     */
    public void notifyUploadProgress(String path, float progress) {
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("id", BlurBitmapUtil.getFileId(path));
            parameter.put("progress", progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The page is called with a null reply callback, so it cannot answer these notifications.
        webView.callHandler("uploadProgress", parameter, null);
    }

    /**
     * Receives share content from callCustomShare. Both methods have defaults, and onShare
     * forwards to onShareInfo, so an implementer may override either one; overriding neither makes
     * sharing a no-op.
     */
    public interface CustomShareListener {
        default void onShare(String url, String title, String intro, String imageUrl) {
            onShareInfo(url, title, intro, imageUrl);
        }

        default void onShareInfo(String url, String title, String content, String img) {
        }
    }
}
