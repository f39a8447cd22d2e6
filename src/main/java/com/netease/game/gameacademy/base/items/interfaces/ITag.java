/*
 * Exposes a tag string together with an integer tag type.
 */
package com.netease.game.gameacademy.base.items.interfaces;

public interface ITag {
	public int getTagType();
	public String getTag();
}
