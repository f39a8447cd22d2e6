/*
 * Holds a Gson-parsed filter list nested under "array" and "datas", and derives views from it: all
 * names, top-level entries with parentId 0, and children of one parent. Each query scans the list
 * in order and returns a new list, so callers can change results without touching the stored data.
 */
package com.netease.game.gameacademy.base.network.bean.teacher.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FilterListBean {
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
		private List<FilterBean> mDatas;

		public List<FilterBean> getDatas() {
			return mDatas;
		}

		public List<String> getNames() {
			List<String> list = new ArrayList<>();

			// mDatas must be non-null here and in each query below, or the loop throws
			// NullPointerException.
			for (FilterBean bean : mDatas) {
				list.add(bean.getName());
			}

			return list;
		}

		public List<FilterBean> getPrimaryCategories() {
			List<FilterBean> list = new ArrayList<>();

			for (FilterBean bean : mDatas) {
				if (bean.getParentId() == 0) {
					list.add(bean);
				}
			}

			return list;
		}

		public List<String> getPrimaryNames() {
			List<String> list = new ArrayList<>();

			for (FilterBean bean : mDatas) {
				if (bean.getParentId() == 0) {
					list.add(bean.getName());
				}
			}

			return list;
		}

		/**
		 * With entries (id 1, parent 0) and (id 2, parent 1), passing 1 returns only id 2, and
		 * passing 0 gives the same result as getPrimaryCategories.
		 */
		public List<FilterBean> getSecondaryCategories(long parentId) {
			List<FilterBean> list = new ArrayList<>();

			for (FilterBean bean : mDatas) {
				if (bean.getParentId() == parentId) {
					list.add(bean);
				}
			}

			return list;
		}

		public List<String> getSecondaryNames(long parentId) {
			List<String> list = new ArrayList<>();

			for (FilterBean bean : mDatas) {
				if (bean.getParentId() == parentId) {
					list.add(bean.getName());
				}
			}

			return list;
		}

		public void setDatas(List<FilterBean> mDatas) {
			this.mDatas = mDatas;
		}
	}
}
