package com.netease.game.gameacademy.discover.newcomer.live;

/**
 * The repository's polls ask it whether the question page is still showing.
 */
public interface InternvalListener {
    boolean isActive();
}
