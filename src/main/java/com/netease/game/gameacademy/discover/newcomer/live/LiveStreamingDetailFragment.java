/*
 * Shows a live stream's detail screen: a live view above a pager whose first page is an author
 * page and whose other pages are question pages. init builds the pager, then loadPlayUrl requests
 * the mobile play url for the live's channel and binds it, with the start and end times, into the
 * live view; a live without a channel is bound with an empty url and marked ended. Callbacks from
 * the live view retry loading, switch to replay playback parsed from the live's replay JSON, mark
 * the child pages ended, and start or finish study records. The child pages receive the view model
 * and the live bean once the adapter has created both of them.
 */
package com.netease.game.gameacademy.discover.newcomer.live;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import aria.apache.commons.net.ftp.FTPReply;

import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.live.LiveInfo;
import com.netease.game.gameacademy.base.live.LiveListener;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.LiveService;
import com.netease.game.gameacademy.base.network.bean.course.VideoInfo;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveUrlBean;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.StudyRecordHelper;
import com.netease.game.gameacademy.base.video.VideoActionListener;
import com.netease.game.gameacademy.base.video.VideoCacheManager;
import com.netease.game.gameacademy.base.video.VideoSetting;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentLiveStreamingDetailBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LiveStreamingDetailFragment extends BaseFragment<FragmentLiveStreamingDetailBinding> {

    /**
     * Filled by the generated injector from the "live_id" argument; only the sign-in request uses
     * it, while the study records, the detail reload and the cache lookups use liveBean.getId().
     */
    public long liveId;
    private LiveStreamingViewModel viewModel;
    LiveBean.ObjectBean liveBean;
    LiveStreamingAdapter adapter;
    /**
     * Replay entries handed to the video view; ReplayStudyRecorder indexes this list by the
     * player's current position.
     */
    List<com.netease.game.gameacademy.base.video.VideoInfo> videoInfos = new ArrayList<>();
    /**
     * paused stays true until a replay starts. studyRecorded marks that the current playback's
     * record is already finished, so a later pause or interruption does not finish it again and a
     * resume reopens it.
     */
    boolean paused = true;
    boolean studyRecorded = false;
    /**
     * Set when there is no channel or when the live ends; getItem reads it to mark pages ended
     * that are created after that moment.
     */
    boolean liveEnded;
    private VideoInfo.Videos replayVideos;


    /**
     * Both setters must run before init, since loadPlayUrl dereferences liveBean and, when a
     * channel exists, rejects a null viewModel.
     */
    public void setLiveBean(LiveBean.ObjectBean liveBean) {
        this.liveBean = liveBean;
    }

    public void setViewModel(LiveStreamingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_streaming_detail;
    }

    @Override
    public void init() {
        // The length of this array sets the pager's page count.
        String[] titles = getResources().getStringArray(R.array.live_streaming_vp_title);
        adapter = new LiveStreamingAdapter(getChildFragmentManager(), titles);
        getDataBinding().viewPager.setAdapter(adapter);
        getDataBinding().tabLayout.setViewPager(getDataBinding().viewPager);

        // Binds the live view from the bean already set through setLiveBean.
        loadPlayUrl();

        getDataBinding().liveView.setLiveListener(new LiveViewListener(this));

        ((Activity) getContext()).getWindow().setBackgroundDrawableResource(R.color.black);
    }

    // Fetches the live details first when no channel is known yet, then loads the play url
    static void loadLiveBean(LiveStreamingDetailFragment fragment) {
        if (fragment.liveBean.getChannel() == null) {
            // The observer is tied to this fragment's lifecycle; each non-null emission replaces
            // liveBean and calls loadPlayUrl again.
            LiveStreamingRepository.getInstance().loadLive(fragment.liveBean.getId())
                    .observe(fragment, new LiveBeanObserver(fragment));
        } else {
            fragment.loadPlayUrl();
        }
    }

    /**
     * Copies the parent's viewModel into every page the adapter has created so far; it does
     * nothing while no page exists.
     */
    static void propagateViewModel(LiveStreamingDetailFragment parnet) {
        if (parnet.adapter.getFragments() != null && parnet.adapter.getFragments().size() > 0) {
            for (LiveStreamingBaseFragment fragment : parnet.adapter.getFragments()) {
                fragment.viewModel = parnet.viewModel;
            }
        }
    }

    /**
     * Pages get the bean as it is at this call; a bean that LiveBeanObserver swaps in later is not
     * pushed to them by this class.
     */
    static void propagateLiveBean(LiveStreamingDetailFragment parnet, LiveBean.ObjectBean liveBean) {
        if (parnet.adapter.getFragments() != null && parnet.adapter.getFragments().size() > 0) {
            for (LiveStreamingBaseFragment fragment : parnet.adapter.getFragments()) {
                fragment.liveObject = liveBean;
            }
        }
    }

    /**
     * Marks every created page ended; getItem calls it when the live ended before the pages
     * existed.
     */
    static void refreshChildren(LiveStreamingDetailFragment parnet) {
        if (parnet.adapter.getFragments() != null && parnet.adapter.getFragments().size() > 0) {
            for (LiveStreamingBaseFragment fragment : parnet.adapter.getFragments()) {
                fragment.markEnded();
            }
        }
    }

    /**
     * Each call creates a new LiveData for the url result and observes it with this fragment's
     * lifecycle. The channel's ccId is sent as its decimal string, so a ccId of 12345 is requested
     * as "12345".
     */
    final void loadPlayUrl() {
        if (liveBean.getChannel() != null) {
            String ccId = String.valueOf(liveBean.getChannel().getCcId());
            // Throws NullPointerException before any request is sent if setViewModel was not
            // called.
            Objects.requireNonNull(viewModel);
            LiveStreamingRepository repository = LiveStreamingRepository.getInstance();
            MutableLiveData<LiveUrlBean.ObjectBean> data = new MutableLiveData<>();
            FTPReply.subscribe(HttpUtils.getRetrofit().create(LiveService.class).getLiveUrl(ccId),
                    new LiveStreamingRepository.LiveUrlResult(repository, data), new LiveStreamingRepository.LiveUrlError(repository, data));
            data.observe(this, bean -> {
                // A null result skips binding, so the live view keeps whatever info it had before.
                if (bean != null) {
                    String url = bean.getMobileUrl();
                    bindLiveInfo(url);
                }
            });
        } else {
            // With no channel the times and the replay flag are still bound, with an empty url,
            // and liveEnded is set so that pages created afterwards are marked ended.
            bindLiveInfo("");
            liveEnded = true;
        }
    }

    /**
     * Builds a fresh LiveInfo from the current liveBean on every call; replay availability comes
     * from isSupportReplay.
     */
    private void bindLiveInfo(String url) {
        LiveInfo liveInfo = new LiveInfo();
        liveInfo.setStartTime(liveBean.getStartTime());
        liveInfo.setEndTime(liveBean.getEndTime());
        liveInfo.setUrl(url);
        liveInfo.setReplayAvailable(liveBean.isSupportReplay());
        getDataBinding().liveView.setLiveInfo(liveInfo);
    }

    /**
     * Both players receive every configuration change, whichever of them is currently visible.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDataBinding().liveView.handleConfigurationChanged(newConfig);
        getDataBinding().videoView.handleConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the live's study record with 0 as the second argument, the same value that
        // onLiveEnd passes.
        StudyRecordHelper.finishRecord(liveBean.getId(),0);
        getDataBinding().liveView.disableOrientationListener();
        getDataBinding().videoView.disableOrientationListener();
    }

    /**
     * Keeps its own list of the pages it created, so that shared state can be handed to them
     * later.
     */
    public class LiveStreamingAdapter extends FragmentPagerAdapter {

        private String[] titles;
        /**
         * Grows by one entry on each getItem call, in creation order.
         */
        private List<LiveStreamingBaseFragment> fragments;

        public LiveStreamingAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            fragments = new ArrayList<>();
            this.titles = titles;
        }

        public List<LiveStreamingBaseFragment> getFragments() {
            return fragments;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            LiveStreamingBaseFragment fragment;
            // Position 0 gets the author page; every other position gets a question page.
            if (position == 0) {
                fragment = new LiveStreamingDetailAuthorFragment();
            } else {
                fragment = new LiveStreamingDetailQuestionFragment();
            }
            fragments.add(fragment);
            // Once both pages exist, hand them the shared state
            if (fragments.size() >= 2) {
                propagateViewModel(LiveStreamingDetailFragment.this);
                propagateLiveBean(LiveStreamingDetailFragment.this, liveBean);
                // onLiveEnd only reaches pages that existed when it fired, so pages created after
                // the end are marked here.
                if (liveEnded) {
                    refreshChildren(LiveStreamingDetailFragment.this);
                }
            }
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * The replay player pauses and resumes together with the fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        getDataBinding().videoView.pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDataBinding().videoView.resumePlayer();
    }

    /**
     * Switches from live to replay: the live view is hidden and removed from its parent, the video
     * view is shown with a study-record listener, and the replay JSON is parsed as a single Videos
     * object. A parsed object becomes one entry at sort order 0, and the settings are applied
     * before the list is handed to the player. Empty content leaves the video view shown with no
     * videos, parse errors are printed and swallowed, and each call appends one more entry to
     * videoInfos.
     */
    static void loadReplayVideos(LiveStreamingDetailFragment fragment) {
        fragment.getDataBinding().liveView.setVisibility(View.GONE);
        fragment.getDataBinding().videoParent.removeView(fragment.getDataBinding().liveView);
        fragment.getDataBinding().videoView.setVisibility(View.VISIBLE);
        fragment.getDataBinding().videoView.setVideoActionListener(new ReplayStudyRecorder(fragment));

        String content = fragment.liveBean.getReplayContent();
        try {
            if (!TextUtils.isEmpty(content)) {
                fragment.replayVideos = (VideoInfo.Videos) HttpUtils.getGson().fromJson(content,
                        new ReplayVideosType(fragment).getType()
                );
                if (fragment.replayVideos != null) {
                    fragment.videoInfos.add(fragment.buildVideoInfo(fragment.replayVideos, 0));
                    if (fragment.videoInfos.size() > 0) {
                        fragment.configureVideoSetting();
                        fragment.getDataBinding().videoView.setVideoInfos(fragment.videoInfos);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the server's Videos fields onto the player's VideoInfo and marks the entry as clipped
     * and as a replay. The video id and file name come from liveBean, so cache lookups are keyed
     * on the live id.
     */
    private com.netease.game.gameacademy.base.video.VideoInfo buildVideoInfo(VideoInfo.Videos videos, int index) {
        com.netease.game.gameacademy.base.video.VideoInfo videoInfo = new com.netease.game.gameacademy.base.video.VideoInfo();
        videoInfo.setDuration(videos.getVideoId());
        videoInfo.setTitle(videos.getVideoName());
        videos.getVideoTime();
        videoInfo.setFilePath(videos.getCoverUrl());
        videoInfo.setHighSize(videos.getHighSize());
        videoInfo.setSuperSize(videos.getSuperSize());
        videoInfo.setClipped(true);
        videoInfo.setReplay(true);
        videoInfo.setTotalSize(videos.getOriginalSize());

        videoInfo.setNormalSize(videos.getNormalSize());
        videoInfo.setVideoId(liveBean.getId());
        videoInfo.setFileName(liveBean.getTitle());
        videoInfo.setSortOrder(index);
        int downloadStatus = 1;
        // The download state is 2 when the entry is cached, 1 when only a cache entity exists for
        // the live id and video id pair, and 0 otherwise; for example, an entry with an entity
        // that is not yet fully cached gets 1.
        if (VideoCacheManager.getInstance().isCached(videoInfo)) {
            // 已下载/缓存
            downloadStatus = 2;
        } else if (VideoCacheManager.getInstance().isEntityExist(liveBean.getId(), videos.getVideoId())) {
            downloadStatus = 1;
        } else {
            downloadStatus = 0;
        }
        videoInfo.setDownloadState(downloadStatus);
        videoInfo.buildUrls("https://api.service.example/", getContext());
        return videoInfo;
    }

    /**
     * Sharpness, fullscreen and mute come from the shared settings; subtitles are forced off,
     * looping on and auto-next off.
     */
    private void configureVideoSetting() {
        VideoSetting videoSetting = new VideoSetting();
        videoSetting.setSharpness(BlurBitmapUtil.getSettings().sharpness);
        videoSetting.setFullscreen(BlurBitmapUtil.getSettings().fullscreen);
        videoSetting.setMuted(BlurBitmapUtil.getSettings().muted);
        videoSetting.setSubtitleEnabled(false);
        videoSetting.setLooping(true);
        videoSetting.setAutoNext(false);
        getDataBinding().videoView.setVideoSetting(videoSetting);
    }

    /**
     * Routes the live view's callbacks to the owning fragment through a strong reference.
     */
    static class LiveViewListener implements LiveListener {
        final LiveStreamingDetailFragment owner;

        LiveViewListener(LiveStreamingDetailFragment fragment) {
            owner = fragment;
        }

        @Override
        public void onLiveEnd() {
            // adapter is null until init runs, so an early end skips the pages, although liveEnded
            // is still set.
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
            // Refetches the details when no channel is known yet; otherwise it reloads only the
            // play url.
            LiveStreamingDetailFragment.loadLiveBean(owner);
        }

        @Override
        public void onCacheClick() {
            // The cache button switches the screen to replay playback.
            LiveStreamingDetailFragment.loadReplayVideos(owner);
        }

        @Override
        public void onPlaybackStarted() {
            // The record starts on every playback start, but sign-in is sent only once the live view
            // reports the live has started; the result data has no observer.
            StudyRecordHelper.startRecord(owner.liveBean.getId(), true);
            if (owner.getDataBinding().liveView.isLiveTime()) {
                LiveStreamingRepository repository = LiveStreamingRepository.getInstance();
                // Sign-in uses the routed liveId, not liveBean.getId().
                long liveId = owner.liveId;
                Objects.requireNonNull(repository);
                MutableLiveData data = new MutableLiveData<>();
                FTPReply.subscribe(HttpUtils.getRetrofit().create(LiveService.class).liveSignIn(liveId), new LiveStreamingRepository.SignInResult(repository, data), new LiveStreamingRepository.IgnoreSignInError(repository));
            }
        }
    }

    static class LiveBeanObserver implements Observer {
        final LiveStreamingDetailFragment owner;

        LiveBeanObserver(LiveStreamingDetailFragment fragment) {
            owner = fragment;
        }

        @Override
        public void onChanged(@Nullable Object o) {
            // This is a raw Observer, so the emitted value is cast to LiveBean.ObjectBean here.
            LiveBean.ObjectBean data = (LiveBean.ObjectBean) o;
            // A null emission is ignored, which keeps the previous bean and leaves the url
            // unloaded.
            if (data != null) {
                owner.liveBean = data;
                owner.loadPlayUrl();
            }
        }
    }

    /**
     * Keeps one study record per replay playback. A start opens the record and clears both flags;
     * a pause or an interruption while playing finishes it once and sets studyRecorded; a resume
     * while playing reopens it when it was finished; a stop sets paused and always finishes it.
     * Trace: start, pause (finish), pause (skipped), resume (start), stop (finish).
     */
    static class ReplayStudyRecorder implements VideoActionListener {
        final LiveStreamingDetailFragment owner;

        ReplayStudyRecorder(LiveStreamingDetailFragment fragment) {
            owner = fragment;
        }

        @Override
        public void onPlayPrepared() {
        }

        @Override
        public void onPlayCompleted() {
        }

        @Override
        public void onEnterFullscreen() {
        }

        @Override
        public void onExitFullscreen() {
        }

        @Override
        public void onPlayError() {
        }

        @Override
        public void onPlayPaused() {
            if (!owner.paused && !owner.studyRecorded) {
                // The player's getCurrentPosition value is used as an index into videoInfos, so it
                // must be below the list's size or get throws.
                StudyRecordHelper.finishRecord(owner.liveBean.getId(), owner.videoInfos.get(owner.getDataBinding().videoView.getCurrentPosition()).getDuration());
                owner.studyRecorded = true;
            }
        }

        @Override
        public void onPositionSelected(int index) {
        }

        @Override
        public void onPlayStopped() {
            owner.paused = true;
            // Unlike pause and interruption, this finishes the record without checking
            // studyRecorded and leaves the flag unchanged.
            StudyRecordHelper.finishRecord(owner.liveBean.getId(), owner.videoInfos.get(owner.getDataBinding().videoView.getCurrentPosition()).getDuration());
        }

        @Override
        public void onPlayStarted() {
            owner.paused = false;
            owner.studyRecorded = false;
            StudyRecordHelper.startRecord(owner.liveBean.getId(), true);
        }

        @Override
        public void onPlayResumed() {
            // Only a record that a pause or an interruption has closed is reopened, so a resume
            // before any pause starts no duplicate record.
            if (!owner.paused && owner.studyRecorded) {
                owner.studyRecorded = false;
                StudyRecordHelper.startRecord(owner.liveBean.getId(), true);
            }
        }

        @Override
        public void onPlayInterrupted() {
            if (!owner.paused && !owner.studyRecorded) {
                owner.studyRecorded = true;
                StudyRecordHelper.finishRecord(owner.liveBean.getId(), owner.videoInfos.get(owner.getDataBinding().videoView.getCurrentPosition()).getDuration());
            }
        }
    }

    /**
     * A TypeToken subclass, so Gson receives the VideoInfo.Videos type.
     */
    static class ReplayVideosType extends TypeToken<VideoInfo.Videos> {
        ReplayVideosType(LiveStreamingDetailFragment fragment) {
        }
    }
}
