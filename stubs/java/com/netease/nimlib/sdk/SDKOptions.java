package com.netease.nimlib.sdk;

/** Stand-in for the IM SDK's init options (vendor SDK, not served): what the mix-push receivers read. */
public class SDKOptions {
    /** Null: the vendors' notifications keep their own look. */
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
