/*
 * Marker type for whatever receives filter results; it declares no methods.
 */
package com.netease.game.gameacademy.base.search;

public interface IFilterResultCallback {
}
