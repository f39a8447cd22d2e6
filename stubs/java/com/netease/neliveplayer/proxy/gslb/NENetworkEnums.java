package com.netease.neliveplayer.proxy.gslb;

/** Stand-in for the live player SDK's NENetworkEnums (vendor SDK, not served): network events. */
public class NENetworkEnums {

    public enum Event { NETWORK_AVAILABLE, NETWORK_UNAVAILABLE, NETWORK_CHANGE }
}
