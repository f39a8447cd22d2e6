/*
 * Tagged item with title, link URL, link id, link time and sub-text.
 */
package com.netease.game.gameacademy.base.items.interfaces;

public interface ITagTitleDescLink extends ITag {
	public String getTitle();
	public String getLinkUrl();
	public long getLinkId();
	public long getLinkTime();
	public String getSubText();
}
