/*
 * Per-request diagnostics filled in by GslbManager. errorCode is 0 unless a failure was caught: 2,
 * 3 and 4 are HTTP-stage failures and 1000 is a parse failure. localSortEnable and
 * resultDiffFromServer are 0/1 flags.
 */
package com.netease.neliveplayer.proxy.gslb;

public final class GslbStatInfo {

    public String requestId;
    public int errorCode;
    public int httpStatusCode;
    public int localSortEnable;
    public int resultDiffFromServer;
    public long userRequestTime;
    public long httpStartTime;
    public long httpEndTime;
    public long localSortEndTime;

    /**
     * Prints every field, with requestId quoted.
     */
    public final String toString() {
        return "NEGslbStatInfo{requestID='" + this.requestId + '\'' + ", userRequestTime=" + this.userRequestTime + ", httpStartTime=" + this.httpStartTime + ", httpEndTime=" + this.httpEndTime + ", localSortEnable=" + this.localSortEnable + ", localSortEndTime=" + this.localSortEndTime + ", httpStatusCode=" + this.httpStatusCode + ", errorCode=" + this.errorCode + ", resultDiffFromServer=" + this.resultDiffFromServer + '}';
    }

}
