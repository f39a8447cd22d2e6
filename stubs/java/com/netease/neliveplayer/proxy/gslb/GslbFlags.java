package com.netease.neliveplayer.proxy.gslb;

import java.util.List;

/** Stand-in for the live player SDK's GslbFlags (vendor SDK, not served): whether the lookup worked, and the servers to play from. */
public class GslbFlags {
    public boolean success;
    public List<NEGslbServerModel> servers;
}
