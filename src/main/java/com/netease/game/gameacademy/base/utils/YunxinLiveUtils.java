package com.netease.game.gameacademy.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import aria.apache.commons.net.ftp.FTPReply;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.flutter.GamePigeon;
import com.netease.game.gameacademy.base.flutter.ShareUtils;
import com.netease.game.gameacademy.base.network.bean.yxlive.YxImInfoBean;
import com.netease.game.gameacademy.base.network.bean.yxlive.YxLiveInfo;
import com.netease.game.gameacademy.base.repositories.YunxinLiveRepository;
import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.YunxinLiveActivity;
import com.netease.live.middleground.network.IShareCallBack;
import com.netease.live.middleground.network.bean.LiveBaseInfoBean;
import com.netease.live.middleground.network.bean.UserInfoBean;

/** The live room's entry: signs the live module in for a live (its token, the viewer's IM account) before the room opens. */
public class YunxinLiveUtils {

    /**
     * Loads the live's access token, the viewer's IM info and the co-streaming room, hands them and the login state to
     * LiveSdk, then opens the room. An error's message shows as a toast and no room opens.
     */
    public static void openLiveRoom(final Context context, final String liveNo) {
        YunxinLiveRepository.getInstance().loadLiveInfo(liveNo, new LiveCallback<YxLiveInfo>() {
            @Override
            public void onSuccess(YxLiveInfo info) {
                YxImInfoBean im = info.getYxImInfoBean();
                LiveSdk.getInstance().setAccessToken(info.getAccessTokenBean().getAccessToken())
                        .setImAccount(im.getAccid())
                        .setImPassword(im.getToken())
                        .setImUid(im.getUid())
                        .setUserInfoBean(new UserInfoBean().setUserId(im.getAccid())
                                .setUserName(im.getNickname()).setAvatarUrl(im.getAvatarUrl()))
                        .setLianmaiRoomInfo(info.getLianmaiRoomInfo());
                YunxinLiveActivity.start(context, liveNo);
                // after start: the join it makes is for the live start names
                LiveSdk.getInstance().notifyLoginIn(UserManager.getInstance().isLogin());
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Result of a live call: either the value, or an error code with a message.
     */
    public interface LiveCallback<T> {
        void onSuccess(T t);

        void onError(int code, String msg);
    }

    /**
     * shareType picks the target: 1 WeChat session, 2 WeChat timeline, 3 QQ, 4 Weibo. Any other value
     * loads the image but shares nothing.
     */
    static class AcademyShareCallback implements IShareCallBack {
        int shareType = 0;

        public AcademyShareCallback(int shareType) {
            this.shareType = shareType;
        }

        @Override
        public void onShare(final LiveBaseInfoBean info) {
            // Falls back to the bundled icon when the live has no cover URL.
            FTPReply.glide(ActivityUtils.getTopActivity()).asBitmap().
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
}
