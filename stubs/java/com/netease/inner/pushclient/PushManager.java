package com.netease.inner.pushclient;

import android.content.Context;

/** Stand-in for the push client's registry of vendor ids (vendor SDK, not in the first commit): kept on this machine. */
public class PushManager {
    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public void setRegistrationID(Context context, String channel, String id) {
        context.getSharedPreferences("ngpush", Context.MODE_PRIVATE).edit().putString("regid_" + channel, id).apply();
    }
}
