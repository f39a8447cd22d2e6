package com.netease.neliveplayer.proxy.gslb;

import java.util.List;

/** Stand-in for the live player SDK's NEGslbResultListener (vendor SDK, not served): receives the servers found for a preloaded URL. */
public interface NEGslbResultListener {
    void onResult(GlsbSession session, List<NEGslbServerModel> servers);
}
