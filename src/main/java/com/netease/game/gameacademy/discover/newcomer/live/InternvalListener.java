package com.netease.game.gameacademy.discover.newcomer.live;

/**
 * Marker interface with no methods; implementing it requires no behaviour.
 */
public interface InternvalListener {
}
