package com.netease.game.gameacademy.base.repositories;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.NativeLogService;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.user.LoginResultBean;
import com.netease.game.gameacademy.base.utils.UserManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * Timing and error log of the content pages (course and news bodies drawn in a WebView), sent to
 * the log upload host: one record per event, tied together by the page's session id.
 */
public class NativeLogRepository {

    private static volatile NativeLogRepository instance;

    public static NativeLogRepository getInstance() {
        if (instance == null) {
            synchronized (NativeLogRepository.class) {
                if (instance == null) {
                    instance = new NativeLogRepository();
                }
            }
        }
        return instance;
    }

    /** The page opened. */
    public void logPageStart(String sessionId, long contentId, int contentType) {
        upload(record("page_start", sessionId, contentId, contentType));
    }

    /** The body starts to draw in the WebView. */
    public void logDrawStart(String sessionId, long contentId, int contentType) {
        upload(record("draw_start", sessionId, contentId, contentType));
    }

    /** The page reported its body drawn (WebViewUtil's bridge handler), cost ms after drawing began. */
    public void logDrawEnd(String sessionId, long contentId, int contentType, long cost) {
        Map<String, Object> record = record("draw_end", sessionId, contentId, contentType);
        record.put("cost", cost);
        upload(record);
    }

    /** The content could not be had: the server's answer, or status -1 and the failure's message. */
    public void logError(String sessionId, long contentId, int contentType, BaseBean result) {
        Map<String, Object> record = record("error", sessionId, contentId, contentType);
        record.put("status", result.getStatus());
        record.put("message", String.valueOf(result.getMessage()));
        upload(record);
    }

    private static Map<String, Object> record(String event, String sessionId, long contentId, int contentType) {
        Map<String, Object> record = new HashMap<>();
        record.put("event", event);
        record.put("sessionId", String.valueOf(sessionId));
        record.put("contentId", contentId);
        record.put("contentType", contentType);
        record.put("time", System.currentTimeMillis());
        return record;
    }

    private static void upload(Map<String, Object> record) {
        LoginResultBean.ObjectBean login = HttpUtils.loginInfo;
        HttpUtils.getRetrofit().create(NativeLogService.class)
                .uploadNativeLog(record, String.valueOf(UserManager.getInstance().getUserId()),
                        login == null ? null : login.getAccessToken())
                .subscribeOn(Schedulers.io())
                .subscribe(ok -> { }, Throwable::printStackTrace);
    }
}
