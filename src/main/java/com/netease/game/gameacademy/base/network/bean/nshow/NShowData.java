/*
 * Flat show-entry record with public fields and no @SerializedName, so under Gson's default naming
 * each field name is its JSON key.
 */
package com.netease.game.gameacademy.base.network.bean.nshow;

public class NShowData {
    public String authorInfo;
    public long categoryId;
    public String content;
    public String coverUrl;
    public long createdAt;
    public long id;
    public String intro;
    public long publishAt;
    public String showRes;
    public int status;
    public String title;
    public int type;
    public long updatedAt;
}
