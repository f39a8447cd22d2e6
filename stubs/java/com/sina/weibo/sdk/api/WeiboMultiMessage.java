package com.sina.weibo.sdk.api;

/** Stand-in for the Weibo SDK 4.x (not served): a share of text and/or an image. */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
