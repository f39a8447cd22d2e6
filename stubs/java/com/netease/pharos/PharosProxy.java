package com.netease.pharos;

import android.content.Context;

import com.netease.pharos.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the network-probe SDK (remote probe service, not here): a probe reports no faster address, the caller keeps its host. */
public class PharosProxy {
    private static final PharosProxy instance = new PharosProxy();
    private PharosListener listener;

    public static PharosProxy getInstance() {
        return instance;
    }

    public void init(Context context, String projectId) {
    }

    public void setmPharosListener(PharosListener listener) {
        this.listener = listener;
    }

    /** Runs a probe call ({@code methodId} "pharosprobe"); the answer lists no servers. */
    public void pharosFunc(JSONObject call) {
        if (!"pharosprobe".equals(call.optString("methodId")) || listener == null) return;
        try {
            listener.onPharosServer(new JSONObject().put("server", new JSONObject().put("server", new org.json.JSONArray())));
        } catch (JSONException e) {
            LogUtil.w("PharosProxy", e.toString());
        }
    }
}
