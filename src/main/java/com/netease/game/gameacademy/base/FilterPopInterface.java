package com.netease.game.gameacademy.base;

/**
 * A list screen with a filter popup: the host's filter button clears the selection when there is
 * one, else opens the filter.
 */
public interface FilterPopInterface {
    boolean hasSelection();

    void clearFilter();

    void applyFilter();
}
