/*
 * Builds and sends a form-encoded HTTP POST that asks a room server for channel information, or
 * creates a channel when live-stream tasks are given. doPost assembles parameters through
 * setupParam and then serializes them in getQueryString. getQueryString puts appkey, checksum and
 * curtime first, followed by every setupParam entry. The checksum is the caller's token when one
 * is set; otherwise it is an MD5 computed locally from appKey, uid and the current time in
 * seconds. The optional roomconfig JSON is built once by the task-option constructor, and each
 * doPost call reads it.
 */
package com.netease.lava.nertc.interact;

import android.content.Context;
import android.text.TextUtils;

import com.netease.lava.api.Trace;
import com.netease.lava.base.util.StringUtils;
import com.netease.lava.base.util.SystemUtils;
import com.netease.lava.nertc.base.device.DeviceUtils;
import com.netease.lava.nertc.base.encrypt.MD5;
import com.netease.lava.nertc.base.http.HttpStack;
import com.netease.lava.nertc.compat.CompatDeviceInfo;
import com.netease.lava.nertc.impl.GlobalRef;
import com.netease.lava.nertc.sdk.NERtc;
import com.netease.lava.nertc.sdk.NERtcLiveStreamTaskOption;
import com.netease.lava.webrtc.NetworkMonitorAutoDetect;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelRequest {

    private final String TAG = "ChannelRequest";

    /**
     * Default endpoint; the task-option constructor replaces it with a channel-creation endpoint,
     * and setCustomServer can override either.
     */
    private String mServer = "https://nrtc.netease.im/nrtc/getChannelInfos.action";

    private final long uid;
    private final String channelName;
    private final String token;
    private final String appKey;
    private final boolean multiMode;
    private final boolean liveMode;
    private final int audioProfile;

    /**
     * Stays null unless createRoomConfigJson succeeds with at least one task array; while null or
     * empty, no roomconfig parameter is sent.
     */
    private String roomConfigJson;

    /**
     * An empty server string, or one not starting with "http", is ignored, and the current
     * endpoint is kept.
     */
    public void setCustomServer(String server) {
        if (!TextUtils.isEmpty(server) && (server.startsWith("http") || server.startsWith("https"))) {
            mServer = server;
        }
    }

    /**
     * The hostMode argument is stored as liveMode, but it only has an effect together with
     * multiMode (see the live parameter in setupParam).
     */
    public ChannelRequest(String token,
                          String channelName,
                          long uid,
                          String appKey,
                          boolean multiMode,
                          boolean hostMode,
                          int audioProfile) {
        this.uid = uid;
        this.channelName = channelName;
        this.token = token;
        this.appKey = appKey;
        this.multiMode = multiMode;
        this.liveMode = hostMode;
        this.audioProfile = audioProfile;
    }

    /**
     * createRoomConfigJson runs during construction, so the roomconfig payload is fixed when the
     * object is built and is not rebuilt on each post.
     */
    public ChannelRequest(String token,
                          String channelName,
                          long uid,
                          String appKey,
                          boolean multiMode,
                          boolean hostMode,
                          NERtcLiveStreamTaskOption[] taskOption,
                          int audioProfile) {
        this.uid = uid;
        this.channelName = channelName;
        this.token = token;
        this.appKey = appKey;
        this.multiMode = multiMode;
        this.liveMode = hostMode;
        createRoomConfigJson(taskOption);
        mServer = "https://nrtc.netease.im/nrtc/createChannel.action";
        this.audioProfile = audioProfile;
    }

    private String buildPostParams(Context context, NetworkMonitorAutoDetect.ConnectionType connectionType) {
        String queryString = getQueryString(appKey, uid, token, setupParam(context, connectionType));
        return queryString;
    }

    /**
     * Each call rebuilds the parameters, so t1, curtime and a locally computed checksum are fresh
     * for every request.
     */
    public HttpStack.HttpStackResponse doPost(Context context, NetworkMonitorAutoDetect.ConnectionType connectionType, int timeoutMs) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
        return HttpStack.doPost(mServer, parameters, buildPostParams(context, connectionType).getBytes(), timeoutMs);
    }

    /**
     * For example, appKey "abc", uid 42 and curTime 1000 give the MD5 of "abc.42.1000".
     */
    private String sign(String appKey, long uid, long curTime) {
        String sign = appKey + "." + uid + "." + curTime;
        return MD5.md5(sign);
    }

    private String getQueryString(String appKey, long uid, String sign, Map<String, String> paramMap) {
        long curTime = System.currentTimeMillis() / 1000;
        // The sign argument carries the token. A non-empty token is sent as is, and secureType is
        // 1. An empty token is replaced by a locally computed hash, and secureType is 2.
        sign = StringUtils.isEmpty(sign) ? sign(appKey, uid, curTime) : sign;

        StringBuilder sb = new StringBuilder();
        sb.append("appkey=").append(appKey).append("&checksum=").append(encodeParam(sign));
        sb.append("&curtime=").append(curTime);

        // HashMap iteration order is unspecified, so only the first three parameters have a fixed
        // position in the body.
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            // roomconfig is skipped here because setupParam has already URL-encoded it; encoding
            // again would turn each % into %25.
            sb.append("&").append(entry.getKey()).append("=")
                    .append("roomconfig".equals(entry.getKey()) ? entry.getValue() : encodeParam(entry.getValue()));
        }
        // Only the first and last two characters of the checksum are logged.
        Trace.i(TAG, "curtime->"+ curTime + ", sum->" + sign.substring(0, 2) + "***" + sign.substring(sign.length() - 2, sign.length()));
        return sb.toString();
    }

    /**
     * A null value becomes the literal text "null". For example, when getCompatDeveiceInfo fails,
     * the body carries deviceInfo=null.
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return "null";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Gathers device, network, mode and version fields into a map, logs them with appKey masked
     * and roomconfig hidden, and returns the map for getQueryString.
     */
    private Map<String, String> setupParam(Context context, NetworkMonitorAutoDetect.ConnectionType connectionType) {
        Map<String, String> paramMap = new HashMap<>();
        // t1 is in milliseconds, unlike curtime, which getQueryString sends in seconds.
        paramMap.put("t1", System.currentTimeMillis() + "");
        paramMap.put("deviceInfo", getCompatDeveiceInfo(context));
        paramMap.put("uid", uid + "");
        paramMap.put("audioProfile", String.valueOf(audioProfile));
        paramMap.put("channelName", channelName);
        paramMap.put("osType", "2");

        paramMap.put("secureType", (StringUtils.isEmpty(token) ?  2 : 1) + "");
        paramMap.put("version", NERtc.version().versionName + "." + NERtc.version().versionCode);
        // Each listed connection type maps to a netType code from 0 to 5; a connection type
        // without a case adds no netType.
        switch (connectionType) {
            case CONNECTION_2G:
                paramMap.put("netType", "1");
                break;
            case CONNECTION_3G:
                paramMap.put("netType", "2");
                break;
            case CONNECTION_4G:
                paramMap.put("netType", "3");
                break;
            case CONNECTION_WIFI:
                paramMap.put("netType", "4");
                break;
            case CONNECTION_ETHERNET:
                paramMap.put("netType", "5");
                break;
            case CONNECTION_UNKNOWN:
                paramMap.put("netType", "0");
                break;
        }

        if (multiMode) {
            paramMap.put("mode", "2");
        } else {
            paramMap.put("mode", "1");
        }

        // live is "1" only in multi mode with host mode set; a one-to-one request always sends "0"
        // even if hostMode was true.
        if (multiMode && liveMode) {
            paramMap.put("live", "1");
        } else {
            paramMap.put("live", "0");
        }

        paramMap.put("webrtc", String.valueOf(1));

        String did = DeviceUtils.getDeviceId(context);
        paramMap.put("deviceid", did);

        String pkgName = context.getPackageName();
        paramMap.put("pkgName", pkgName);
        paramMap.put("nrtcg2", String.valueOf(1));

        if (StringUtils.isNotEmpty(roomConfigJson)) {
            try {
                paramMap.put("roomconfig", URLEncoder.encode(roomConfigJson, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // In non-debug builds only the first three and last three characters of appKey are logged.
        StringBuilder log = new StringBuilder();
        log.append("{ ");
        if (SystemUtils.isAppDebug(context)) {
            log.append("appkey:").append(appKey).append(" ");
        } else {
            log.append("appkey:").append(appKey.substring(0,3)).append("***").append(appKey.substring(appKey.length()-3)).append(" ");
        }
        Set<Map.Entry<String, String>> entries = paramMap.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            if (entry.getKey().equals("roomconfig")) {
                log.append("roomconfig").append(":").append("xxx").append(" ");
            } else {
                log.append(entry.getKey()).append(":").append(entry.getValue()).append(" ");
            }
        }
        log.append("}");
        Trace.i(TAG, log.toString());

        return paramMap;
    }

    /**
     * Converts each non-null task option to an rtmpTasks entry and stores the serialized JSON in
     * roomConfigJson. Null elements are skipped with a warning.
     */
    private void createRoomConfigJson(NERtcLiveStreamTaskOption[] tasks) {
        try {
            if (tasks == null || tasks.length <= 0) {
                return;
            }
            JSONObject jsonRoot = new JSONObject();
            JSONArray rtmpTasks = new JSONArray();
            for (NERtcLiveStreamTaskOption task : tasks) {
                if (task != null) {
                    JSONObject rtmpTask = new JSONObject();
                    rtmpTask.put("taskId", task.taskId);
                    rtmpTask.put("streamUrl", task.url);
                    // The layout mode is sent by its enum ordinal; ordinal 2 gives "M-2".
                    rtmpTask.put("layoutMode", String.format(Locale.CHINA, "M-%d", task.layoutMode.ordinal()));
                    rtmpTask.put("layoutPara", task.layoutParamters);
                    rtmpTask.put("record", task.serverRecordEnabled);
                    rtmpTask.put("uid", task.mainPictureUid);
                    rtmpTasks.put(rtmpTask);
                } else {
                    Trace.w(TAG, "createRoomConfigJson error: option null ");
                }
            }
            jsonRoot.put("rtmpTasks", rtmpTasks);
            // Assigned only after every task is added, so any exception caught below, such as one
            // from a null layoutMode, leaves roomConfigJson unset and drops the whole roomconfig.
            roomConfigJson = jsonRoot.toString();
        } catch (Exception e) {
            Trace.e(TAG, "createRoomConfigJson error: " + e.getMessage());
        }
    }

    /**
     * Returns a JSON description of the device, or null if building it throws.
     */
    private String getCompatDeveiceInfo(Context context) {
        try {
            CompatDeviceInfo deviceInfo = CompatDeviceInfo.create(context);
            JSONObject jsonRoot = new JSONObject();
            jsonRoot.put("clientType", 1);
            jsonRoot.put("sdkVersion", "3.5.2");
            jsonRoot.put("manufacturer", deviceInfo.getManufacturer());
            jsonRoot.put("board", deviceInfo.getBoard());
            jsonRoot.put("model", deviceInfo.getModel());
            jsonRoot.put("uvcId", deviceInfo.getUvcId());
            // A clientSubType is added only for osType 6 ("TV") or 256 ("Watch"); any other value
            // omits the field.
            switch (GlobalRef.osType) {
                case 6:
                    jsonRoot.put("clientSubType", "TV");
                    break;
                case 256:
                    jsonRoot.put("clientSubType", "Watch");
                    break;
            }
            return jsonRoot.toString();
        } catch (Exception ex) {

        }
        return null;
    }

}
