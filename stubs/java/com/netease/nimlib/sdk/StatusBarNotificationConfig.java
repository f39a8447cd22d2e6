package com.netease.nimlib.sdk;

/** Stand-in for the IM SDK's status-bar notification settings (vendor SDK, not served): 0 keeps the default icon. */
public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
}
