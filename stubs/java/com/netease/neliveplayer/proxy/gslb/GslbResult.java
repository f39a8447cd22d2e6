package com.netease.neliveplayer.proxy.gslb;

/** Stand-in for the live player SDK's GslbResult (vendor SDK, not served): the answer of a GSLB lookup for one pull URL. */
public class GslbResult {
    public String url;
    public String pullUrl;
    public GslbFlags flags;
    public PullRules pullRules;
    public GslbStatInfo statInfo;
    public Object stat;
    public long serverTime;
    public long beginTime;
    public long delayMin;
    public long delayMax;
}
