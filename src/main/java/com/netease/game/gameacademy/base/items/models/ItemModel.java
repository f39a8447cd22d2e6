/*
 * Shared base for list item models: stores id, title and subtitle and answers the title-image
 * contract with defaults that subclasses override.
 */
package com.netease.game.gameacademy.base.items.models;

import com.netease.game.gameacademy.base.items.interfaces.ITitleImg;

public abstract class ItemModel implements ITitleImg {
	private long id;
	private String subTitle;
	private String title;

	/**
	 * Leaves id at 0 and title and subtitle null.
	 */
	public ItemModel() {
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public ItemModel(String title) {
		this.title = title;
	}

	public ItemModel(long id, String title, String subTitle) {
		this.subTitle = subTitle;
		this.title = title;
		this.id = id;
	}

	/**
	 * Title type is -1 for every model that does not override it.
	 */
	@Override
	public int getTitleType() {
		return -1;
	}

	@Override
	public boolean isHighlighted() {
		return false;
	}

}
