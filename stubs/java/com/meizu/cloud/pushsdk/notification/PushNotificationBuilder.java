package com.meizu.cloud.pushsdk.notification;

/** Stand-in for the Meizu (Flyme) push SDK (not served): how the push service draws a notification. */
public class PushNotificationBuilder {
    private int statusbarIcon;

    public void setmStatusbarIcon(int statusbarIcon) {
        this.statusbarIcon = statusbarIcon;
    }
}
