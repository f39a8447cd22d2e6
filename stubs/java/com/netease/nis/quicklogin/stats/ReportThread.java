package com.netease.nis.quicklogin.stats;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Stand-in for the quick-login SDK (carrier one-pass login, not served): sends one stats report (a GET of the URL) in the background. */
public class ReportThread extends Thread {
    private final String url;
    private final ResultCallback callback;

    public ReportThread(String url, ResultCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            int code = conn.getResponseCode();
            if (code != 200) {
                callback.onError(code, conn.getResponseMessage());
                return;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            callback.onSuccess(out.toString("utf-8"));
        } catch (Exception e) {
            callback.onError(-1, String.valueOf(e));
        }
    }
}
