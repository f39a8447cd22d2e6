/*
 * Hosts a video player above a pager of course pages and passes user actions from those pages on
 * to the hosting activity's listener. init builds the player settings from shared settings and
 * wires the pager adapter and tab listener when a course is present. When there is no network, it
 * plays locally cached videos instead. Study records go through StudyRecordHelper: the visibility
 * callbacks and the player's play and pause callbacks share the visible2 and recording flags, so
 * progress saves and pause saves alternate. lastPosition holds the player position taken at the
 * last pause save and feeds the next progress save.
 */
package com.netease.game.gameacademy.course.details;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.StudyRecordHelper;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.video.VideoActionListener;
import com.netease.game.gameacademy.base.video.VideoInfo;
import com.netease.game.gameacademy.base.video.VideoSetting;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.FragmentVideoCourseBinding;
import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pager adapter receives this instance, so pages it creates can call the request methods
 * below.
 */
public class VideoCourseFragment extends CourseDetailFragment<FragmentVideoCourseBinding> implements OnFragmentInteractionListener {
    /**
     * Set only in onAttach, and only when the context implements the interface; every forwarding
     * method checks it for null, so requests are dropped without it.
     */
    CourseDetailInteractionListener listener;
    /**
     * init adds a single title, so the last page index is 0, which onPageSelected compares
     * against.
     */
    List<String> titles = new ArrayList<>();

    @Override
    public void setVideoInfoList(List<VideoInfo> videoInfoList) {
        // Passes the inherited index so playback starts at that entry of the list.
        getDataBinding().videoView.setVideos(videoInfoList, this.getIndex());
    }

    @Override
    public void refreshData() {
        // Relies on init having installed the adapter, which it does only when courseBean is
        // non-null.
        VideoCourseIntroductionFragment videoCourseIntroductionFragment = ((VideoCourseDetailsPagerAdapter) getDataBinding().courseVideoVp.getAdapter()).getIntroductionFragment();
        if (videoCourseIntroductionFragment != null) {
            videoCourseIntroductionFragment.refreshData();
        }
    }

    @Override
    public void setVideoCaches(List<VideoCacheEntity> videoCaches) {
        // Only stored here; init's offline branch reads it, so it affects playback only if set
        // before init runs.
        this.videoCaches = videoCaches;
    }

