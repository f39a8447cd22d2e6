package com.netease.neliveplayer.serverCmd;

/** Stand-in for the live player SDK's diagnosis command (vendor SDK, not served): host is the URL for GET/POST. */
public class CmdItem {
    public String cmdName;
    public CmdType type;
    public String host;
    public int timeout;
    public int fileSize;
    public int extra;
    public double wait;
    public int count;
    public int uploadPeriod;
}
