package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the vivo push SDK (not served): plays the vivo push service, under the short names its callers use:
 * a is the instance for a context, b initialises it, c turns push on and answers the listener on the main thread.
 */
public class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient a(Context context) {
        e.c().attach(context);
        return INSTANCE;
    }

    public void b() {
    }

    public void c(IPushActionListener listener) {
        e.c().turnOn();
        new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(0));
    }
}
