/*
 * Marker type with no methods; NetworkTraceUtil implements it for results.
 */
package com.netease.loginapi.util.network.diagno;

public interface OnNetDiagnoListener {
}
