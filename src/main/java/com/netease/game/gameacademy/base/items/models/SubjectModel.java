/*
 * Subject item with a description, tag and resource count, where the count is shown through a
 * localized string resource.
 */
package com.netease.game.gameacademy.base.items.models;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.items.interfaces.ITagTitleResNumDescription;

public class SubjectModel extends ItemModel implements ITagTitleResNumDescription {
	private int resCount;
	private String description, tag;

	public SubjectModel(long id, String title, String subTitle) {
		super(id, title, subTitle);
	}

	/**
	 * Formats resCount into the res_count string from the app context; resCount is 0 until
	 * setResCount is called.
	 */
	@Override
	public String getResCountText() {
		return App.getAppContext().getString(R.string.res_count, resCount);
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getTag() {
		return tag;
	}
	
	public void setDescription(String description){
		this.description = description;
	}
	
	public void setResCount(int resCount){
		this.resCount = resCount;
	}
	
	public void setTag(String tag){
		this.tag = tag;
	}

	/**
	 * Tag type is fixed at 0 for every subject.
	 */
	@Override
	public int getTagType() {
		return 0;
	}
}
