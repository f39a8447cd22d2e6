/*
 * Listens to a RecyclerView. On each scroll-state change it asks whether the list can scroll up or
 * down. On each scroll it reads the first and last visible positions and the item count from the
 * layout manager.
 */
package com.netease.game.gameacademy.course.course;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;

public class MessageOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        recyclerView.canScrollVertically(-1);
        recyclerView.canScrollVertically(1);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The cast requires a WrapLinearLayoutManager; any other manager throws
        // ClassCastException, and a missing one throws NullPointerException.
        WrapLinearLayoutManager layoutManager = (WrapLinearLayoutManager)recyclerView.getLayoutManager();
        layoutManager.findFirstVisibleItemPosition();
        layoutManager.findLastVisibleItemPosition();
        layoutManager.getItemCount();
    }
}
