package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Stand-in for the IM SDK's custom message attachment (vendor SDK, not served): its JSON form. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
