/*
 * Carries a post's title, content and URL together with lists of mail addresses, phone numbers and
 * user ids, all set and read through plain accessors.
 */
package com.netease.game.gameacademy.base.network.bean.notificationcenter;

import java.util.List;

public class RecruitmentPostBean {
    private String content;
    /**
     * Each list is stored and returned by reference and stays null until it is set.
     */
    private List<String> mailList;
    private List<String> phoneList;
    private String title;
    private String url;
    private List<Long> userIdList;

    public String getContent() {
        return content;
    }

    public List<String> getMailList() {
        return mailList;
    }

    public List<String> getPhoneList() {
        return phoneList;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public List<Long> getUserIdList() {
        return userIdList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMailList(List<String> mailList) {
        this.mailList = mailList;
    }

    public void setPhoneList(List<String> phoneList) {
        this.phoneList = phoneList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserIdList(List<Long> userIdList) {
        this.userIdList = userIdList;
    }
}
