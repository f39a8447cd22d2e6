package com.netease.neliveplayer.proxy.decrypt;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the live player SDK's client of the vendor's stream-key server (not served, not reachable here): each
 * request is answered on the main thread with code -1 and no key, as an unreachable server would leave it.
 */
public class DecryptionKeyManager {
    public static DecryptionKeyConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void requestKey(DecryptionRequest request, final DecryptionKeyCallback callback) {
        handler.post(() -> callback.onKeyResult(-1, null));
    }

    public void clear() {
        handler.removeCallbacksAndMessages(null);
    }
}
