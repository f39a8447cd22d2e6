/*
 * Callback type that adds nothing beyond the long-click callback.
 */
package com.netease.game.gameacademy.base.items.interfaces;

public interface ISelectTagTitleDescriptionItemCallback extends ILongClickCallback {
	
}
