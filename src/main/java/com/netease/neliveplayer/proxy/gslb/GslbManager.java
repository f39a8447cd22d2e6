/*
 * Asks a remote service for pull addresses and playback rules for a stream url. makeRequest POSTs
 * a JSON body built from the url and GslbParams, with a domain header and a device id header. It
 * fills a GslbResult with timing, status and error codes. On a 200 reply it parses an optional
 * rules block into PullRules. chooseServers then orders the returned servers, with the app's own
 * url always kept at the end. result and pullUrls are instance fields, so one instance should
 * serve one request at a time.
 */
package com.netease.neliveplayer.proxy.gslb;

import android.text.TextUtils;

import com.netease.neliveplayer.proxy.control.ProxyController;
import com.netease.neliveplayer.proxy.log.LogInitializer;
import com.netease.neliveplayer.proxy.log.impl.base.NELogger;
import com.netease.neliveplayer.util.ConnectionHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GslbManager {

    public static String baseUrl = "https://gslb.live.example/";
    public static String pullPath = "getpullurl";
    public static String vodPullPath = "getvodpullurl";

    /**
     * When it equals defaultUrl, the address is picked by stream kind. Any other value is used
     * verbatim as the request address.
     */
    protected static String overrideUrl;
    private String defaultUrl = "https://gslb.live.example/getpullurl";

    private GslbResult result;
    private JSONArray pullUrls;

    /**
     * Marks the request failed and stamps its end time; errorCode is left to the caller.
     */
    private void onHttpError(final String error) {
        NELogger.info("NEGslbManager", "gslb request onHttpError: " + error);
        result.statInfo.httpEndTime = System.currentTimeMillis();
        result.flags.success = false;
    }

    public final GslbResult makeRequest(String pullUrl) {
        LogInitializer.debug("NEGslbManager", "makeRequest start, pullurl: " + pullUrl + ",thread info:" + Thread.currentThread().getId());
        // A fresh result per call, so nothing from an earlier request leaks into this one.
        result = new GslbResult();
        result.flags = new GslbFlags();
        result.statInfo = new GslbStatInfo();
        result.statInfo.userRequestTime = System.currentTimeMillis();
        result.pullUrl = pullUrl;
        JSONObject jobj = new JSONObject();
        JSONObject sdkParams = GslbParams.buildParams(pullUrl);
        try {
            jobj.put("pullUrl", pullUrl);
            jobj.put("version", "v2.4.5-android");
            jobj.put("sdkParas", sdkParams);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String urlString;
        if (defaultUrl.equals(overrideUrl)) {
            // server分live和vod，根据app指定的url判断分流到不同接口。
            boolean isLive = pullUrl.contains(".live.provider.example") || pullUrl.contains(".live.example");
            String server = isLive ? pullPath : vodPullPath;
            urlString = baseUrl + server;

        } else {
            // 若定制了url，只请求定制的，不再修改path
            urlString = overrideUrl;
        }


        final String content = jobj.toString();
        LogInitializer.debug("NEGslbManager", "Connecting to gslb: " + urlString + "  source url: " + pullUrl + " content: " + content);
        byte[] bodyData;
        long startRealRequest = System.currentTimeMillis();
        result.statInfo.httpStartTime = startRealRequest;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            bodyData = null != content ? content.getBytes("UTF-8") : new byte[0];
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);
            conn.addRequestProperty("origin", "https://appr.tc");
            conn.setDoOutput(true);
            // Fixed-length streaming needs the exact body size before the output stream is opened.
            conn.setFixedLengthStreamingMode(bodyData.length);
            ConnectionHelper.configure(conn);

            conn.setRequestProperty("Content-Type", "application/json");
            if (pullUrl != null) {
                String host = null;
                if (pullUrl.startsWith("http")) {
                    URL url1 = new URL(pullUrl);
                    host = url1.getHost();
                } else {
                    int start = pullUrl.indexOf("//") + 2;
                    int end = pullUrl.indexOf("/", start);
                    if (start < end)
                        host = pullUrl.substring(start, end);
                }
                if (host != null)
                    conn.setRequestProperty("domain", host);
            }
            ProxyController ctr = ProxyController.ProxyControllerHolder.instance;
            String deviceID = ctr.getDeviceId();
            NELogger.info("NEGslbManager", "deviceID: " + deviceID);
            conn.setRequestProperty("deviceid", deviceID);
            // The body is written only when non-empty; getResponseCode then sends the request and
            // waits for the reply.
            if (bodyData.length > 0) {
                OutputStream wr = conn.getOutputStream();
                try {
                    wr.write(bodyData);
                } finally {
                    wr.close();
                }
            }

            int responseCode = conn.getResponseCode();
            result.statInfo.httpStatusCode = responseCode;
            // A non-200 status returns early with success false and errorCode 0, so httpStatusCode
            // alone carries the cause.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                onHttpError("Non-200 response to POST to URL: " + pullUrl+ " : " + conn.getHeaderField(null));
                conn.disconnect();
                LogInitializer.debug("NEGslbManager", "makeRequest end, pullurl: " + pullUrl);
                return result;
            }

            InputStream stream = conn.getInputStream();
            String response;
            try {
                // The \A delimiter makes next() return the whole stream as one string; an empty
                // body gives "".
                Scanner scanner = new Scanner(stream).useDelimiter("\\A");
                response = scanner.hasNext() ? scanner.next() : "";
            } finally {
                stream.close();
            }
            conn.disconnect();

            NELogger.info("NEGslbManager", "gslb response: " + response);
            // Success means the HTTP exchange worked. A later parse failure keeps success true and
            // sets errorCode 1000.
            result.flags.success = true;
            result.statInfo.httpEndTime = System.currentTimeMillis();
            try {
                JSONObject gslbResponse = new JSONObject(response);
                result.statInfo.requestId = gslbResponse.optString("requestId");
                pullUrls = gslbResponse.optJSONArray("pullUrls");
                if(pullUrls!=null){
                    LogInitializer.debug("NEGslbManager","gslb before choose pullUrls = " + pullUrls);
                }
                // Server time and local begin time are stored together so callers can relate the
                // two clocks.
                long time = gslbResponse.optLong("time");
                result.serverTime = time;
                long beginTime = System.currentTimeMillis();
                result.beginTime = beginTime;
                LogInitializer.debug("NEGslbManager", "gslb response time = " + time + ",beginTime = " + beginTime);
                JSONObject sdkParas = gslbResponse.optJSONObject("sdkParasRet");

                PullRules pullRules = null;
                if (sdkParas != null) {
                    // Rules are applied only when code is 200 and ret.rules is a non-empty string
                    // other than the literal "null". Otherwise pullRules stays null.
                    boolean success = sdkParas.optInt("code") == 200;
                    if (success) {
                        JSONObject ret = sdkParas.optJSONObject("ret");
                        String rules = null;
                        if(ret != null){
                            rules = ret.optString("rules");
                        }
                        if(!TextUtils.isEmpty(rules) && !rules.equals("null")){
                            success = true;
                        }else {
                            success = false;
                        }
                        if (success) {
                            // The rules are a JSON string nested inside the response, so they are
                            // parsed a second time. A malformed string throws and is handled as a
                            // parse error.
                            JSONObject jsonObject = new JSONObject(rules);
                            pullRules = new PullRules();
                            // Missing keys read as 0 via optInt. Video fields come first, then the
                            // a_-prefixed set.
                            pullRules.launchDelay = jsonObject.optInt("launch_delay");

                            pullRules.bufferTime = jsonObject.optInt("buffer_time");
                            pullRules.jitterBufSize = jsonObject.optInt("jitter_buffer_size");
                            pullRules.jitterBufMin = jsonObject.optInt("jitter_buffer_min");
                            pullRules.jitterBufMax = jsonObject.optInt("jitter_buffer_max");
                            pullRules.jitterBufUpDur = jsonObject.optInt("jitter_buffer_up_duration");
                            pullRules.jitterBufDownDur = jsonObject.optInt("jitter_buffer_down_duration");
                            pullRules.jitterBufUpH = jsonObject.optInt("jitter_buffer_up_h");
                            pullRules.jitterBufUpL = jsonObject.optInt("jitter_buffer_up_l");
                            pullRules.jitterBufDown = jsonObject.optInt("jitter_buffer_down");
                            pullRules.flushBufSize = jsonObject.optInt("flush_buffer_size");
                            pullRules.flushBufDurH = jsonObject.optInt("flush_buffer_duration_h");
                            pullRules.flushBufDurM = jsonObject.optInt("flush_buffer_duration_m");
                            pullRules.flushBufDurL = jsonObject.optInt("flush_buffer_duration_l");

                            pullRules.aBufTime = jsonObject.optInt("a_buffer_time");
                            pullRules.aJitterBufSize = jsonObject.optInt("a_jitter_buffer_size");
                            pullRules.aJitterBufMin = jsonObject.optInt("a_jitter_buffer_min");
                            pullRules.aJitterBufMax = jsonObject.optInt("a_jitter_buffer_max");
                            pullRules.aJitterBufUpDur = jsonObject.optInt("a_jitter_buffer_up_duration");
                            pullRules.aJitterBufDownDur = jsonObject.optInt("a_jitter_buffer_down_duration");
                            pullRules.aJitterBufUpH = jsonObject.optInt("a_jitter_buffer_up_h");
                            pullRules.aJitterBufUpL = jsonObject.optInt("a_jitter_buffer_up_l");
                            pullRules.aJitterBufDown = jsonObject.optInt("a_jitter_buffer_down");
                            pullRules.aFlushBufSize = jsonObject.optInt("a_flush_buffer_size");
                            pullRules.aFlushBufDurH = jsonObject.optInt("a_flush_buffer_duration_h");
                            pullRules.aFlushBufDurM = jsonObject.optInt("a_flush_buffer_duration_m");
                            pullRules.aFlushBufDurL = jsonObject.optInt("a_flush_buffer_duration_l");

                            // Numeric flags become booleans: any non-zero value means enabled.
                            pullRules.uploadLog = jsonObject.optInt("uploadLog") != 0;
                            pullRules.uploadStatistics = jsonObject.optInt("uploadstatistics") != 0;
                            pullRules.analyzeDuration = jsonObject.optInt("analyze_duration");
                            pullRules.serverCmds = jsonObject.optString("cmds");
                        }
                    }
                }
                result.pullRules = pullRules;
                List<NEGslbServerModel> pullUrlObjects = chooseServers(result.pullUrl, pullUrls);
                // A null list leaves flags.servers unset, so the caller falls back to the app's
                // url.
                if(pullUrlObjects == null){
                    NELogger.warn("NEGslbManager", "sdk choose null and back cdn is null so use app set url: " +result.pullUrl);
                }else {
                    result.flags.servers = pullUrlObjects;
                }
                result.statInfo.localSortEndTime = System.currentTimeMillis();
            } catch (Exception e) {
                result.statInfo.errorCode = 1000;
                NELogger.error("NEGslbManager", "parse gslb error: " + e.getMessage());
            }
        } catch (SocketTimeoutException e) {
            result.statInfo.errorCode = 4;
            onHttpError("HTTP POST to " + pullUrl + " timeout");
        } catch (IOException e) {
            result.statInfo.errorCode = 3;
            onHttpError("HTTP POST to " + pullUrl + " error: " + e.getMessage());
        } catch (IllegalArgumentException e) {
            result.statInfo.errorCode = 2;
            onHttpError("HTTP POST to " + pullUrl + " error: " + e.getMessage());
        } finally {
            // Disconnects on every path, including exceptions thrown before the explicit
            // disconnect calls.
            if (conn != null)
                conn.disconnect();
        }

        LogInitializer.debug("NEGslbManager", "makeRequest end, pullurl: " + pullUrl);
        return result;
    }


    /**
     * Splits entries with a non-empty url into the ones equal to sourceUrl and all others. Missing
     * priorities default to 1, and entries without a url are dropped. The others are ordered by
     * ServerChooser unless every kept priority is 0. The app's entries are always appended last,
     * so the source url is the final fallback. localSortEnable and resultDiffFromServer in the
     * result record which path was taken.
     */
    private List<NEGslbServerModel> chooseServers(String sourceUrl,  JSONArray serverArray) {
        int length = serverArray != null ? serverArray.length() : 0;
        List<NEGslbServerModel> serverSourceList = new ArrayList<>();
        List<NEGslbServerModel> serverSourceListCompared = new ArrayList<>();
        NEGslbServerModel appServer;
        // Stays true when the array is empty or has no usable urls. Then the function returns just
        // the app entry, unsorted.
        boolean isAllPriorityZero = true;
        for (int i = 0; i < length; i++) {
            NEGslbServerModel server = new NEGslbServerModel();
            JSONObject item = serverArray.optJSONObject(i);
            String url = item.optString("url");
            if(!TextUtils.isEmpty(url)){
                String cdnType = item.optString("cdnType");
                int priority = item.optInt("priority", 1);
                server.url = url;
                server.priority = priority;
                if (priority != 0)
                    isAllPriorityZero = false;
                server.cdnType = cdnType;
                if (sourceUrl != null && sourceUrl.equals(url)) {
                    appServer = server;
                    serverSourceList.add(appServer);
                } else {
                    serverSourceListCompared.add(server);
                }
            }
        }
        // make sure serverSourceList includes the app set url
        if(serverSourceList.size() == 0){
            NEGslbServerModel originAppServer = new NEGslbServerModel();
            originAppServer.url = sourceUrl;
            originAppServer.priority = 1;
            serverSourceList.add(originAppServer);
            NELogger.info("NEGslbManager","local add origin url");
        }

        // All-zero priorities mean no ranking, so the server's order is kept as is and no local
        // sort is recorded.
        if (isAllPriorityZero) {
            result.statInfo.localSortEnable = 0;
            result.statInfo.resultDiffFromServer = 0;
            NELogger.info("NEGslbManager", "isAllPriorityZero true");
            NELogger.info("NEGslbManager", "addAll serverSourceList,serverSourceList.size():" + serverSourceList.size());
            serverSourceListCompared.addAll(serverSourceList);
            return serverSourceListCompared;
        }

        result.statInfo.localSortEnable = 1;

        List<NEGslbServerModel> sortedCandidates = new ServerChooser()
                .chooseServers(serverSourceListCompared);
        // The result differs from the server when ServerChooser dropped or added entries. It also
        // differs when an adjacent pair has higher priority first but a smaller sn, or equal
        // priority with unequal sn. Example: priorities 2,1 with sn 0,1 gives 1.
        if (serverSourceListCompared.size() != sortedCandidates.size()) {
            result.statInfo.resultDiffFromServer = 1;
        } else {
            for (int i = 0; i < sortedCandidates.size() - 1; i++) {
                if (sortedCandidates.get(i).priority > sortedCandidates.get(i + 1).priority
                        && sortedCandidates.get(i).sn < sortedCandidates.get(i + 1).sn)
                    result.statInfo.resultDiffFromServer = 1;
                if (sortedCandidates.get(i).priority == sortedCandidates.get(i + 1).priority
                        && sortedCandidates.get(i).sn != sortedCandidates.get(i + 1).sn)
                    result.statInfo.resultDiffFromServer = 1;
            }
        }
        NELogger.info("NEGslbManager", "addAll serverSourceList,serverSourceList.size():" + serverSourceList.size());
        sortedCandidates.addAll(serverSourceList);
        return sortedCandidates;
    }
}
