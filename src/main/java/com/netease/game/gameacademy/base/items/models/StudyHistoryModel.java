/*
 * Study history entry whose public fields callers fill directly; its title, subtitle and id come
 * from title2, subTitle2 and courseId instead of the base fields. Entries order by timestamp and
 * count as equal by course, or for type 2 by course plus the progress video number and video id.
 */
package com.netease.game.gameacademy.base.items.models;

import com.netease.game.gameacademy.base.items.interfaces.ITagTitleFromDescriptionComment;
import com.netease.game.gameacademy.base.network.bean.study_history.StudyHistoryListBean;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;

public class StudyHistoryModel extends ItemModel implements ITagTitleFromDescriptionComment, Comparable<Object>{
	public long timestamp, courseId, sequence;
	public String title2, subTitle2, tag, comment, commentSummary;
	public StudyHistoryListBean.StudyProgressData progress;
	public int type, flag, version = 1;

	@Override
	public String getComment() {
		return comment;
	}

	/**
	 * Uses courseId, so the id stored in the base class is never returned.
	 */
	@Override
	public long getId() {
		return courseId;
	}

	@Override
	public String getCommentSummary() {
		return commentSummary;
	}
	
	/**
	 * Ascending by timestamp, e.g. 100 against 200 gives -1. A null argument also yields -1; an
	 * argument of another class throws ClassCastException.
	 */
	@Override
	public int compareTo(Object another) {
		StudyHistoryModel thisRsrc = this;
		StudyHistoryModel anotherRsrc = (StudyHistoryModel) another;
		if(anotherRsrc!=null){
			if(thisRsrc.timestamp > anotherRsrc.timestamp){
				return 1;
			}else if(thisRsrc.timestamp == anotherRsrc.timestamp){
				return 0;
			}else{
				return -1;
			}
		}
		return -1;
	}
	

	@Override
	public boolean equals(Object o) {
		if(o!=null && o instanceof StudyHistoryModel){
			StudyHistoryModel thisRsrc = (StudyHistoryModel)o;
			if(type == 2){
				if(thisRsrc.courseId == courseId && thisRsrc.progress.videoNo == progress.videoNo && thisRsrc.progress.videoId == progress.videoId){
					return true;
				}else{
					return false;
				}
			}else{
				if(thisRsrc.courseId == courseId){
					return true;
				}else{
					return false;
				}
			}
		}else{
			return super.equals(o);
		}
		
	}

	/**
	 * Folds the 64-bit courseId into an int; both equals branches require a matching courseId, so
	 * equal entries share a hash.
	 */
	@Override
	public int hashCode() {
		return (int) (courseId ^ (courseId >>> 32));
	}

	@Override
	public String getTag() {
		return tag;
	}
	
	@Override
	public String getTitle() {
		return title2;
	}
	
	@Override
	public boolean isHighlighted() {
		return (type == 2);
	}
	
	@Override
	public String getSubTitle() {
		return subTitle2;
	}
	
	@Override
	public String toString(){
		return BlurBitmapUtil.formatHistoryTime(timestamp) + "courseId=" + courseId;
	}

	@Override
	public int getTagType() {
		return 0;
	}

	@Override
	public String getDescription() {
		return null;
	}
}
