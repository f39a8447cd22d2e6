/*
 * Callback invoked with the titled item the user clicked.
 */
package com.netease.game.gameacademy.base.items.interfaces;

public interface IClickCallback {
	void onClick(ITitleImg tti);
}
