package com.netease.push.utils;

/** Stand-in for the push client's message type (vendor SDK, not in the first commit): what a receiver is handed. */
public interface NotifyMessage {
    String getTitle();

    String getMsg();

    int getNotifyid();

    String getChannelId();

    String getChannelName();

    String getServiceType();

    String getPassJsonString();

    int getIcon();

    void setIcon(int icon);
}
