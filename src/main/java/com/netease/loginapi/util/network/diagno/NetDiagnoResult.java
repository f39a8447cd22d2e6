/*
 * Mutable holder for one diagnosis outcome. The diagnosis side fills it through setters, and
 * PackUtils.toJson reads its getters to build the JSON string delivered to trace listeners. No
 * field is validated: unset strings stay null, numbers stay 0, and proxy stays false.
 */
package com.netease.loginapi.util.network.diagno;

public class NetDiagnoResult {
    /**
     * Written to JSON only when non-null. setDomain stores its argument here even though its
     * parameter is named ip.
     */
    private String domain;
    private String diagnoseIp;
    /**
     * Serialized under the key netEnvironment rather than environment.
     */
    private int environment;
    private String pingResult;
    private String traceRouteResult;
    private String nsInfo;
    /**
     * Like domain, this is omitted from the JSON when null.
     */
    private String networkState;
    /**
     * Start and end are stored as given, with no ordering check, in whatever unit the caller
     * supplies.
     */
    private long diagnoseStart;
    private long diagnoseEnd;
    private String diagnoseReason;
    private boolean proxy;

    public String getDiagnoseIp() {
        return diagnoseIp;
    }

    public void setDiagnoseIp(String diagnoseIp) {
        this.diagnoseIp = diagnoseIp;
    }

    public long getDiagnoseEnd() {
        return diagnoseEnd;
    }

    public void setDiagnoseEnd(long diagnoseEnd) {
        this.diagnoseEnd = diagnoseEnd;
    }

    public String getDiagnoseReason() {
        return diagnoseReason;
    }

    public void setDiagnoseReason(String diagnoseReason) {
        this.diagnoseReason = diagnoseReason;
    }

    public long getDiagnoseStart() {
        return diagnoseStart;
    }

    public void setDiagnoseStart(long diagnoseStart) {
        this.diagnoseStart = diagnoseStart;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String ip) {
        this.domain = ip;
    }

    public int getEnvironment() {
        return environment;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public String getNetworkState() {
        return networkState;
    }

    public void setNetworkState(String networkState) {
        this.networkState = networkState;
    }

    public String getNsInfo() {
        return nsInfo;
    }

    public void setNsInfo(String nsInfo) {
        this.nsInfo = nsInfo;
    }

    public String getPingResult() {
        return pingResult;
    }

    public void setPingResult(String pingResult) {
        this.pingResult = pingResult;
    }

    public String getTraceRouteResult() {
        return traceRouteResult;
    }

    public void setTraceRouteResult(String traceRouteResult) {
        this.traceRouteResult = traceRouteResult;
    }

    public boolean isProxy() {
        return proxy;
    }

    public void setProxy(boolean proxy) {
        this.proxy = proxy;
    }
}
