package com.netease.lava.nertc.compat.info;

import java.util.Map;

/** Stand-in for the RTC SDK part (not served): one source of compat values, handed to its listener. */
public abstract class CompatItem {
    public interface Listener {
        void onConfigChange(Map<String, Object> configs, boolean override);
    }

    protected final CompatInfo info;
    private Listener listener;

    protected CompatItem(CompatInfo info) {
        this.info = info;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public abstract void prepareConfig();

    protected void notifyConfigChange(Map<String, Object> configs, boolean override) {
        if (listener != null) {
            listener.onConfigChange(configs, override);
        }
    }
}
