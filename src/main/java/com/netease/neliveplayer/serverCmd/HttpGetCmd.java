/*
 * Times a single HTTP GET and reports it as a CmdResult, counting only status 200 as success.
 */
package com.netease.neliveplayer.serverCmd;

import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpGetCmd {
    private static String TAG = "CmdGet";

    /**
     * 网络get请求测试
     *
     * @param url     请求路径
     * @param timeout 指定超时时间
     * @return CmdResult
     */
    public static CmdResult get(String url, int timeout) {
        final long start = System.currentTimeMillis();
        CmdResult result = new CmdResult();
        HttpURLConnection con = null;
        try {
            URL realUrl = new URL(url);
            con = (HttpURLConnection) realUrl.openConnection();
            // The same timeout, in milliseconds, applies to both connecting and reading. With
            // HttpURLConnection, a value of 0 means no timeout.
            con.setConnectTimeout(timeout);
            con.setReadTimeout(timeout);
            int responseCode = con.getResponseCode();
            if (responseCode == 200) {
                result.success = true;
            } else {
                result.success = false;
                result.error = "error code: " + responseCode;
            }
            // The cost is set only when a response code was received. If an exception occurs, cost
            // is left untouched.
            result.cost = System.currentTimeMillis() - start;
        } catch (Exception e) {
            result.success = false;
            // On an exception, the error holds the full stack trace text, for example from a
            // malformed URL or a timeout.
            result.error = Log.getStackTraceString(e);

        } finally {
            // The connection is released on every path. A failure while disconnecting is only
            // printed, so the result is still returned.
            if (con != null) {
                try {
                    con.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;

    }
}
