/*
 * Holds a single count value read from the JSON key "count". If the key is absent, it stays 0.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.live_question;

import com.google.gson.annotations.SerializedName;

public class CountBean {

    @SerializedName("count")
    public int count;
}
