package com.netease.neliveplayer.serverCmd;

/** Stand-in for the live player SDK's diagnosis result (vendor SDK, not served). */
public class CmdResult {
    public boolean success;
    public long cost;
    public String error;

    @Override
    public String toString() {
        return "success=" + success + " cost=" + cost + " error=" + error;
    }
}
