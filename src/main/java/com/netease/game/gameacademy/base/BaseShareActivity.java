package com.netease.game.gameacademy.base;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.flutter.GamePigeon;
import com.netease.game.gameacademy.base.flutter.ShareUtils;
import com.netease.game.gameacademy.base.repositories.StatisticsRepository;
import com.netease.game.gameacademy.base.utils.actionsheet.ShareActionSheet;

import java.io.ByteArrayOutputStream;

/**
 * A screen that shares what it shows: a web link (title, summary, cover image, target URL) or an
 * image, to WeChat friends or moments, QQ or Weibo (ShareUtils), from the share panel or a
 * screen's own buttons. A share from the panel of a known resource is counted (StatisticsRepository).
 */
public abstract class BaseShareActivity<T extends ViewDataBinding> extends BaseActivity<T> {

    private final GamePigeon.ShareConfiguration share = new GamePigeon.ShareConfiguration();
    /** The module the shared item comes from (course, NSHOW, ...), as the screen names it. */
    protected String shareModule;

    /** A web link to share. */
    public void setShareInfo(String module, String title, String desc, String imageUrl, String targetUrl) {
        shareModule = module;
        share.setShareType(0L);
        share.setShareTitle(title);
        share.setShareDesc(desc);
        share.setImageUrl(imageUrl);
        share.setTargetUrl(targetUrl);
    }

    public void setShareData(String module, String title, String desc, String imageUrl, String targetUrl) {
        setShareInfo(module, title, desc, imageUrl, targetUrl);
    }

    public void setShareContent(String module, String title, String desc, String imageUrl, String targetUrl) {
        setShareInfo(module, title, desc, imageUrl, targetUrl);
    }

    /** Sets the link the share panel offers (it opens from the screen's share button). */
    public void showShareDialog(String module, String title, String desc, String imageUrl, String targetUrl) {
        setShareInfo(module, title, desc, imageUrl, targetUrl);
    }

    /** An image to share instead of a link. */
    public void setShareImage(Bitmap image) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        share.setShareType(1L);
        share.setImageByteArray(bytes.toByteArray());
    }

    /** The share panel for what is set; resourceId/resourceType (-1 when none) name what is shared. */
    public void showSharePanel(View view, long resourceId, int resourceType) {
        if (resourceId > 0) {
            StatisticsRepository.getInstance().recordShare(resourceId, resourceType);
        }
        ShareActionSheet.showFromActivity(this, ShareActionSheet.createShareItems(
                this::shareToWechat, this::shareToMoments, this::shareToQQ, this::shareToWeibo), null);
    }

    public void onShareClick(View view, long resourceId, int resourceType) {
        showSharePanel(view, resourceId, resourceType);
    }

    public void onWebShareClick(View webView, long resourceId, int resourceType) {
        showSharePanel(webView, resourceId, resourceType);
    }

    public void shareWebPage(View webView, long resourceId, int resourceType) {
        showSharePanel(webView, resourceId, resourceType);
    }

    public void shareToWechat() {
        ShareUtils.INSTANCE.shareWechatSession(this, share);
    }

    public void shareToMoments() {
        ShareUtils.INSTANCE.shareWechatTimeline(this, share);
    }

    public void shareToWechatFriend() {
        shareToMoments();
    }

    public void shareToQQ() {
        ShareUtils.INSTANCE.shareToQq(this, share);
    }

    public void shareToQq() {
        shareToQQ();
    }

    public void shareToWeibo() {
        ShareUtils.INSTANCE.shareWeibo(this, share);
    }

    public void shareImageToFriend() {
        shareToWechat();
    }

    public void shareImageToTimeline() {
        shareToMoments();
    }

    /** QQ takes the image as a saved file. */
    public void shareSavedImage() {
        shareToQQ();
    }

    public void shareImageToFeed() {
        shareToWeibo();
    }

    /** The state view (no network, empty) over parent, with a retry when a retry text is given. */
    public void showStateView(Runnable retry, ViewGroup parent, int imageRes, int textRes, int retryTextRes) {
        showNoInternetView(retry, parent, imageRes, textRes, retryTextRes);
    }

    public void showErrorView(Runnable retry, ViewGroup parent, int imageRes, int textRes, int retryTextRes) {
        showNoInternetView(retry, parent, imageRes, textRes, retryTextRes);
    }

    /** false: the screen draws its own title bar and status bar colours. */
    public void setDefaultTitleBar(boolean useDefault) {
        setCustomStatusBar(!useDefault);
    }
}
