package com.sina.weibo.sdk.api;

/** Stand-in for the Weibo SDK 4.x (not served): the image of a share. */
public class ImageObject {
    public byte[] imageData;
}
