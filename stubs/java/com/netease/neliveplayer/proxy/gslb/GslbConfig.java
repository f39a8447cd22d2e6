package com.netease.neliveplayer.proxy.gslb;

/** Stand-in for the live player SDK's GslbConfig (vendor SDK, not served): GSLB settings (enabled set: the lookup is skipped and the source URL used as is). */
public class GslbConfig {
    public boolean enabled;
    public String overrideUrl;
    public long expireMs;
    public long timeoutMs;
}
