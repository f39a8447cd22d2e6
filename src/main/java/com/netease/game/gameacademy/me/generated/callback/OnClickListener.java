/*
 * Adapts View.OnClickListener to a Listener: each click is passed on with the int index fixed at
 * construction, so one Listener can tell which bound view fired.
 */
package com.netease.game.gameacademy.me.generated.callback;

import android.view.View;

// A callback class to forward click events to the handler.
public final class OnClickListener implements android.view.View.OnClickListener {
    public interface Listener {
        public void _internalCallbackOnClick(int viewId, View view);
    }
    final Listener listener;
    /**
     * Sent back unchanged as viewId on every click.
     */
    final int position;

    public OnClickListener(Listener listener, int databindingInternalIndex) {
        this.listener = listener;
        this.position = databindingInternalIndex;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(position, view);
    }
}
