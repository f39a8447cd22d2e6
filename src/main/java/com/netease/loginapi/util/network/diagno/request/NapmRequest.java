/*
 * Fetches a fixed diagnostics script over HTTP and returns its body as text, or null when the
 * status isn't 200 or the request throws. fetchInfo sets the url and requestMethod fields, opens
 * an HttpURLConnection with a 5 s connect and 30 s read timeout, and passes the response stream to
 * readStream, which decodes it as GB2312 line by line. The connection is disconnected in the
 * finally block on every path.
 */
package com.netease.loginapi.util.network.diagno.request;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class NapmRequest {

    String url;
    String requestMethod;

    public NapmRequest(int targetServer, Map<String, String> headers, byte[] body) {
    }

    public String fetchInfo() throws Exception {
        url = "http://diagnostics.example/info.js";
        requestMethod = "GET";
        byte[] body = null;
        String result = null;

        HttpURLConnection connection = null;

        try {
            URL getUrl = new URL(url);
            connection = (HttpURLConnection) getUrl.openConnection();
            connection.setRequestMethod(requestMethod);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(30000);
            if (requestMethod.equals("POST")) {
                connection.setDoOutput(true);
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(30000);
                OutputStream outStrm = connection.getOutputStream();
                outStrm.write(body);
                outStrm.close();
            }
            // Only a 200 status reads the body; any other status, like any caught exception,
            // leaves result null, so the caller gets the same null for both.
            if (connection.getResponseCode() == 200) {
                result = readStream(connection.getInputStream());
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }
    
    String readStream(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        String line;
        BufferedReader br = new BufferedReader(new InputStreamReader(in, "GB2312"));
        // readLine strips line terminators, so each line is re-terminated with "\n": a body
        // "a\r\nb" becomes "a\nb\n", and an empty body yields "".
        while ((line = br.readLine()) != null) {
            sb.append(line).append("\n");
        }
        in.close();
        br.close();
        return sb.toString();
    }
}
