package com.netease.live.middleground.impl;

import android.view.View;

import com.netease.live.middleground.multitype.MultiTypeAdapter;

/** Called when a clickable child view of a list row is tapped. */
public interface OnItemChildClickListener {
    void onItemChildClickListener(MultiTypeAdapter adapter, View view, int position);
}
