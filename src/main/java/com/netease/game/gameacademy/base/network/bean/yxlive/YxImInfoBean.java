/*
 * Gson maps the five keys onto fields of matching names. The strings stay null and uid stays 0
 * when a key is missing.
 */
package com.netease.game.gameacademy.base.network.bean.yxlive;

import com.google.gson.annotations.SerializedName;

/** object of YunxinLiveService.getLiveImInfo: the viewer's IM account (account, password, uid), name and avatar. */
public class YxImInfoBean {
    @SerializedName("accid")
    private String mAccid;
    /**
     * The IM password of the class note is read from the "token" key.
     */
    @SerializedName("token")
    private String mToken;
    /**
     * Held as a long, so ids beyond the int range survive intact.
     */
    @SerializedName("uid")
    private long mUid;
    @SerializedName("nickname")
    private String mNickname;
    @SerializedName("avatarUrl")
    private String mAvatarUrl;

    public String getAccid() {
        return mAccid;
    }

    public String getToken() {
        return mToken;
    }

    public long getUid() {
        return mUid;
    }

    public String getNickname() {
        return mNickname;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }
}
