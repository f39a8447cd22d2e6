/*
 * Holds an activity's display data on top of the shared title and subtitle item base, each field
 * set through its own setter. The shown time range is a preformatted string built by setTimeRange,
 * not derived from the stored times.
 */
package com.netease.game.gameacademy.base.items.models;

import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;

public class ActivityModel extends ItemModel{
	private long activityId;
	private String organizer, address, timeRange, description, note;
	/**
	 * -1 marks a time or status that has not been set yet.
	 */
	private long startTime = -1, endTime = -1;
	private int status = -1;

	/**
	 * Uses the title-only base constructor, so the inherited id stays 0; activityId is held
	 * separately.
	 */
	public ActivityModel(String title, String subTitle) {
		super(title);
		setSubTitle(subTitle);
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getDescription() {
		return description;
	}

	public String getAddress() {
		return address;
	}

	public long getActivityId() {
		return activityId;
	}

	public String getOrganizer() {
		return organizer;
	}

	public String getTimeRange() {
		return timeRange;
	}

	public long getEndTime() {
		return endTime;
	}

	public int getStatus() {
		return status;
	}

	public long getStartTime() {
		return startTime;
	}

	public String getNote() {
		return note;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	public void setOrganizer(String organizer) {
		this.organizer = organizer;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Only updates timeRange, as two formatted times joined by " - "; the startTime and endTime
	 * fields keep their values unless set separately.
	 */
	public void setTimeRange(long startTime, long endTime) {
		this.timeRange = BlurBitmapUtil.formatActivityTime(startTime) + " - "
				+ BlurBitmapUtil.formatActivityTime(endTime);
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

}
