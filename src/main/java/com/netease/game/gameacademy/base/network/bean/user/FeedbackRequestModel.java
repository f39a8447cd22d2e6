/*
 * Holds feedback text, a list of Pic objects and a log string, which Gson writes under "feedback",
 * "pics" and "log", with each Pic written as {"picUrl": url}.
 */
package com.netease.game.gameacademy.base.network.bean.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackRequestModel {
    @SerializedName("feedback")
    public String feedback;
    @SerializedName("pics")
    public List<Pic> picList;
    @SerializedName("log")
    public String log;

    public static class Pic {
        @SerializedName("picUrl")
        public String url;

        public Pic(String url) {
            this.url = url;
        }
    }
}
