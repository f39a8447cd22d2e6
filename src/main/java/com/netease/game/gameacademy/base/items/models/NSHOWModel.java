/*
 * Tagged, described item whose type decides highlighting; description, tag and type are set after
 * construction.
 */
package com.netease.game.gameacademy.base.items.models;

import com.netease.game.gameacademy.base.items.interfaces.ITagTitleDescription;

public class NSHOWModel extends ItemModel implements ITagTitleDescription {
	private String description, tag;
	private int type;

	public NSHOWModel(long id, String title, String subTitle) {
		super(id, title, subTitle);
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getTag() {
		return tag;
	}

	/**
	 * True only for type 2; type starts at 0, so new items are not highlighted.
	 */
	@Override
	public boolean isHighlighted() {
		return (type == 2);
	}
	
	public void setDescription(String description){
		this.description = description;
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

}
