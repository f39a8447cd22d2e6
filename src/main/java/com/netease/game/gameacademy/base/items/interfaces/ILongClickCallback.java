/*
 * Callback invoked with the titled item the user long-pressed.
 */
package com.netease.game.gameacademy.base.items.interfaces;

public interface ILongClickCallback {

	void onLongClick(ITitleImg tti);
}
