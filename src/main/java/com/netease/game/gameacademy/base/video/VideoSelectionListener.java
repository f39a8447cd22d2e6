/*
 * Receives the adapter position of a tapped row from the video binders.
 */
package com.netease.game.gameacademy.base.video;

public interface VideoSelectionListener {
    void onItemSelected(int position);
}
