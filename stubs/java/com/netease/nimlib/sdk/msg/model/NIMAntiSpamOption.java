package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** Stand-in for the IM SDK's anti-spam option of a message (vendor SDK, not served). */
public class NIMAntiSpamOption implements Serializable {
    public boolean enable;
    public String content;
}
