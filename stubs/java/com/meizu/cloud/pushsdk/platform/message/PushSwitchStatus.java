package com.meizu.cloud.pushsdk.platform.message;

/** Stand-in for the Meizu (Flyme) push SDK (not served): a push service answer carrying the push id. */
public class PushSwitchStatus {
    private final String pushId;

    public PushSwitchStatus(String pushId) {
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }

    @Override
    public String toString() {
        return "PushSwitchStatus{pushId=" + pushId + "}";
    }
}
