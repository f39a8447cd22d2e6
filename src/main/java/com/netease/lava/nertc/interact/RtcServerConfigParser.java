package com.netease.lava.nertc.interact;

import com.netease.lava.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a room server's JSON reply into an RtcConfig, doing all work in the constructor. A code
 * other than 200 records only the optional desc as the error text. Code 200 requires cid, token
 * and an ips object carrying turnaddrs; a missing required field throws out of the constructor.
 * Optional sections are read through isNull and opt lookups, and several of them catch their own
 * errors and keep the defaults. Callers check getCode before reading getConfig or serverRecord.
 */
public class RtcServerConfigParser {

    private static final String KEY_CODE = "code";
    private static final String KEY_DESC = "desc";
    private static final String KEY_SOURCE = "source";
    private static final String KEY_CID = "cid";
    private static final String KEY_TOKEN = "token";

    private static final String KEY_SERVER = "ips";
    private static final String KEY_SERVER_TOKEN = "token";
    private static final String KEY_SERVER_STUN = "stun";
    private static final String KEY_SERVER_TURN = "turnaddrs";
    private static final String KEY_SERVER_DETECT = "detectTurnAddrs";
    private static final String KEY_SERVER_PROXY = "proxyaddrs";
    private static final String KEY_SERVER_RELAY_ADDRS = "relayaddrs";
    private static final String KEY_SERVER_RELAY_TOKEN = "relaytoken";

    private static final String KEY_TIME = "time";
    private static final String KEY_TIME_1 = "t1";
    private static final String KEY_TIME_2 = "t2";
    private static final String KEY_TIME_3 = "t3";
    private static final String KEY_CONFIG = "config";

    private static final String KEY_CONFIG_NET = "net";
    private static final String KEY_CONFIG_FEATURE = "feature";
    private static final String KEY_CONFIG_SDK = "sdk";

    private static final String KEY_CONFIG_ELEMENT_P2P = "p2p";
    private static final String KEY_CONFIG_ELEMENT_DTUNNEL = "dtunnel";
    private static final String KEY_CONFIG_ELEMENT_GPL = "gpl";
    private static final String KEY_CONFIG_ELEMENT_SERVER_RECORD = "record";

    private static final String KEY_CONFIG_FEATURE_SRTP = "srtp";

    private static final String KEY_CONFIG_QUALITY_LIMIT = "quality_level_limit";

    private static final String KEY_COMPAT = "multiMediaConfig";

    private static final String KEY_SERVER_GREY = "grey";

    private static final String KEY_SERVER_LOGTRACE = "logtrace";

    private int code;
    private String error = "";

    /**
     * Returned by getConfig even when the code is not 200, in which case it holds only defaults.
     */
    private RtcConfig config = new RtcConfig();
    private boolean serverRecord = false;

    /**
     * An empty or null reply is rejected before parsing; malformed JSON and missing required keys
     * throw from parse.
     */
    public RtcServerConfigParser(String json) throws Exception {
        if (StringUtils.isEmpty(json)) {
            throw new IllegalArgumentException("config json is empty!");
        }
        parse(json);
    }

