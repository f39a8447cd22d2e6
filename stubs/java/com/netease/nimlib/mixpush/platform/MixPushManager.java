package com.netease.nimlib.mixpush.platform;

/** Stand-in for the IM SDK's push clients (vendor SDK, not in the first commit), under the name the Huawei service calls: the managers of {@code mixpush.manager}. */
public class MixPushManager {
    /** Mixed push runs once NIMClient.init has handed the SDK its context. */
    public static boolean isEnabled() {
        return com.netease.nimlib.SdkContext.getContext() != null;
    }

    public static com.netease.nimlib.mixpush.manager.MixPushManager getPushClient(int type) {
        return com.netease.nimlib.mixpush.manager.MixPushManager.getManager(type);
    }
}
