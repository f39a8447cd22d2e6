/*
 * Gson model for an author, holding an avatar, an intro, a name and a title. Each is a string
 * mapped from the JSON key of the same name, with plain getters and setters and no checks, so any
 * absent key reads back as null.
 */
package com.netease.game.gameacademy.base.network.bean.course;

import com.google.gson.annotations.SerializedName;

public class AuthorInfo {

    @SerializedName("authorAvatar")
    private String authorAvatar;
    @SerializedName("authorIntro")
    private String authorIntro;
    @SerializedName("authorName")
    private String authorName;
    @SerializedName("authorTitle")
    private String authorTitle;

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public String getAuthorIntro() {
        return authorIntro;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorTitle() {
        return authorTitle;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public void setAuthorIntro(String authorIntro) {
        this.authorIntro = authorIntro;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAuthorTitle(String authorTitle) {
        this.authorTitle = authorTitle;
    }
}
