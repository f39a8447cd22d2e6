package com.netease.neliveplayer.serverCmd;

/** Stand-in for the live player SDK's network diagnosis command kinds (vendor SDK, not served). */
public enum CmdType { GET, POST, PING, TRACEROUTE, CONTINUOUS_PING }
