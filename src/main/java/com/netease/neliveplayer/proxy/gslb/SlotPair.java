/*
 * Pairs a primary and a backup record under one key.
 */
package com.netease.neliveplayer.proxy.gslb;

public final class SlotPair {

    String key;
    GslbRecord primary;
    GslbRecord backup;

    /**
     * true returns backup, false returns primary.
     */
    public final GslbRecord select(boolean whether) {
        return whether ? backup : primary;
    }
}
