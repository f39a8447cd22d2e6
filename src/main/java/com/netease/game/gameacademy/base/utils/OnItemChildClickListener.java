package com.netease.game.gameacademy.base.utils;

import android.view.View;

import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;

/**
 * Callback invoked when a View in the Item inside a RecyclerView is
 * clicked. Implement this interface and pass it to {@link ItemViewBindingTemplate}
 * to be notified of View clicks within each Item.
 */
public interface OnItemChildClickListener {
    /**
     * Called when a View in the Item of the RecyclerView has been clicked.
     *
     * @param adapter        The RecyclerView Adapter where the click happened.
     * @param view           The View that was clicked within an Item of the RecyclerView.
     * @param position       The position of the Item within the RecyclerView that
     *                       contains the clicked View.
     */
    void onItemChildClick(MultiTypeAdapter adapter, View view, int position);
}
