/*
 * changeAdapter builds one child per adapter item and seeds the selection from the adapter's
 * pre-checked positions. The adapter calls it again on any data change, through the link that
 * setAdapter sets. The selection is a sorted set of positions kept in step with each tag view's
 * selected flag. A tap runs toggle, which applies the limit and hands a copy of the selection to
 * the select listener before the tap listener runs.
 */
package com.netease.game.gameacademy.base.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import com.netease.game.gameacademy.base.R;

/**
 * A {@link FlowLayout} of tags from a {@link TagAdapter}; a tap selects or deselects a tag (shown
 * through the tag view's selected state). Any number may be selected unless a maximum is set; with
 * a maximum of 1, tapping another tag moves the selection and tapping the selected one keeps it.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    /**
     * -1 means no limit; the max_select attribute sets it when the layout is inflated from XML.
     */
    private int maxSelectCount = -1;
    /**
     * A TreeSet so that setMaxSelectCount can drop the highest positions first.
     */
    private final Set<Integer> selected = new TreeSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        maxSelectCount = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
        a.recycle();
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setLayout(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    /** -1 = no limit. */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
        // Lowering the limit deselects from the highest position down: {1, 4, 6} with a limit of 1
        // keeps 1. The select listener is not told.
        while (count >= 0 && selected.size() > count) {
            int last = ((TreeSet<Integer>) selected).last();
            selected.remove(last);
            getChildAt(last).setSelected(false);
        }
    }

    /** Multi-select lifts the limit; single select allows one tag. */
    public void setMultiSelect(boolean multiSelect) {
        setMaxSelectCount(multiSelect ? -1 : 1);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    /** Selects every tag, or none. */
    public void setAllSelected(boolean all) {
        selected.clear();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(all);
            if (all) {
                selected.add(i);
            }
        }
        notifySelected();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        selected.clear();
        // Pre-checked positions at or past the item count are dropped. The selection is reset
        // here, so a rebuild forgets earlier taps.
        for (int position : (Set<Integer>) adapter.getPreCheckedList()) {
            if (position < adapter.getCount()) {
                selected.add(position);
            }
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setSelected(selected.contains(i));
            // The tap listener runs after toggle, so it already sees the new selection.
            tag.setOnClickListener(v -> {
                toggle(v, position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            addView(tag);
        }
    }

    private void toggle(View tag, int position) {
        if (selected.contains(position)) {
            if (maxSelectCount == 1) {
                return; // a single choice stays chosen: its listeners read the one selected position
            }
            selected.remove(position);
            tag.setSelected(false);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            int old = selected.iterator().next();
            getChildAt(old).setSelected(false);
            selected.clear();
            selected.add(position);
            tag.setSelected(true);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
            tag.setSelected(true);
        } else {
            // At the limit the tap is ignored and nobody is notified: with a limit of 2 and {0, 3}
            // selected, a tap on 5 does nothing.
            return;
        }
        notifySelected();
    }

    private void notifySelected() {
        if (onSelectListener != null) {
            // A copy, so changes the listener makes do not reach the internal set.
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }
}
