/*
 * Header item placed first in the detail list. It extends CacheDetailData so it fits the same
 * list, carries hasMore and the course keys for CacheDetailMoreBinder, and starts neither editing
 * nor checked.
 */
package com.netease.game.gameacademy.me.cache;

public class CacheDetailMoreData extends CacheDetailData {
    private boolean hasMore;
    private long courseId;
    private int favoriteType;

    /**
     * All values are fixed at construction; each reload builds a new header instead of updating
     * this one.
     */
    public CacheDetailMoreData(boolean hasMore, long courseId, int favoriteType) {
        this.hasMore = hasMore;
        this.courseId = courseId;
        this.favoriteType = favoriteType;
        setEditMode(false);
        setChecked(false);
    }

    public long getCourseId() {
        return courseId;
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
