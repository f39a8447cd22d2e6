package com.netease.neliveplayer.a.a;

import android.content.Context;

/** Stand-in for the live player SDK's stored decoder-support flags (vendor SDK, not served): -1 when not stored. */
public class SupportFlagStore {
    public static int getSupportFlag(Context context, String key) {
        return context == null ? -1 : context.getSharedPreferences("key_white_list", Context.MODE_PRIVATE).getInt(key, -1);
    }
}