    private void parse(String json) throws Exception {
        JSONObject jsonObject = new JSONObject(json);
        // getInt throws when code is absent, so a reply without a code fails construction instead
        // of being treated as an error code.
        code = jsonObject.getInt(KEY_CODE);
        if (code != 200) {
            if (!jsonObject.isNull(KEY_DESC)) {
                error = jsonObject.getString(KEY_DESC);
            }
        } else {
            // source is optional and defaults to 0; cid, token and the ips object below are
            // required.
            config.appKeyChannel = jsonObject.optInt(KEY_SOURCE, 0);
            config.channel = jsonObject.getLong(KEY_CID);
            config.token = jsonObject.getString(KEY_TOKEN);
            parseServer(jsonObject.getJSONObject(KEY_SERVER));
            if (!jsonObject.isNull(KEY_CONFIG)) {
                parseConfig(jsonObject.getJSONObject(KEY_CONFIG));
            }
            parseTime(jsonObject);
            config.compat = jsonObject.optString(KEY_COMPAT);
        }
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public RtcConfig getConfig() {
        return config;
    }

    /**
     * A JSONException here is caught and printed, so values already set stay, and the remaining
     * flags keep their defaults.
     */
    private void parseConfig(JSONObject child) {
        if (child == null) return;
        try {
            if (!child.isNull(KEY_CONFIG_NET)) {
                JSONObject netJson = child.getJSONObject(KEY_CONFIG_NET);
                if (!netJson.isNull(KEY_CONFIG_ELEMENT_P2P)) {
                    // optBoolean falls back to the current value, so a non-boolean such as
                    // "p2p":"yes" leaves the default true in place.
                    config.p2p = netJson.optBoolean(KEY_CONFIG_ELEMENT_P2P, config.p2p);
                }
                if (!netJson.isNull(KEY_CONFIG_ELEMENT_DTUNNEL)) {
                    config.dTunnel = netJson.optBoolean(KEY_CONFIG_ELEMENT_DTUNNEL, config.dTunnel);
                }
                if (!netJson.isNull(KEY_CONFIG_ELEMENT_SERVER_RECORD)) {
                    serverRecord = netJson.optBoolean(KEY_CONFIG_ELEMENT_SERVER_RECORD, serverRecord);
                }
            }

            if (!child.isNull(KEY_CONFIG_SDK)) {
                JSONObject sdkJson = child.getJSONObject(KEY_CONFIG_SDK);
                if (!sdkJson.isNull(KEY_CONFIG_ELEMENT_GPL)) {
                    config.gpl = sdkJson.optBoolean(KEY_CONFIG_ELEMENT_GPL, config.gpl);
                }
            }

            if (!child.isNull(KEY_CONFIG_FEATURE)) {
                JSONObject featureJson = child.getJSONObject(KEY_CONFIG_FEATURE);
                if (!featureJson.isNull(KEY_CONFIG_FEATURE_SRTP)) {
                    // getBoolean throws on a non-boolean srtp, and the catch below then leaves
                    // srtp null, meaning not returned.
                    config.srtp = featureJson.getBoolean(KEY_CONFIG_FEATURE_SRTP);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike config, the ips object is partly required: turnaddrs must exist as an array of
     * arrays, and a bad grey or token value throws out of the constructor.
     */
    private void parseServer(JSONObject child) throws Exception {
        JSONArray turnAddress = child.getJSONArray(KEY_SERVER_TURN);
        List<List<String>> turn = new ArrayList<>();
        for (int i = 0; i < turnAddress.length(); i++) {
            List<String> urls = new ArrayList<>();
            JSONArray urlsJson = turnAddress.getJSONArray(i);
            for (int j = 0; j < urlsJson.length(); j++) {
                urls.add(urlsJson.getString(j));
            }
            if (urls.size() > 0) {
                turn.add(urls);
            }
        }
        if (turn.size() > 0) {
            config.turn = turn;
        }

        // A present but empty stun array yields an empty list, not null.
        JSONArray stunAdress = child.optJSONArray(KEY_SERVER_STUN);
        if (stunAdress != null) {
            List<String> stun = new ArrayList<>();
            for (int i = 0; i < stunAdress.length(); i++) {
                stun.add(stunAdress.getString(i));
            }
            config.stun = stun;
        }
        // The relay token is read only when relayaddrs exists, so a relaytoken sent alone is
        // ignored.
        if (!child.isNull(KEY_SERVER_RELAY_ADDRS)) {
            config.relayToken = child.optString(KEY_SERVER_RELAY_TOKEN, null);
            JSONArray turnRelayAddress = child.optJSONArray(KEY_SERVER_RELAY_ADDRS);
            if (turnRelayAddress != null) {
                List<String> url = new ArrayList<>();
                for (int i = 0; i < turnRelayAddress.length(); i++) {
                    url.add(turnRelayAddress.getString(i));
                }
                config.relayAddrs = url;
            }
        }

        // Proxy and detect lists sit in their own try blocks, so a malformed entry prints the
        // error and skips only that list. An empty list is never assigned.
        try {
            if (!child.isNull(KEY_SERVER_PROXY)) {
                List<String> proxys = new ArrayList<>();
                JSONArray urlsJson = child.getJSONArray(KEY_SERVER_PROXY);
                for (int j = 0; j < urlsJson.length(); j++) {
                    proxys.add(urlsJson.getString(j));
                }
                if (proxys.size() > 0) {
                    config.proxy = proxys;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!child.isNull(KEY_SERVER_DETECT)) {
                List<String> detecList = new ArrayList<>();
                JSONArray urlsJson = child.getJSONArray(KEY_SERVER_DETECT);
                for (int j = 0; j < urlsJson.length(); j++) {
                    detecList.add(urlsJson.getString(j));
                }
                if (detecList.size() > 0) {
                    config.detect = detecList;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject obj = child.optJSONObject(KEY_SERVER_LOGTRACE);
        if (obj != null) {
            config.logTrace = RtcLogTrace.fromJson(obj);
        }
        //是否灰度客户
        if (!child.isNull(KEY_SERVER_GREY)) {
            config.grayReleased = child.getBoolean(KEY_SERVER_GREY);
        }
        /*
        roomServer 返回Token字段
         */
        if (!child.isNull(KEY_SERVER_TOKEN)) {
            config.roomServerToken = child.getString(KEY_SERVER_TOKEN);
        }

    }

    /**
     * The time object is optional, but once present t1, t2 and t3 are each required, and a missing
     * one throws.
     */
    private void parseTime(JSONObject child) throws Exception {
        if (!child.isNull(KEY_TIME)) {
            child = child.getJSONObject(KEY_TIME);
            config.t1 = child.getLong(KEY_TIME_1);
            config.t2 = child.getLong(KEY_TIME_2);
            config.t3 = child.getLong(KEY_TIME_3);
        }
    }

    public boolean serverRecord() {
        return serverRecord;
    }

}