    @Override
    public void onRefreshRequested() {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void onShareRequested() {
        if (listener != null) {
            listener.onShare();
        }
    }

    @Override
    public void onCommentRequested() {
        if (listener != null) {
            listener.onCommentClick();
        }
    }

    @Override
    public void onCollectRequested() {
        if (listener != null) {
            listener.onCollect();
        }
    }

    @Override
    public void onBuyRequested() {
        if (listener != null) {
            listener.onBuy();
        }
    }

    /**
     * Kept apart from the inherited visible flag; it starts true, and the recording gates act only
     * while it is false.
     */
    private boolean visible2 = true;

    /**
     * Saves course, type, live flag, video length, lastPosition plus one and elapsed video time.
     * Exceptions are printed so a failed save does not stop playback. Example: a pause at 30000
     * stores lastPosition 30000, and the next save passes 30001.
     */
    private void saveStudyProgress() {
        try {
            VideoInfo videoInfo = getDataBinding().videoView.getVideoInfo();
            if (videoInfo != null) {
                StudyRecordHelper.saveCourseRecord(this.courseBean,
                        courseType,
                        isLive,
                        videoInfo.getDuration(),
                        lastPosition + 1,
                        getDataBinding().videoView.getVideoTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts a record for the course, then captures the player position for the next progress
     * save.
     */
    private void savePausePosition() {
        if (courseBean != null) {
            StudyRecordHelper.startRecord(courseBean.getId(), false);
        }
        lastPosition = getDataBinding().videoView.getCurrentPosition();
    }

    /**
     * True between a progress save and the next pause save, so each play or pause transition while
     * hidden writes once.
     */
    private boolean recording = false;

    @Override
    public void onStudyStarted() {
        // Example: while hidden with recording false, this saves progress and sets recording; a
        // second call does nothing until onVideoPaused clears it.
        if (!visible2 && !recording) {
            saveStudyProgress();
            recording = true;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_course;
    }

    @Override
    public void onFragmentShown() {
        // Showing always saves progress and leaves recording as it is.
        visible2 = true;
        saveStudyProgress();
    }

    @Override
    public void onFragmentHidden() {
        visible2 = false;
        // Clearing recording lets the next play or study start save progress again.
        recording = false;
        savePausePosition();
    }

    @Override
    public void init() {
        titles.add(getString(R.string.video_introduction));
        // The tab strip stays hidden because there is only one title.
        getDataBinding().courseVideoTabLayout.setVisibility(View.GONE);
        VideoSetting videoSetting = new VideoSetting();
        videoSetting.setSharpness(BlurBitmapUtil.getSettings().sharpness);
        videoSetting.setFullscreen(BlurBitmapUtil.getSettings().fullscreen);
        videoSetting.setMuted(BlurBitmapUtil.getSettings().muted);
        videoSetting.setLandscape(visible);
        // Live courses loop with no auto-advance and no subtitles; recorded courses do the
        // opposite.
        videoSetting.setLooping(isLive);
        videoSetting.setAutoNext(!isLive);
        if (courseBean != null) {
            // The returned progress is not used here.
            StudyRecordHelper.getStudyProgress(courseBean.getId(), 1);
        }
        videoSetting.setSubtitleEnabled(!isLive);

        getDataBinding().videoView.setVideoSetting(videoSetting);
        if (courseBean != null) {
            VideoCourseDetailsPagerAdapter courseDetailsPagerAdapter = new VideoCourseDetailsPagerAdapter(getContext(), getChildFragmentManager(), titles, courseBean, courseType, authorInfos, isLive, this);
            getDataBinding().courseVideoVp.setAdapter(courseDetailsPagerAdapter);
            // Keeps up to two pages on each side alive while swiping.
            getDataBinding().courseVideoVp.setOffscreenPageLimit(2);
            getDataBinding().courseVideoTabLayout.setViewPager(getDataBinding().courseVideoVp);
            getDataBinding().courseVideoVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Teachers on a live course always report tab 8. Otherwise the last page
                    // reports 8 and other pages report 0; with one title, page 0 is the last page
                    // and reports 8.
                    if (isLive && UserManager.getInstance().hasTeacherRole()) {
                        if (listener != null) {
                            listener.onTabSelected(8);
                        }
                    } else if (i == titles.size() - 1) {
                        if (listener != null) {
                            listener.onTabSelected(8);
                        }
                    } else {
                        if (listener != null) {
                            listener.onTabSelected(0);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
        // Without a network connection, play the locally cached videos
        if (!CommonUtils.isNetworkConnected(getContext())) {
            // Builds one VideoInfo per cache entry, with the cached course id as video id and the
            // cached name as title, then starts at getProgress.
            if (videoCaches != null && videoCaches.size() > 0) {
                ArrayList<VideoInfo> list = new ArrayList<VideoInfo>();
                for (VideoCacheEntity videoCache : videoCaches) {
                    VideoInfo info = new VideoInfo();
                    info.setDuration(videoCache.getVideoId());
                    info.setTitle(videoCache.getVideoName());
                    info.buildUrls("https://service.example/", App.getAppContext());
                    info.setVideoId(videoCache.getCourseId());
                    info.setDuration(videoCache.getVideoId());
                    list.add(info);
                }
                getDataBinding().videoView.setVideosByVideoId(list, getProgress());
            }
        }
    }

    @Override
    public void onVideoPaused() {
        // Mirrors onVideoPlaying: only a pause after a recorded start while hidden saves the
        // position, so repeated pauses write once.
        if (!visible2 && recording) {
            recording = false;
            savePausePosition();
        }
    }

    @Override
    public void onVideoPlaying() {
        if (!visible2 && !recording) {
            recording = true;
            saveStudyProgress();
        }
    }

    @Override
    public void setVideoActionListener(VideoActionListener videoActionListener) {
        getDataBinding().videoView.setVideoActionListener(videoActionListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CourseDetailInteractionListener) {
            listener = (CourseDetailInteractionListener) context;
        }
    }

    @Override
    public boolean onBackPressed() {
        // The player's result tells the caller whether the back press was used to leave full
        // screen.
        return getDataBinding().videoView.exitFullScreen();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape turns full screen on; any other orientation turns it off.
        getDataBinding().videoView.setFullScreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDataBinding().videoView.disableOrientationListener();
        // Clearing the listener stops the player from calling back after destroy.
        getDataBinding().videoView.setVideoActionListener(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player pauses and resumes with the fragment's lifecycle.
        getDataBinding().videoView.pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDataBinding().videoView.resumePlayer();
    }

    @Override
    public void selectPosition(int position) {
        getDataBinding().videoView.setSelectPosition(position);
    }

    @Override
    public int getPlaybackPosition() {
        return getDataBinding().videoView.getCurrentPosition();
    }

    /**
     * Starts at 0, so a progress save made before any pause passes 1.
     */
    private int lastPosition = 0;
}
