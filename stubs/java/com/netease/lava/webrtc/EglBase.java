package com.netease.lava.webrtc;

/** Stand-in for the RTC SDK part (not served): repackaged WebRTC Java layer, EGL context holder. No GPU on this host: it holds no real EGL objects. */
public class EglBase {
    public static final int[] CONFIG_PIXEL_BUFFER = {};

    public interface Context {
    }

    private final Context context = new Context() {
    };
    private boolean current;

    public static EglBase create(Context sharedContext, int[] configAttributes) {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void createDummyPbufferSurface() {
    }

    public void makeCurrent() {
        current = true;
    }

    public void release() {
        current = false;
    }
}
