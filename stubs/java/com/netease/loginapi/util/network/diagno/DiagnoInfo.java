package com.netease.loginapi.util.network.diagno;

/** Stand-in for the sign-in SDK (not served): one queued network diagnosis. */
public class DiagnoInfo {
    public final DiagnoseItem item;
    public final String reason;
    public final int flags;
    public final UserDiagnoListener listener;
    public int networkType;
    public final int diagnoseType;
    public final boolean silent;

    public DiagnoInfo(DiagnoseItem item, String reason, int flags, UserDiagnoListener listener, int networkType,
                      int diagnoseType, boolean silent) {
        this.item = item;
        this.reason = reason;
        this.flags = flags;
        this.listener = listener;
        this.networkType = networkType;
        this.diagnoseType = diagnoseType;
        this.silent = silent;
    }
}
