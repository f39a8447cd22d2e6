/*
 * Holds one filter entry that Gson fills from the JSON keys named in the SerializedName
 * annotations; the setters let code build or change an entry by hand.
 */
package com.netease.game.gameacademy.base.network.bean.teacher.bean;

import com.google.gson.annotations.SerializedName;

public class FilterBean {
	@SerializedName("createdAt")
	private long mCreatedAt;
	@SerializedName("id")
	private long mId;
	@SerializedName("name")
	private String mName;
	/**
	 * FilterListBean treats 0 here as a top-level category and groups other entries under the id
	 * this value matches; a missing key leaves it at 0.
	 */
	@SerializedName("parentId")
	private long mParentId;
	@SerializedName("updatedAt")
	private long mUpdatedAt;

	public long getCreatedAt() {
		return mCreatedAt;
	}

	public long getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

	public long getParentId() {
		return mParentId;
	}

	public long getUpdatedAt() {
		return mUpdatedAt;
	}

	public void setCreatedAt(long mCreatedAt) {
		this.mCreatedAt = mCreatedAt;
	}

	public void setId(long mId) {
		this.mId = mId;
	}

	public void setName(String mName) {
		this.mName = mName;
	}

	public void setParentId(long mParentId) {
		this.mParentId = mParentId;
	}

	public void setUpdatedAt(long mUpdatedAt) {
		this.mUpdatedAt = mUpdatedAt;
	}
}
