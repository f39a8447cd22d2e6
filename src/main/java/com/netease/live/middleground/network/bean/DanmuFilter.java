/*
 * Holds one filter keyword with an on/off flag. The one-argument constructor turns the flag on.
 */
package com.netease.live.middleground.network.bean;

import java.util.Objects;

public class DanmuFilter {


    private String key;
    private boolean use;

    public DanmuFilter() {
    }

    public DanmuFilter(String key) {
        this(key, true);
    }

    public DanmuFilter(String key, boolean use) {
        this.key = key;
        this.use = use;
    }

    /**
     * Identity is the key alone, so two filters with the same key but different use flags are
     * equal and hash alike. Lists and sets therefore treat them as duplicates.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DanmuFilter that = (DanmuFilter) o;
        return Objects.equals(key, that.key);
    }

    public String getKey() {
        return key;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }

    public boolean isUse() {
        return use;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUse(boolean use) {
        this.use = use;
    }
}
