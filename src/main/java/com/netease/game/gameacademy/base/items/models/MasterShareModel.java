/*
 * Master-share item carrying a tag, a comment, a comment summary and a type that controls
 * highlighting; these values are set after construction through setters.
 */
package com.netease.game.gameacademy.base.items.models;

import com.netease.game.gameacademy.base.items.interfaces.ITagTitleFromDescriptionComment;

public class MasterShareModel extends ItemModel implements ITagTitleFromDescriptionComment{
	private String comment, commentSummary,  tag;
	private int type;
	public MasterShareModel(long id, String title, String subTitle) {
		super(id, title, subTitle);
	}

	@Override
	public String getComment() {
		return comment;
	}

	@Override
	public String getCommentSummary() {
		return commentSummary;
	}
	
	@Override
	public String getTag() {
		return tag;
	}
	
	/**
	 * Highlighted only when type is 2.
	 */
	@Override
	public boolean isHighlighted() {
		return (type == 2);
	}
	
	public void setComment(String comment){
		this.comment = comment;
	}
	
	public void setCommentSummary(String commentSummary){
		this.commentSummary = commentSummary;
	}
	
	public void setType(int type){
		this.type = type;
	}
	
	public void setTag(String tag){
		this.tag = tag;
	}

	/**
	 * Tag type is fixed at 0.
	 */
	@Override
	public int getTagType() {
		return 0;
	}

	/**
	 * No description is stored, so this always returns null.
	 */
	@Override
	public String getDescription() {
		return null;
	}

}
