package com.netease.neliveplayer.proxy.stats;

import com.netease.neliveplayer.PlaybackReport;
import com.netease.neliveplayer.core.NEStatisticsInfo;
import com.netease.neliveplayer.proxy.gslb.GslbResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the live player SDK's playback statistics (vendor SDK, not served): keeps the session's state, last
 * sample and GSLB result, and hands a playback report, as JSON, to the app's data upload listener when statistics
 * are on.
 */
public class StatisticsManager {
    public static StatisticsConfig config;
    private int state;
    private NEStatisticsInfo statistics;
    private GslbResult gslbResult;
    private String whiteList;

    public void setState(int state) {
        this.state = state;
    }

    public void setStatistics(NEStatisticsInfo statistics) {
        this.statistics = statistics;
    }

    public void setGslbResult(GslbResult gslbResult) {
        this.gslbResult = gslbResult;
    }

    public void setWhiteList(String whiteList) {
        this.whiteList = whiteList;
    }

    public void report(PlaybackReport report) {
        StatisticsConfig current = config;
        if (current == null || current.disabled || current.dataUploadListener == null) {
            return;
        }
        try {
            JSONObject data = new JSONObject()
                    .put("sessionId", report.sessionId).put("version", report.version).put("type", report.type)
                    .put("user", current.userId).put("dataSource", report.dataSource).put("playUrl", report.playUrl)
                    .put("cdnType", report.cdnType).put("startTime", report.startTime).put("errorCode", report.errorCode)
                    .put("state", state).put("gslbDuration", report.gslbDuration)
                    .put("gslbUsed", gslbResult != null).put("whiteList", whiteList)
                    .put("firstScreenDuration", report.firstScreenDuration)
                    .put("videoCacheDuration", statistics == null ? 0 : statistics.videoCacheDuration);
            current.dataUploadListener.onDataUpload(current.url, data.toString());
        } catch (JSONException ignored) {
        }
    }
}
