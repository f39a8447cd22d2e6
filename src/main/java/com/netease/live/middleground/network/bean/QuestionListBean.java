/*
 * Gson target for one page of questions: list holds the QuestionBean items, and perPage, prevId
 * and total carry the paging numbers from the same response.
 */
package com.netease.live.middleground.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionListBean {

    /**
     * Stays null, not empty, when the response has no list key, so check it before iterating.
     */
    @SerializedName("list")
    private List<QuestionBean> list;

    @SerializedName("perPage")
    private int perPage;

    @SerializedName("prevId")
    private int prevId;

    @SerializedName("total")
    private int total;

    public List<QuestionBean> getList() {
        return list;
    }

    public void setList(List<QuestionBean> list) {
        this.list = list;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public int getPrevId() {
        return prevId;
    }

    public void setPrevId(int prevId) {
        this.prevId = prevId;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
