package com.netease.game.gameacademy.base.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import aria.apache.commons.net.ftp.FTPReply;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.flutter.GamePigeon;
import com.netease.game.gameacademy.base.flutter.ShareUtils;
import com.netease.live.middleground.network.IShareCallBack;
import com.netease.live.middleground.network.bean.LiveBaseInfoBean;

/**
 * shareType picks the target: 1 WeChat session, 2 WeChat timeline, 3 QQ, 4 Weibo. Any other value
 * loads the image but shares nothing.
 */
class YunxinLiveUtils$AcademyShareCallback implements IShareCallBack {
    int shareType = 0;

    public YunxinLiveUtils$AcademyShareCallback(int shareType) {
        this.shareType = shareType;
    }

    @Override
    public void onShare(final LiveBaseInfoBean info) {
        // Falls back to the bundled icon when the live has no cover URL.
        FTPReply.u0(ActivityUtils.getTopActivity()).asBitmap().
                load(TextUtils.isEmpty(info.getCoverUrl()) ?
                        R.drawable.base_icon_copy : info.getCoverUrl()).
                into(new SimpleTarget<Bitmap>(120, 120) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The target size is only a request, so the bitmap is scaled to exactly
                        // 120x120 before it is encoded as the thumbnail.
                        Bitmap resourceBitmap = Bitmap.createScaledBitmap(resource, 120, 120, true);
                        GamePigeon.ShareConfiguration shareConfiguration = new GamePigeon.ShareConfiguration();
                        shareConfiguration.setShareTitle(info.getTitle());
                        shareConfiguration.setShareDesc(info.getIntro());
                        shareConfiguration.setImageByteArray(BitmapUtil.bitmapToBytes(resourceBitmap, true));
                        shareConfiguration.setTargetUrl(BitmapUtil.buildShareLink(info.getLiveNo(), 99));
                        shareConfiguration.setImageUrl(info.getCoverUrl());
                        shareConfiguration.setShareType(0L);

                        if (shareType == 1) {
                            ShareUtils.INSTANCE.shareWechatSession(ActivityUtils.getTopActivity(), shareConfiguration);
                        } else if (shareType == 2) {
                            ShareUtils.INSTANCE.shareWechatTimeline(ActivityUtils.getTopActivity(), shareConfiguration);
                        } else if (shareType == 3) {
                            ShareUtils.INSTANCE.shareToQq(ActivityUtils.getTopActivity(), shareConfiguration);
                        } else if (shareType == 4) {
                            ShareUtils.INSTANCE.shareWeibo(ActivityUtils.getTopActivity(), shareConfiguration);
                        }
                    }
                });
    }
}
