package com.netease.nimlib.mixpush.platform;

import android.content.Context;

/** Stand-in for the IM SDK's vendor-push check base (vendor SDK, not in the first commit): one vendor's three checks. */
public abstract class BasePushSupport {
    protected final int type;

    public BasePushSupport(int type) {
        this.type = type;
    }

    protected abstract boolean isPushSDKFinder();

    protected abstract boolean isFrameWorkSupport(Context context);

    protected abstract boolean isManifestConfig(Context context);
}
