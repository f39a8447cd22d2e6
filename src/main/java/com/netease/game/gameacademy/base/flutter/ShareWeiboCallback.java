/*
 * Builds the Weibo share text and image once image bytes arrive, writes both into the message
 * object the caller passed in, and hands that message to the share handler. The constructor only
 * stores its four inputs; all work happens in onReady, which reads the configuration and app name
 * at that moment.
 */
package com.netease.game.gameacademy.base.flutter;

import android.app.Activity;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.utils.OnShareImageReady;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;

/**
 * Finishes a Weibo link share from GamePigeonImpl.shareToWeibo once the image is loaded: the text (app name, title,
 * description, link) and the image go out together, as ShareUtils.shareWeibo sends them.
 */
public class ShareWeiboCallback implements OnShareImageReady {
    private final Activity activity;
    private final GamePigeon.ShareConfiguration configuration;
    private final WeiboMultiMessage message;
    private final WbShareHandler handler;

    public ShareWeiboCallback(Activity activity, GamePigeon.ShareConfiguration configuration, WeiboMultiMessage message,
                              WbShareHandler handler) {
        this.activity = activity;
        this.configuration = configuration;
        this.message = message;
        this.handler = handler;
    }

    @Override
    public void onReady(byte[] imageData) {
        TextObject textObject = new TextObject();
        String url = configuration.getTargetUrl();
        // A link with no "?" gets "?ua=academy" appended, while one that already has a query is
        // kept as is: "a/b" becomes "a/b?ua=academy", but "a/b?id=1" stays unchanged.
        textObject.text = activity.getString(R.string.app_name) + "：" + configuration.getShareTitle() + " "
                + configuration.getShareDesc() + " " + (url == null || url.contains("?") ? url : url + "?ua=academy");
        // Both objects overwrite fields of the shared message, so whatever text or image it held
        // before is replaced.
        message.textObject = textObject;
        ImageObject imageObject = new ImageObject();
        imageObject.imageData = imageData;
        message.imageObject = imageObject;
        handler.shareMessage(message, false);
    }
}
