/*
 * Described tagged item that adds display text for a resource count.
 */
package com.netease.game.gameacademy.base.items.interfaces;

public interface ITagTitleResNumDescription extends ITagTitleDescription {
	public String getResCountText();
}
