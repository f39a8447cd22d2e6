/*
 * Generic Gson wrapper for a paged list response, holding two element arrays, datas and list, and
 * the paging counts pages, seed and total. Because Java erases T, Gson builds real T elements only
 * when the caller parses with a full parameterized type such as a TypeToken; otherwise the
 * elements become generic maps.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.change;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewCommerData<T> {

    @SerializedName("datas")
    private List<T> datas;

    @SerializedName("list")
    private List<T> list;

    @SerializedName("pages")
    private int pages;

    @SerializedName("seed")
    private int seed;

    @SerializedName("total")
    private int total;

    public List<T> getDatas() {
        return datas;
    }

    public List<T> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getSeed() {
        return seed;
    }

    public int getTotal() {
        return total;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setSeed(int seed) {
        this.seed = seed;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
