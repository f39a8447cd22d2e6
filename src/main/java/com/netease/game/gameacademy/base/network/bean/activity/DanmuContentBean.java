/*
 * One danmaku entry: sender uid and nick, message body, a time string and a nameplate, all strings
 * as received.
 */
package com.netease.game.gameacademy.base.network.bean.activity;

import com.google.gson.annotations.SerializedName;

public class DanmuContentBean {

    @SerializedName("uid")
    public String uid;
    @SerializedName("nick")
    public String nick;
    @SerializedName("msg_body")
    public String msgBody;
    @SerializedName("time")
    public String time;
    @SerializedName("nameplate")
    public String nameplate;

}
