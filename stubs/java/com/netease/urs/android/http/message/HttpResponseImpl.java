package com.netease.urs.android.http.message;

import com.netease.urs.android.http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/** Stand-in for the sign-in SDK's HTTP layer (not served): the response of a connection (or one given directly: status and body). */
public class HttpResponseImpl extends AbstractHttpMessage implements HttpResponse {
    private final int status;
    private final byte[] body;

    public HttpResponseImpl(int status, String body) {
        this.status = status;
        this.body = body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public HttpResponseImpl(HttpURLConnection conn) throws IOException {
        this.status = conn.getResponseCode();
        for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
            if (e.getKey() != null && !e.getValue().isEmpty()) addHeader(new BasicHttpHeader(e.getKey(), e.getValue().get(0)));
        }
        InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
        }
        this.body = out.toByteArray();
    }

    @Override
    public int getStatusCode() {
        return status;
    }

    @Override
    public String getResponseAsString(String charset) throws IOException {
        return new String(body, charset == null ? "utf-8" : charset);
    }
}
