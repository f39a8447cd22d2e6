/*
 * A simple immutable pair of an id and a display name, used as one selectable filter tag.
 */
package com.netease.game.gameacademy.base.widget.filter_panel;

public class FilterTag implements IFilterTag {

    private String name;
    private long id;

    public FilterTag(long id, String name){
        this.id = id;
        this.name = name;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}
