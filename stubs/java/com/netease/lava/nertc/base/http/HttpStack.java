package com.netease.lava.nertc.base.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Stand-in for the RTC SDK part (not served): HTTP POST helper. Requests to the RTC service's own
 * hosts (channel and room servers, a remote service) are answered by {@link RtcServiceStandIn};
 * any other URL is posted for real.
 */
public class HttpStack {

    public static class HttpStackResponse {
        public int code;
        public String result;

        @Override
        public String toString() {
            return "HttpStackResponse{code=" + code + ", result=" + result + "}";
        }
    }

    public static HttpStackResponse doPost(String url, Map<String, String> headers, byte[] body, int timeoutMs) {
        if (RtcServiceStandIn.serves(url)) {
            return RtcServiceStandIn.post(url, headers, body);
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            conn.setDoOutput(true);
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            HttpStackResponse response = new HttpStackResponse();
            response.code = conn.getResponseCode();
            InputStream in = response.code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                in.close();
            }
            response.result = buf.toString("UTF-8");
            return response;
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
