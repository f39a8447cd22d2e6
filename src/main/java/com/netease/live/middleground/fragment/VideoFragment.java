/*
 * Plays either a live session's trailer or one recorded video in a YunxinPlayer, chosen from the
 * fragment arguments, and passes lifecycle, back-press and configuration events on to the player.
 * When a video is given, watch time is measured from init to onDestroy and sent, with the playback
 * position, to the SDK's StudyCallback if one is set.
 */
package com.netease.live.middleground.fragment;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FragmentUtils;
import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.R;
import com.netease.live.middleground.base.BaseFragment;
import com.netease.live.middleground.databinding.FragmentVideoBinding;
import com.netease.live.middleground.network.StudyCallback;
import com.netease.live.middleground.network.bean.LiveBaseInfoBean;
import com.netease.live.middleground.network.bean.LiveVideoInfo;
import com.netease.live.middleground.widget.YunxinPlayer;

public class VideoFragment extends BaseFragment<FragmentVideoBinding> implements FragmentUtils.OnBackClickListener {
    private LiveBaseInfoBean baseInfoBean;
    private LiveVideoInfo liveVideoInfo;
    /**
     * Wall-clock milliseconds when a recorded video started; it stays 0 for a trailer, and 0 skips
     * the study report.
     */
    private long startAt;
    /**
     * Trailer only: base info goes in under "live_base".
     */
    public static VideoFragment newInstance(LiveBaseInfoBean baseInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("live_base", baseInfoBean);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also stores the video under "live_video", which makes init play that video and record study
     * time.
     */
    public static VideoFragment newInstance(LiveBaseInfoBean baseInfoBean, LiveVideoInfo videoInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("live_base", baseInfoBean);
        bundle.putParcelable("live_video", videoInfo);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void init() {
        // A missing bundle, key or base info ends setup early, leaving the player uninitialised.
        if (getArguments() == null) {
            return;
        }

        if (!getArguments().containsKey("live_base")) {
            return;
        }

        baseInfoBean = getArguments().getParcelable("live_base");
        if (baseInfoBean == null) {
            return;
        }

        if (getArguments().containsKey("live_video")) {
            liveVideoInfo = getArguments().getParcelable("live_video");
        }
        // Without a video, the trailer's URL and size come from the base info.
        if (liveVideoInfo == null) {
            getDataBinding().player.setVideoSize(baseInfoBean.getTrailer().getExtra().getVideoSize());
            getDataBinding().player.initPlayer(false, this.baseInfoBean.getTrailer().getExtra().getVideoUrl());
        } else {
            getDataBinding().player.setVideoSize(liveVideoInfo.getHighSize());
            getDataBinding().player.initPlayer(false, liveVideoInfo.getVideoUrl());
            startAt = System.currentTimeMillis();
        }

        getDataBinding().player.setLiveBaseInfo(baseInfoBean);
        getDataBinding().player.start();
        getDataBinding().player.setPortraitShowTopControl(true);
        getDataBinding().player.setListener(new YunxinPlayer.PlayerListener() {

        });
    }

    @Override
    public boolean onBackClick() {
        return getDataBinding().player.onBackClick();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDataBinding().player.configurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Example: started 95,400 ms ago at position 62,000 ms reports 95 s studied and 62 s last
        // position; integer division truncates both before the int cast.
        if (startAt != 0) {
            long study = System.currentTimeMillis() - startAt;
            long lastStudyTime = getDataBinding().player.getCurrentPosition();
            long videoId = liveVideoInfo != null ? liveVideoInfo.getVideoId() : 0;
            StudyCallback callback = LiveSdk.getInstance().getStudyCallback();
            if (callback != null)
                callback.onStudyRecord((int)(study / 1000), (int)(lastStudyTime / 1000), videoId);
        }
        // Release comes after the report, because the report reads the player's current position.
        getDataBinding().player.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDataBinding().player.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        getDataBinding().player.stop();
    }
}
