/*
 * One candidate stream address with its ranking data. Identity uses url and cdnType only, so
 * entries that differ just in priority, useTime or sn are equal.
 */
package com.netease.neliveplayer.proxy.gslb;

import java.util.Arrays;

public class NEGslbServerModel {
    
	public String url;
	/**
	 * Defaults to 1, the same value used when the server omits priority.
	 */
	public int priority = 1;
	public int useTime = 0;
	public int sn;
	public String cdnType;
	
	public NEGslbServerModel() {
		// An empty cdnType keeps locally created entries comparable with parsed ones.
		cdnType = "";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		NEGslbServerModel that = (NEGslbServerModel) o;
		return equals(url, that.url) && equals(cdnType, that.cdnType);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields equals compares, so equal models share a hash.
		return hash(url, cdnType);
	}

	public static int hash(Object... values) {
		return Arrays.hashCode(values);
	}

	private boolean equals(String s1, String s2) {
		// Treats two nulls as equal.
		return s1 == s2 || (s1 != null && s1.equals(s2));
	}

	@Override
	public String toString() {
		return "NEGslbServerModel{" +
				"url='" + url + '\'' +
				", priority=" + priority +
				", useTime=" + useTime +
				", sn=" + sn +
				", cdnType=" + cdnType +
				'}';
	}
}
