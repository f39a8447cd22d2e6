package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/** Stand-in for the Weibo SDK 4.x (not served): plays the Weibo app, which accepts each share. */
public class WbShareHandler {
    public WbShareHandler(Activity activity) {
    }

    public boolean registerApp() {
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        Log.i("WbShareHandler", "share accepted: text " + (message.textObject == null ? null : message.textObject.text)
                + ", image bytes " + (message.imageObject == null || message.imageObject.imageData == null
                ? 0 : message.imageObject.imageData.length));
    }
}
