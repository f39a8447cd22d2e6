/*
 * Holds one board entry as Gson reads it. It has an id, text content, and created and updated
 * stamps, all as public fields with no accessors.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer;

import com.google.gson.annotations.SerializedName;

public class LiveBoard {
    @SerializedName("content")
    public String content;
    @SerializedName("createdAt")
    public long   createdAt;
    @SerializedName("id")
    public long   id;
    @SerializedName("updatedAt")
    public long   updatedAt;
}
