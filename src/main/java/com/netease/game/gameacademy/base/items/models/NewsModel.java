/*
 * News item whose comment slot shows a timestamp formatted once at construction.
 */
package com.netease.game.gameacademy.base.items.models;

import com.netease.game.gameacademy.base.items.interfaces.ITitleComment;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;

public class NewsModel extends ItemModel implements ITitleComment{
	private String displayTime;
	public NewsModel(long id, String title, String subTitle, int type, long timestamp) {
		super(id, title, subTitle);
		
		displayTime = BlurBitmapUtil.formatNewsTime(timestamp);
	}
	/**
	 * Returns the time text fixed at construction; it is never recomputed.
	 */
	@Override
	public String getComment() {
		return displayTime;
	}

}
