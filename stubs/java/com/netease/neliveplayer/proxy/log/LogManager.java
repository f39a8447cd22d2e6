package com.netease.neliveplayer.proxy.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.netease.neliveplayer.sdk.NELivePlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the live player SDK's log reporting (vendor SDK, not served): keeps the session's base info and hands
 * each upload to the app's data upload listener (the app decides where it goes); with uploads off or no listener,
 * the data stays in the file log.
 */
public class LogManager {
    public boolean initialized;
    public LogConfig config;
    public Context context;
    public boolean uploadDisabled;
    public boolean lastPlayUrlEnabled;
    public JSONObject baseInfo = new JSONObject();
    public NELivePlayer.OnDataUploadListener dataUploadListener;

    public static final class Holder {
        public static final LogManager INSTANCE = new LogManager();
    }

    public String buildSessionInfo() {
        return "device: " + Build.MANUFACTURER + " " + Build.MODEL + ", android " + Build.VERSION.RELEASE
                + ", user: " + (config == null ? null : config.userId);
    }

    public void prepare() {
        try {
            baseInfo.put("model", Build.MODEL);
            baseInfo.put("os", "android " + Build.VERSION.RELEASE);
            baseInfo.put("user", config == null ? "" : config.userId);
        } catch (JSONException ignored) {
        }
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("neliveplayer_log", Context.MODE_PRIVATE);
    }

    public void setLastPlayUrlEnabled(boolean enabled) {
        lastPlayUrlEnabled = enabled;
    }

    public void upload(JSONArray results) {
        LogInitializer.write("NELogManager", "upload " + results);
        if (uploadDisabled || dataUploadListener == null || config == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("base", baseInfo.toString());
        params.put("data", results.toString());
        dataUploadListener.onDocumentUpload(config.uploadUrl, new HashMap<String, String>(), params);
    }
}
