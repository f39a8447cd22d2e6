/*
 * Described tagged item that adds a comment and a summary as strings.
 */
package com.netease.game.gameacademy.base.items.interfaces;

public interface ITagTitleFromDescriptionComment extends ITagTitleDescription {
	public String getComment();
	public String getCommentSummary();
}
