package com.netease.neliveplayer.serverCmd;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Stand-in for the live player SDK's upload test (vendor SDK, not served): posts fileSize bytes in chunks of chunkSize. */
public class HttpPostCmd {
    public static CmdResult post(String url, int timeout, int fileSize, int chunkSize) {
        long start = System.currentTimeMillis();
        CmdResult result = new CmdResult();
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(url).openConnection();
            con.setConnectTimeout(timeout);
            con.setReadTimeout(timeout);
            con.setDoOutput(true);
            con.setRequestMethod("POST");
            con.setFixedLengthStreamingMode(fileSize);
            byte[] chunk = new byte[Math.max(1, chunkSize)];
            try (OutputStream out = con.getOutputStream()) {
                for (int left = fileSize; left > 0; left -= chunk.length) {
                    out.write(chunk, 0, Math.min(left, chunk.length));
                }
            }
            int code = con.getResponseCode();
            result.success = code == 200;
            if (!result.success) {
                result.error = "error code: " + code;
            }
            result.cost = System.currentTimeMillis() - start;
        } catch (Exception e) {
            result.success = false;
            result.error = Log.getStackTraceString(e);
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return result;
    }
}
