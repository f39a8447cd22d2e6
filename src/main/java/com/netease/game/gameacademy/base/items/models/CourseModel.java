/*
 * Course item that answers both the tagged-comment and tagged-from-comment views from the same
 * fields; comment serves as both the plain string and the char-sequence text.
 */
package com.netease.game.gameacademy.base.items.models;

import com.netease.game.gameacademy.base.items.interfaces.ITagTitleComment;
import com.netease.game.gameacademy.base.items.interfaces.ITagTitleFromComment;

public class CourseModel extends ItemModel implements ITagTitleComment,
		ITagTitleFromComment {
	private String comment;
	private int type;
	private String tag;
	private String commentSummary;

	public CourseModel(long id, String title, String subTitle) {
		super(id, title, subTitle);
	}

	@Override
	public CharSequence getCommentText() {
		return comment;
	}

	@Override
	public CharSequence getCommentSummary() {
		return commentSummary;
	}

	@Override
	public String getTag() {
		return tag;
	}

	/**
	 * An item is highlighted only when its type is 2; type defaults to 0.
	 */
	@Override
	public boolean isHighlighted() {
		return (type == 2);
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCommentSummary(String commentSummary) {
		this.commentSummary = commentSummary;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Tag type is fixed at 0 for every course.
	 */
	@Override
	public int getTagType() {
		return 0;
	}

	@Override
	public String getComment() {
		return comment;
	}

}
