package com.netease.neliveplayer.sdk.model;

/** Stand-in for the live player SDK's NEAutoRetryConfig (vendor SDK, not served): how often and after which delays a failed source is retried (count &lt; 0: always). */
public class NEAutoRetryConfig {
    public int count;
    public long delayDefault;
    public long[] delayArray;
    public OnRetryListener retryListener;

    public interface OnRetryListener {
        void onRetry(int what, int extra);
    }
}
