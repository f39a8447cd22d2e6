/*
 * Tagged title item exposing comment text and a comment summary as character sequences.
 */
package com.netease.game.gameacademy.base.items.interfaces;

public interface ITagTitleFromComment extends ITitleImg, ITag {
	public CharSequence getCommentText();
	public CharSequence getCommentSummary();
}
