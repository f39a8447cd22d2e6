/*
 * Wraps a list of DanmuFilter entries. When no list was set, the getter returns a new empty
 * ArrayList instead of null, and items added to that list are not kept.
 */
package com.netease.live.middleground.network.bean;

import java.util.ArrayList;
import java.util.List;

public class BlockWords {

    private List<DanmuFilter> blockWords;

    public List<DanmuFilter> getBlockWords() {
        return blockWords == null ? new ArrayList<>() : blockWords;
    }

    public void setBlockWords(List<DanmuFilter> blockWords) {
        this.blockWords = blockWords;
    }
}
