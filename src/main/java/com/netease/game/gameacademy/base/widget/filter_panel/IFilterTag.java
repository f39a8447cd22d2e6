/*
 * What a filter tag must provide: an id and a display name.
 */
package com.netease.game.gameacademy.base.widget.filter_panel;

public interface IFilterTag {
    long getId();
    String getName();
}
