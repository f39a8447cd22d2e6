/*
 * Holds one result with its position, capture time and a validity flag.
 */
package com.netease.neliveplayer.proxy.gslb;

public final class GslbRecord {

    int index;
    GslbResult result;
    long timestamp;
    boolean valid;
}
