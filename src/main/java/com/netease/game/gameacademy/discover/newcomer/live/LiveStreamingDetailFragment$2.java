package com.netease.game.gameacademy.discover.newcomer.live;

import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.live.LiveListener;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.LiveService;
import com.netease.game.gameacademy.base.utils.StudyRecordHelper;
import com.netease.game.gameacademy.find.databinding.FragmentLiveStreamingDetailBinding;

import java.util.Objects;

/**
 * Live view callbacks; every path reads owner.liveBean, so the bean must be set before the
 * listener fires.
 */
class LiveStreamingDetailFragment$2 implements LiveListener {
    final LiveStreamingDetailFragment owner;

    LiveStreamingDetailFragment$2(LiveStreamingDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onLiveEnd() {
        // Pages created so far are marked ended here; liveEnded covers pages the adapter creates
        // afterwards.
        if (owner.adapter != null && owner.adapter.getFragments().size() > 0) {
            for (LiveStreamingBaseFragment fragment : owner.adapter.getFragments()) {
                fragment.markEnded();
            }
        }
        owner.liveEnded = true;
        StudyRecordHelper.finishRecord(owner.liveBean.getId(), 0);
    }

    @Override
    public void onRetry() {
        // Refetches details when the channel is still null, otherwise only reloads the play url.
        LiveStreamingDetailFragment.loadLiveBean(owner);
    }

    @Override
    public void onCacheClick() {
        LiveStreamingDetailFragment.loadReplayVideos(owner);
    }

    @Override
    public void onPlaybackStarted() {
        // The record starts on every playback start, but sign-in is sent only once the live view
        // reports the live has started; the result data has no observer.
        StudyRecordHelper.startRecord(owner.liveBean.getId(), true);
        if (((FragmentLiveStreamingDetailBinding) owner.getDataBinding()).liveView.isLiveTime()) {
            LiveStreamingRepository repository = LiveStreamingRepository.getInstance();
            long liveId = owner.liveId;
            Objects.requireNonNull(repository);
            MutableLiveData data = new MutableLiveData<>();
            FTPReply.K(HttpUtils.getRetrofit().create(LiveService.class).liveSignIn(liveId), new LiveStreamingRepository$19(repository, data), new LiveStreamingRepository$20(repository));
        }
    }
}
