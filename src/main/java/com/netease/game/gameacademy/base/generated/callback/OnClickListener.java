/*
 * Turns a View click into a call on a Listener, passing along the fixed position given at
 * construction so that one listener can serve several views.
 */
package com.netease.game.gameacademy.base.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int position;
    public interface Listener {
        void onItemClick(int position, View view);
    }
    public OnClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }
    @Override
    public void onClick(android.view.View view) {
        listener.onItemClick(position, view);
    }
}
