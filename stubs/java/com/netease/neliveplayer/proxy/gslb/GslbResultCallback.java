package com.netease.neliveplayer.proxy.gslb;

/** Stand-in for the live player SDK's GslbResultCallback (vendor SDK, not served): receives a GSLB result. */
public interface GslbResultCallback {
    void onResult(GslbResult result);
}
