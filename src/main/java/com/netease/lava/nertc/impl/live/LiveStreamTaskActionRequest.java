/*
 * Sends one task action for a room's bypass push stream (add, update or remove) as an HTTP POST
 * with a token header and a JSON body, then turns the server's reply into a local result code. The
 * constructor builds the URL from the cid and the action's path. request() calls HttpStack.doPost,
 * parses code and errmsg from the reply, and maps the code to the local range.
 */
package com.netease.lava.nertc.impl.live;

import com.netease.lava.base.util.StringUtils;
import com.netease.lava.nertc.base.http.HttpStack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播/录制 旁路推流的任务请求
 *
 * C->S
 */
public class LiveStreamTaskActionRequest {

    private final String url;
    private String token;
    private long cid;
    private String body;

    /**
     * The cid goes into the URL ahead of the action's path; for example, cid 42 with UPDATE_TASK
     * makes the URL end in 42/task/update.
     */
    public LiveStreamTaskActionRequest(String token, long cid, String body, Action action) {
        this.token = token;
        this.body = body;
        this.url = new StringBuilder("https://roomserver.example/v2/sdk/rooms/").append(cid).append("/")
                .append(action.path).toString();
    }

    /**
     * This timeout is passed to HttpStack.doPost on every request.
     */
    private static final int TIME_OUT = 10000;

    public static class Result {
        public int code;
        public String msg;

        @Override
        public String toString() {
            return new StringBuilder("Result{code=").append(code).append(", msg='")
                    .append(msg).append('\'').append('}').toString();
        }
    }

    public Result request() {
        Map<String, String> header = new HashMap<>();
        header.put("Token", token);
        header.put("Content-Type", "application/json;charset=utf-8");
        // body must not be null, since it is converted to bytes here without a check.
        HttpStack.HttpStackResponse httpStackResponse = HttpStack.doPost(url, header, body.getBytes(), TIME_OUT);
        Result res = new Result();
        // 1417 is kept when there is no response, when the result is empty or when the JSON fails
        // to parse, and msg then stays null.
        res.code = 1417;
        if (httpStackResponse != null && !StringUtils.isEmpty(httpStackResponse.result)) {
            try {
                JSONObject json = new JSONObject(httpStackResponse.result);
                res.code = json.optInt("code", -1);
                // The server code maps as follows: 200 becomes 0, 500 becomes 1500, and 400
                // through 404 gain 1000 (403 becomes 1403); any other code, including -1 when
                // "code" is missing, becomes 1417.
                if (res.code == 200) {
                    res.code = 0;
                } else if (res.code == 500) {
                    res.code = 1500;
                } else if (res.code >= 400 && res.code <= 404) {
                    res.code = res.code + 1000;
                } else {
                    res.code = 1417;
                }
                // errmsg is read whatever the code is, and optString yields an empty string when
                // the key is absent.
                res.msg = json.optString("errmsg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * Each action's path is appended after the cid to pick the server endpoint.
     */
    enum Action {
        ADD_TASK("tasks"),
        UPDATE_TASK("task/update"),
        REMOVE_TASK("tasks/delete"),
        ;

        String path;

        Action(String path) {
            this.path = path;
        }
    }
}
