/*
 * Maps a paged homework list response that Gson fills from JSON: the "array" object carries one
 * page of homework entries plus a hasMore flag, and each entry carries its own per-status counts.
 * None of these classes computes anything, so totals and counts are taken exactly as sent.
 */
package com.netease.game.gameacademy.base.network.bean.teacher.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeWorkListBean {
	@SerializedName("array")
	private ArrayBean mArray;

	public ArrayBean getArray() {
		return mArray;
	}

	public void setArray(ArrayBean mArray) {
		this.mArray = mArray;
	}

	public static class ArrayBean {
		@SerializedName("datas")
		private List<DatasBean> mDatas;
		/**
		 * True when the response reports more pages; when the key is absent Gson leaves the
		 * primitive at false.
		 */
		@SerializedName("hasMore")
		private boolean mHasMore;

		public List<DatasBean> getDatas() {
			return mDatas;
		}

		public boolean isHasMore() {
			return mHasMore;
		}

		public void setDatas(List<DatasBean> mDatas) {
			this.mDatas = mDatas;
		}

		public void setHasMore(boolean mHasMore) {
			this.mHasMore = mHasMore;
		}

		public static class DatasBean {
			/**
			 * Holds one count per status entry; nothing here checks that these counts add up to
			 * mHomeworkTotal.
			 */
			@SerializedName("homeworkStatisticList")
			private List<HomeworkStatisticListBean> mHomeworkStatisticList;
			@SerializedName("homeworkTotal")
			private int mHomeworkTotal;
			@SerializedName("id")
			private int mId;
			@SerializedName("title")
			private String mTitle;
			@SerializedName("updatedAt")
			private long mUpdatedAt;

			public List<HomeworkStatisticListBean> getHomeworkStatisticList() {
				return mHomeworkStatisticList;
			}

			public int getHomeworkTotal() {
				return mHomeworkTotal;
			}

			public int getId() {
				return mId;
			}

			public String getTitle() {
				return mTitle;
			}

			public long getUpdatedAt() {
				return mUpdatedAt;
			}

			public void setHomeworkStatisticList(List<HomeworkStatisticListBean> mHomeworkStatisticList) {
				this.mHomeworkStatisticList = mHomeworkStatisticList;
			}

			public void setHomeworkTotal(int mHomeworkTotal) {
				this.mHomeworkTotal = mHomeworkTotal;
			}

			public void setId(int mId) {
				this.mId = mId;
			}

			public void setTitle(String mTitle) {
				this.mTitle = mTitle;
			}

			public void setUpdatedAt(long mUpdatedAt) {
				this.mUpdatedAt = mUpdatedAt;
			}

			public static class HomeworkStatisticListBean {
				@SerializedName("homeworkCount")
				private int mHomeworkCount;
				/**
				 * Kept as a raw int, with no mapping to named states in this class.
				 */
				@SerializedName("status")
				private int mStatus;

				public int getHomeworkCount() {
					return mHomeworkCount;
				}

				public int getStatus() {
					return mStatus;
				}

				public void setHomeworkCount(int mHomeworkCount) {
					this.mHomeworkCount = mHomeworkCount;
				}

				public void setStatus(int mStatus) {
					this.mStatus = mStatus;
				}
			}
		}
	}
}
