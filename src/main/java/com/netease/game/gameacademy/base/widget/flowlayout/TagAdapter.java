package com.netease.game.gameacademy.base.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tags of a {@link TagFlowLayout}: one view per item, and the positions selected at
 * first. A change of the data rebuilds the layout's tags.
 */
public abstract class TagAdapter<T> {
    private List<T> items;
    private final Set<Integer> checkedPositions = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public TagAdapter(T[] items) {
        this(new ArrayList<>(Arrays.asList(items)));
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /** Replaces the items and rebuilds the tags. */
    public void setData(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataChanged();
    }

    /** Removes every item and tag. */
    public void clear() {
        items.clear();
        checkedPositions.clear();
        notifyDataChanged();
    }

    /** Positions to select when the tags are (re)built. */
    public void setSelectedList(int... positions) {
        checkedPositions.clear();
        for (int position : positions) {
            checkedPositions.add(position);
        }
        notifyDataChanged();
    }

    public void setSelectedList(Set<Integer> positions) {
        checkedPositions.clear();
        checkedPositions.addAll(positions);
        notifyDataChanged();
    }

    /** One position selected (the callers' other names for setSelectedList). */
    public void selectPosition(int position) {
        setSelectedList(position);
    }

    public void setSelectedPosition(int position) {
        setSelectedList(position);
    }

    public void selectPositions(Set<Integer> positions) {
        setSelectedList(positions);
    }

    Set<Integer> getPreCheckedList() {
        return checkedPositions;
    }

    void setLayout(TagFlowLayout layout) {
        this.layout = layout;
    }

    public void notifyDataChanged() {
        if (layout != null) {
            layout.changeAdapter();
        }
    }

    @Override
    public String toString() {
        return "TagAdapter" + Arrays.toString(items.toArray());
    }
}
