package com.netease.pharos;

import org.json.JSONObject;

/** Stand-in for the network-probe SDK's listener (vendor SDK, not in the first commit): told the probe's result. */
public class PharosListener {
    public void onPharosServer(JSONObject result) {
    }
}
