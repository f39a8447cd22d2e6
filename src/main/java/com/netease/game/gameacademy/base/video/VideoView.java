/*
 * Wraps a CCPlayer in a custom view that plays a list of VideoInfo items with its own controls for
 * play and pause, seeking, sharpness, playback speed, item choice, download queueing and sharing.
 * Callers pass the list through setVideos or setVideosByVideoId. checkTrafficAndSelect may hold
 * playback behind a mobile-traffic prompt; after that, selectVideo resolves a URL for the current
 * sharpnessLevel and playUrl and startPlayback hand it to the player. Player callbacks arrive in
 * onPlayerEvent, which sets the shared playState field, starts a once-per-second progress loop on
 * the main-looper handler and carries out pending seeks. The portrait and fullscreen layouts share
 * one set of widget fields, which setFullScreen points at one layout or the other.
 */
package com.netease.game.gameacademy.base.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.netease.cc.ccplayerwrapper.CCPlayer;
import com.netease.cc.ccplayerwrapper.PlayerView;
import com.netease.cc.ccplayerwrapper.VideoConfig;
import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.VideoSpeedDialogBinding;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.study_history.StudyHistoryListBean;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.OnItemChildClickListener;
import com.netease.game.gameacademy.base.utils.StudyRecordHelper;
import com.netease.game.gameacademy.base.utils.ToastUtils;
import com.netease.game.gameacademy.base.widget.CustomDialog;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoView extends FullScreenActionView implements View.OnClickListener, IMediaPlayer.OnPlayerEventListener {
    private ImageView nextButton;
    private TextView hdText;
    private TextView selectText;
    /**
     * Playback state read by togglePlay, seekTo and setFullScreen: 0 until anything has played, 1
     * after player event 1, 2 after pausePlayer, and 3 after playUrl replaces a URL, after event 2
     * or after disableOrientationListener.
     */
    private int playState;
    private VideoSetting videoSetting;
    /**
     * Created lazily, in the same order of levels 2, 1, 0, by both sharpness popups and by the
     * connection listener. changeSharpness indexes it by list position, and each entry's auto flag
     * marks the level currently in use.
     */
    private List<SharpnessData> sharpnessList;
    CustomDialog speedDialog;
    /**
     * Filled in the constructor with 1.0, 1.25, 1.5 and 2.0. The compact speed button steps
     * through them in this order, and the fullscreen dialog lists them in the same order.
     */
    List<Float> speedList;
    /**
     * Backing list for the speed dialog's adapter. It is cleared and refilled each time the dialog
     * opens, so it always mirrors speedList.
     */
    private List speedItems;
    private LinearLayout trafficLayout;
    private TextView trafficText;
    private LinearLayout continueLayout;
    private TextView continueText;
    private ImageView playButton;
    private SeekBar seekBar;
    private TextView currentTimeText;
    private ImageView fullscreenButton;
    private LinearLayout bottomFullscreenLayout;
    private LinearLayout bottomLayout;
    private LinearLayout topLayout;
    private ImageView backButton;
    private ImageView shareButton;
    private TextView titleText;
    private PlayerView playerView;
    private ProgressBar loadingBar;
    private TextView coverText;
    private FrameLayout selectContainer;
    private LinearLayout statusLayout;
    private TextView statusRefreshText;
    private TextView statusText;
    private ImageView downloadButton;
    private TextView speedText;
    private TextView fullSpeedText;
    private AppCompatActivity hostActivity;
    private SeekBar.OnSeekBarChangeListener seekListener;
    CCPlayer player;
    Handler handler;
    private IjkMediaPlayer ijkPlayer;
    private DeviceBandwidthSampler bandwidthSampler;
    private ConnectionChangedListener connectionListener;
    /**
     * Current playback rate. It is compared by exact float equality with the speedList entries to
     * mark the selected dialog row and to find the next step, so it should only ever hold one of
     * those values.
     */
    float speed;
    /**
     * Duration and position in milliseconds, refreshed by the message-101 loop. playPosition is
     * also captured before a sharpness switch and reset to 0 when a new item is selected.
     */
    long videoDuration;
    long playPosition;
    private String currentUrl;
    VideoActionListener actionListener;
    /**
     * Sharpness level: 0 shows the SD label, 1 HD and 2 FHD (see getSharpnessId). It is 1 from the
     * constructor until setVideoSetting supplies a value.
     */
    private int sharpnessLevel;
    private List<VideoInfo> videoInfos;
    /**
     * Index into videoInfos of the item being played. getVideoInfo, playNext, updateNextButton and
     * the resume prompt all read it.
     */
    private int currentIndex;
    private String videoTitle;
    /**
     * Set by changeSharpness and consumed by the next player event 1, which seeks back to
     * playPosition and shows a toast naming the new level.
     */
    private boolean sharpnessChanging;
    /**
     * Seek requested while playState was 3; it is carried out and cleared at the end of the next
     * event 1 handling.
     */
    private boolean seekPending;
    private long seekTarget;
    /**
     * True only after the user pauses through togglePlay; while it is set, resumePlayer does
     * nothing, so outside resume calls cannot override a manual pause.
     */
    private boolean pausedByUser;
    /**
     * Once true, the traffic prompt in checkTrafficAndSelect is skipped; nothing in this class
     * sets it back to false.
     */
    boolean trafficConfirmed;
    /**
     * Mirrors whether the top and bottom bars are shown, so a single tap can toggle them.
     */
    private boolean controlsVisible;

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Shows the video_no_inter status overlay only when CommonUtils.b returns false, a
     * VideoSetting has been set and isLandscape is false; in every other case the overlay is
     * hidden. Called from the constructor, when videoSetting is still null, so that first call
     * always hides it.
     */
    public void checkNetwork() {
        if (!CommonUtils.b(this.getContext()) && this.videoSetting != null && !this.videoSetting.isLandscape()) {
            this.onAutoHide();
            this.statusLayout.setVisibility(View.VISIBLE);
            this.statusText.setText(R.string.video_no_inter);
            this.topLayout.setVisibility(View.VISIBLE);
        } else {
            this.hideStatus();
        }
    }

    // On a mobile network, asks for confirmation before playing unless already confirmed
    private void checkTrafficAndSelect(int position) {
        boolean useTraffic = BlurBitmapUtil.isMobileNetwork(this.getContext());
        boolean show = false;
        // The prompt is shown only when all three hold: BlurBitmapUtil.isMobileNetwork is true,
        // isMuted is false and the user has not confirmed yet. Otherwise the item is selected at
        // once.
        if (useTraffic && !this.videoSetting.isMuted() && !this.trafficConfirmed) {
            this.trafficLayout.setVisibility(View.VISIBLE);
            this.onAutoHide();
            // Passing 0 clears the cover text but keeps the cover visible behind the prompt.
            this.showCoverText(0);
            String size = this.getSharpnessSize();
            String text = this.getContext().getString(R.string.video_traffic_size, size);
            // An empty listener still makes the layout clickable, so taps on the prompt are
            // consumed instead of reaching the views beneath it.
            this.trafficLayout.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                }
            });
            this.trafficText.setText(text);
            // Only a tap on the text confirms. It records the confirmation, brings the controls
            // back, hides the prompt and selects the item that was requested.
            this.trafficText.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    VideoView.this.trafficConfirmed = true;
                    VideoView.this.showControls();
                    VideoView.this.trafficLayout.setVisibility(View.GONE);
                    VideoView.this.selectVideo(position);
                }
            });
            show = true;
        }
        if (!show) {
            this.selectVideo(position);
        }
    }

    /**
     * Picks the largest unit below the next threshold and prints two decimals, for example 1536
     * gives "1.50KB", 512 gives "512.00B" and 1048576 gives "1.00MB"; exactly 0 returns "0B"
     * without formatting.
     */
    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return df.format((double) size) + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024.0D) + "KB";
        } else {
            // Values from 1073741824 up are divided by 2^30 and shown in GB, for example
            // 3221225472 gives "3.00GB".
            return size < 1073741824 ? df.format((double) size / 1048576.0D) + "MB" : df.format((double) size / 1.073741824E9D) + "GB";
        }
    }

    /**
     * Truncates milliseconds to whole seconds and splits them into hours, minutes and seconds, for
     * example 3725000 gives "01:02:05" and 65000 gives "01:05", because the hour part is dropped
     * when it is zero. The fixed Locale keeps the digits the same on every device.
     */
    private String formatTime(long ms) {
        int seconds = (int) (ms / 1000L);
        int secs = seconds % 60;
        int mins = seconds / 60 % 60;
        int hours = seconds / 3600;
        return hours > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", hours, mins, secs) : String.format(Locale.CHINA, "%02d:%02d", mins, secs);
    }

    private void hideStatus() {
        this.statusLayout.setVisibility(View.GONE);
    }

    /**
     * Points the shared widget fields at the portrait layout's views and wires their listeners. It
     * runs from the constructor and from setFullScreen(false); backButton and shareButton must
     * already be set because bindClickListeners uses them.
     */
    private void bindViews() {
        this.playButton = this.findViewById(R.id.play);
        this.seekBar = this.findViewById(R.id.progress);
        this.currentTimeText = this.findViewById(R.id.current);
        this.fullscreenButton = this.findViewById(R.id.fullscreen);
        this.nextButton = this.findViewById(R.id.next);
        this.hdText = this.findViewById(R.id.hd);
        this.selectText = this.findViewById(R.id.select);
        this.bindClickListeners();
        this.seekBar.setOnSeekBarChangeListener(this.seekListener);
    }

    /**
     * Routes every control to onClick, which tells portrait and fullscreen views apart by id.
     */
    private void bindClickListeners() {
        this.playButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.fullscreenButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.hdText.setOnClickListener(this);
        this.selectText.setOnClickListener(this);
    }

    /**
     * Moves to the next item through setSelectPosition, so the traffic check still applies. On the
     * last item it reports the end of the list to the listener instead.
     */
    private void playNext() {
        if (this.currentIndex < this.videoInfos.size() - 1) {
            this.setSelectPosition(this.currentIndex + 1);
        } else if (this.actionListener != null) {
            this.actionListener.onPlayListEnd();
        }
    }

    /**
     * Builds a VOD_URL config for currentUrl. The two branches differ only in that the looping
     * setting also attaches HttpUtils.getAuthHeaders.
     */
    private void startPlayback() {
        VideoConfig config;
        VideoConfig.VIDEO_TYPE type = VideoConfig.VIDEO_TYPE.VOD_URL;
        if (this.videoSetting != null && this.videoSetting.isLooping()) {
            VideoConfig.Builder builder = new VideoConfig.Builder();
            builder.u(type);
            builder.o(this.currentUrl);
            builder.h(false);
            builder.w(HttpUtils.getAuthHeaders());
            config = builder.c();
        } else {
            VideoConfig.Builder builder = new VideoConfig.Builder();
            builder.u(type);
            builder.o(this.currentUrl);
            builder.h(false);
            config = builder.c();
        }

        // These options are passed to player.l before the config goes to player.h; setSpeed sends
        // its own options through the same l call.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("cmd", 201);
            jsonObject.put("operation", 1);
            jsonObject.put("max-open-input-time", 10000000);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.player.l(jsonObject);
        this.player.h(config);
        // onPlayStart is reported as soon as the config has been handed over, before player event
        // 1 arrives.
        if (this.actionListener != null) {
            this.actionListener.onPlayStart();
        }
    }

    /**
     * The seek bar's maximum is the duration in milliseconds, so progress units are milliseconds;
     * it is reset on every update because the duration is re-read each second.
     */
    final void updateProgress(long position) {
        this.seekBar.setMax((int) this.videoDuration);
        this.seekBar.setProgress((int) position);
        this.updateTimeText(position);
    }

    /**
     * Clamps the elapsed part to the duration, for example position 61000 with duration 60000
     * shows "01:00/01:00".
     */
    private void updateTimeText(long position) {
        StringBuilder builder = (new StringBuilder()).append(this.formatTime(position > this.videoDuration ? this.videoDuration : position)).append("/").append(this.formatTime(this.videoDuration));
        this.currentTimeText.setText(builder.toString());
    }

    /**
     * In states 1 and 2 it seeks directly and updates the bar at once. In state 3 it restarts the
     * current item and defers the seek, and in state 0 the request is ignored.
     */
    final void seekTo(long position) {
        if (this.playState != 1 && this.playState != 2) {
            if (this.playState == 3) {
                // Stopped: restart the current video and seek once it is prepared
                this.seekPending = true;
                this.seekTarget = position;
                this.checkTrafficAndSelect(this.currentIndex);
            }
        } else {
            this.player.k(position);
            this.updateProgress(position);
        }
    }

    /**
     * A positive value is treated as a string resource; 0 or less clears the text. The cover is
     * made visible either way and is hidden again in player event 1.
     */
    private void showCoverText(int cover) {
        if (cover > 0) {
            this.coverText.setText(cover);
        } else {
            this.coverText.setText("");
        }

        this.coverText.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the list overlay from videoInfos. With fullscreenMode true, which the download
     * button uses, a tap queues the item for caching and redraws the rows. With false, which the
     * select button uses, a tap switches playback and closes the overlay.
     */
    private void showSelectList(final boolean fullscreenMode) {
        this.selectContainer.removeAllViews();
        View root = View.inflate(this.getContext(), R.layout.item_video_select, this.selectContainer);
        RecyclerView selectList = root.findViewById(R.id.video_select_rv);
        final MultiTypeAdapter adapter = new MultiTypeAdapter(this.videoInfos);
        adapter.register(VideoInfo.class, new VideoSelectionBinder(this.getContext(), fullscreenMode, new VideoSelectionListener() {
            @Override
            public void onItemSelected(int position) {
                if (fullscreenMode) {
                    VideoView.addCacheEntity(VideoView.this, VideoView.this.videoInfos.get(position));
                    adapter.notifyDataSetChanged();
                    return;
                }
                VideoView.this.setSelectPosition(position);
                VideoView.clearSelectContainer(VideoView.this);
            }
        }));
        selectList.setAdapter(adapter);
        selectList.setLayoutManager(new WrapLinearLayoutManager(this.getContext()));
        adapter.notifyDataSetChanged();
    }

    /**
     * Moves the selected flag to the new item, picks its URL at the current sharpnessLevel and
     * restarts playback. Landscape settings read getPlayUrl and others read getUrlAt.
     */
    final void selectVideo(int position) {
        this.trafficLayout.setVisibility(View.GONE);
        int oldSelectPosition = this.currentIndex;
        this.videoInfos.get(oldSelectPosition).setSelected(false);
        this.videoInfos.get(position).setSelected(true);
        VideoInfo videoItem = this.videoInfos.get(position);
        String urlWithSharpness;
        if (this.videoSetting.isLandscape()) {
            urlWithSharpness = videoItem.getPlayUrl(this.sharpnessLevel);
        } else {
            urlWithSharpness = videoItem.getUrlAt(this.sharpnessLevel);
        }

        // currentIndex must change before playUrl, because playUrl calls getVideoInfo, which uses
        // the index to fetch the video id for the cache lookup.
        this.currentIndex = position;
        this.playUrl(urlWithSharpness);
        // Reset only after playUrl, so each new item starts its position count at 0.
        this.playPosition = 0L;
        this.videoTitle = this.videoInfos.get(position).getTitle();
        if (this.fullScreen) {
            this.titleText.setText(this.videoTitle);
        }

        if (this.actionListener != null) {
            this.actionListener.onVideoSelected(position);
        }

        this.showCoverText(R.string.video_play);
    }

    /**
     * Shows the top bar and the bottom bar that matches the mode, then calls scheduleAutoHide from
     * the superclass, which can call onAutoHide later.
     */
    final void showControls() {
        this.controlsVisible = true;
        this.topLayout.setVisibility(View.VISIBLE);
        if (this.fullScreen) {
            this.bottomFullscreenLayout.setVisibility(View.VISIBLE);
        } else {
            this.bottomLayout.setVisibility(View.VISIBLE);
        }

        this.scheduleAutoHide();
    }

    /**
     * These three helpers add one size field across the whole list, so the traffic prompt shows
     * the total for every item at the chosen sharpness, not only the current one.
     */
    private long getAllHighSize() {
        long allSize = 0L;

        for (VideoInfo info : this.videoInfos) {
            allSize += info.getHighSize();
        }

        return allSize;
    }

    private long getAllNormalSize() {
        long allSize = 0L;

        for (VideoInfo info : this.videoInfos) {
            allSize += info.getNormalSize();
        }

        return allSize;
    }

    private long getAllSuperSize() {
        long allSize = 0L;

        for (VideoInfo info : this.videoInfos) {
            allSize += info.getSuperSize();
        }

        return allSize;
    }

    // Index into sharpnessList, which is ordered FHD (2), HD (1), SD (0)
    private int getCurrentSharpnessPosition() {
        // Maps the level to the row in sharpnessList, for example level 1 (HD) gives row 1 and
        // level 0 gives row 2. Any other level gives 0.
        int position = 0;
        if (this.sharpnessLevel == 0) {
            position = 2;
        } else if (this.sharpnessLevel == 1) {
            position = 1;
        } else if (this.sharpnessLevel == 2) {
            position = 0;
        }

        return position;
    }

    private int getLayoutId() {
        return R.layout.item_video_view;
    }

    private int getSharpnessId() {
        // Only 0 and 1 have their own labels; every other level, including unexpected ones, shows
        // the FHD label.
        int id;
        if (this.sharpnessLevel == 0) {
            id = R.string.video_SD;
        } else if (this.sharpnessLevel == 1) {
            id = R.string.video_HD;
        } else {
            id = R.string.video_FHD;
        }

        return id;
    }

    private String getSharpnessSize() {
        // Sharpness level 0 sums normal sizes, 1 high sizes and 2 super sizes; any other level
        // leaves the "0B" default.
        String size = "0B";
        if (this.sharpnessLevel == 0) {
            size = formatSize(this.getAllNormalSize());
        } else if (this.sharpnessLevel == 1) {
            size = formatSize(this.getAllHighSize());
        } else if (this.sharpnessLevel == 2) {
            size = formatSize(this.getAllSuperSize());
        }

        return size;
    }

    /**
     * Playing pauses and marks the pause as the user's. Paused clears that mark before
     * resumePlayer, which would otherwise refuse. State 0 starts currentUrl. State 3 is left to
     * seekTo and the item-selection paths.
     */
    private void togglePlay() {
        if (this.playState == 1) {
            this.pausedByUser = true;
            this.pausePlayer();
            this.setPlayViewStatus(true);
        } else if (this.playState == 2) {
            this.pausedByUser = false;
            this.resumePlayer();
            this.setPlayViewStatus(false);
        } else if (this.playState == 0) {
            this.playCurrent();
            this.setPlayViewStatus(false);
        }

    }

    private void updateNextButton() {
        // The "none" icon appears only on the last index; tapping next there still reaches
        // playNext, which reports the end of the list.
        if (this.currentIndex == this.videoInfos.size() - 1) {
            this.nextButton.setImageResource(R.drawable.icon_video_next_none);
        } else {
            this.nextButton.setImageResource(R.drawable.icon_video_next);
        }
    }

    /**
     * Builds a cache record from the item at the view's current sharpnessLevel and hands it to
     * VideoCacheManager. The record starts with cacheSize 0 and status -1, and its video count is
     * the size of the whole list.
     */
    static void addCacheEntity(VideoView view, VideoInfo item) {
        VideoCacheEntity videoCacheEntity = new VideoCacheEntity();
        videoCacheEntity.setTimeTag(System.currentTimeMillis());
        videoCacheEntity.setVideoUrl(item.getUrlAt(view.sharpnessLevel));
        videoCacheEntity.setVideoSharpness(view.sharpnessLevel);
        videoCacheEntity.setVideoName(item.getTitle());
        videoCacheEntity.setCacheSize(0L);
        videoCacheEntity.setVideoSize(item.getSizeAt(view.sharpnessLevel));
        videoCacheEntity.setStatus(-1);
        videoCacheEntity.setPosition(item.getSortOrder());
        videoCacheEntity.setVideoId(item.getDuration());
        videoCacheEntity.setCourseId(item.getVideoId());
        videoCacheEntity.setCourseTitle(item.getCourseTitle());
        videoCacheEntity.setFavoriteType(item.getCourseType());
        videoCacheEntity.setVideoCount(view.videoInfos.size());
        videoCacheEntity.setCoverUrl(item.getCoverUrl());
        videoCacheEntity.setCategoryId(item.getCategoryId());

        VideoCacheManager.getInstance().addEntity(videoCacheEntity);
    }

    /**
     * Static helper so the anonymous listeners can close whatever overlay is shown.
     */
    static void clearSelectContainer(VideoView view) {
        view.selectContainer.removeAllViews();
    }

    /**
     * Sets the button's selected state; callers pass true when paused or stopped and false while
     * playing, and the drawable's selector shows the icon for each state.
     */
    private void setPlayViewStatus(boolean showPlay) {
        this.playButton.setSelected(showPlay);
    }

    /**
     * Takes a position in sharpnessList, not a level. For example, switching from HD at 45 s to
     * position 2 (level 0) saves the position read from player.c as playPosition, restarts the
     * current item's SD URL and sets sharpnessChanging, so event 1 seeks back to that position and
     * reports the new label.
     */
    static void changeSharpness(VideoView view, int position) {
        int sharpnessLevel = view.sharpnessList.get(position).getLevel();
        if (view.sharpnessLevel != sharpnessLevel) {
            int oldPosition = view.getCurrentSharpnessPosition();
            view.playPosition = view.player.c();
            // The switch is skipped when the list is empty or currentIndex is beyond it. In that
            // case no state changes, not even the level.
            if (view.videoInfos.size() != 0 && view.currentIndex <= view.videoInfos.size() - 1) {
                view.playUrl(view.videoInfos.get(view.currentIndex).getUrlAt(sharpnessLevel));
                if (view.sharpnessList != null && view.sharpnessList.size() > 0) {
                    // Moves the auto flag from the old row to the new one so the popup highlights
                    // the active level next time.
                    view.sharpnessList.get(oldPosition).setAuto(false);
                    view.sharpnessList.get(position).setAuto(true);
                }

                view.showCoverText(R.string.video_changing_sharpness);
                // The level is stored only after playUrl, so the cover text and label follow the
                // switch that has already started.
                view.sharpnessLevel = sharpnessLevel;
                view.hdText.setText(view.getSharpnessId());
                view.sharpnessChanging = true;
            }
        }

    }

    /**
     * Cancels the progress loop and, if a player exists, calls player.n, sets state 3 and reports
     * onPlayStop. A non-empty URL is then rewritten through VideoCacheManager for the current
     * item's id and started.
     */
    public void playUrl(String url) {
        // URLs on the loopback address come from the local cache, so the status overlay is hidden
        // for them even if the device reports no network.
        if (url.contains("127.0.0.1")) {
            this.hideStatus();
        }

        // Stopping the 101 loop first prevents a second loop when event 1 later starts a new one.
        this.handler.removeMessages(101);
        if (this.player != null) {
            this.player.n();
            this.playState = 3;
            if (this.actionListener != null) {
                this.actionListener.onPlayStop();
            }
        }

        if (!TextUtils.isEmpty(url)) {
            this.currentUrl = url;
            this.currentUrl = VideoCacheManager.getInstance().getPlayUrl(this.currentUrl, this.getVideoInfo().getVideoId());
            this.startPlayback();
        }
    }

    /**
     * Only acts when a player exists; it does not check playState, so callers decide whether
     * pausing makes sense.
     */
    public void pausePlayer() {
        if (this.player != null) {
            this.player.g();
            this.playState = 2;
            if (this.actionListener != null) {
                this.actionListener.onPlayPause();
            }
        }
    }

    /**
     * Restarts whatever URL was last set through setUrl or playUrl, again routed through the cache
     * manager. It does nothing while currentUrl is empty, as it is after construction.
     */
    public void playCurrent() {
        if (!TextUtils.isEmpty(this.currentUrl)) {
            this.currentUrl = VideoCacheManager.getInstance().getPlayUrl(this.currentUrl, this.getVideoInfo().getVideoId());
            this.startPlayback();
        }
    }

    /**
     * Only resumes from state 2, and only when the pause did not come from the user, so outside
     * calls cannot undo a manual pause.
     */
    public void resumePlayer() {
        if (!this.pausedByUser) {
            if (this.player != null && this.playState == 2) {
                this.player.j();
                this.playState = 1;
                this.setPlayViewStatus(false);
                if (this.actionListener != null) {
                    this.actionListener.onPlayResume();
                }
            }

            // This runs even when nothing was resumed, as long as the view is fullscreen and not
            // paused by the user.
            if (this.fullScreen) {
                // Hides the navigation bar again in fullscreen.
                this.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }

        }
    }

    /**
     * Player events: 1 enters state 1 and starts the progress loop and bandwidth sampling, 2
     * enters state 3 and may advance, 100 shows the load-failed overlay, and 200 toggles the
     * loading spinner on extra 701 and 702. It always returns false.
     */
    @Override
    public boolean onPlayerEvent(int what, int extra, int playTime, Object params) {
        switch (what) {
            case 1:
                this.playState = 1;
                this.setPlayViewStatus(false);
                this.coverText.setVisibility(View.GONE);
                this.hideStatus();
                // One 101 message starts the loop; each handled message schedules the next after
                // 1000 ms until removeMessages(101) stops it.
                Message message = Message.obtain();
                message.what = 101;
                this.showControls();
                this.handler.sendMessage(message);
                JSONObject metaData = this.player.f();
                if (metaData != null) {
                    metaData.toString();
                }

                this.bandwidthSampler.startSampling();
                // A sharpness switch takes priority: the saved position is restored and the resume
                // offer below is skipped.
                if (this.sharpnessChanging) {
                    this.seekTo(this.playPosition);
                    this.sharpnessChanging = false;
                    ToastUtils.showText(this.getContext().getString(R.string.video_change_sharpness) + " " + this.getContext().getString(this.getSharpnessId()));
                } else if (this.videoSetting != null) {
                    VideoInfo info = this.videoInfos.get(this.currentIndex);
                    StudyHistoryListBean.StudyProgressData studyProgress = StudyRecordHelper.getStudyProgress(info.getVideoId(), info.getSortOrder() + 1);
                    // The stored record counts items from 1, so it applies only when videoNo
                    // equals sortOrder + 1; otherwise the watch time is treated as 0 and no offer
                    // appears.
                    final int videoWatchTime = studyProgress != null && studyProgress.videoNo == info.getSortOrder() + 1 ? studyProgress.videoWatchTime : 0;
                    if (videoWatchTime > 0) {
                        this.continueLayout.setVisibility(View.VISIBLE);
                        String description = this.getContext().getString(R.string.video_last_time, BlurBitmapUtil.formatDuration(videoWatchTime));
                        this.continueText.setText(description);
                        this.continueLayout.setOnClickListener(new OnClickListener() {
                            public void onClick(View v) {
                                VideoView.this.continueLayout.setVisibility(View.GONE);
                                // Watch time is in seconds and seekTo takes milliseconds, for
                                // example 75 becomes 75000.
                                VideoView.this.seekTo(videoWatchTime * 1000);
                            }
                        });
                        // The offer hides itself after 3000 ms whether or not the user tapped it.
                        this.handler.postDelayed(new Runnable() {
                            public void run() {
                                VideoView.this.continueLayout.setVisibility(View.GONE);
                            }
                        }, 3000L);
                    }
                }

                // Runs after the resume logic, so a seek requested while stopped wins over the
                // restored sharpness position.
                if (this.seekPending) {
                    this.seekPending = false;
                    this.seekTo(this.seekTarget);
                }

                this.updateNextButton();
                break;
            case 2:
                this.playState = 3;
                this.handler.removeMessages(101);
                this.setPlayViewStatus(true);
                // Automatic advance happens only when the setting's isFullscreen flag is on;
                // otherwise playback stays stopped on the finished item.
                if (this.videoSetting != null && this.videoSetting.isFullscreen()) {
                    this.playNext();
                }

                // On the last item the final position is kept, so setFullScreen and getVideoTime
                // still report it.
                if (this.currentIndex != this.videoInfos.size() - 1) {
                    this.playPosition = 0L;
                }

                this.bandwidthSampler.stopSampling();
                break;
            case 100:
                // Failure stops progress updates, shows the play icon and the top bar with the
                // failure text, and hides the bottom bars through onAutoHide.
                this.handler.removeMessages(101);
                this.setPlayViewStatus(true);
                this.statusLayout.setVisibility(View.VISIBLE);
                this.statusText.setText(R.string.video_load_failed);
                this.topLayout.setVisibility(View.VISIBLE);
                this.onAutoHide();
                this.bandwidthSampler.stopSampling();
                break;
            case 200:
                switch (extra) {
                    case 701:
                        this.loadingBar.setVisibility(View.VISIBLE);
                        break;
                    case 702:
                        this.loadingBar.setVisibility(View.GONE);
                }
        }

        return false;
    }

    /**
     * Replaces the whole list and starts the item at position, through the traffic check. A null
     * or empty list leaves everything unchanged apart from the network status check.
     */
    public void setVideos(List<VideoInfo> examples, int position) {
        this.checkNetwork();
        if (examples != null && examples.size() > 0) {
            this.videoInfos.clear();
            this.videoInfos.addAll(examples);
            this.checkTrafficAndSelect(position);
            // The connection listener is registered here, not in the constructor, so quality
            // changes are only acted on once a list has been set.
            ConnectionClassManager.getInstance().register(this.connectionListener);
        }

    }

    /**
     * Starts from the first item whose getDuration equals videoId, or from position 0 when none
     * matches. An empty list returns after the network status check.
     */
    public void setVideosByVideoId(List<VideoInfo> examples, long videoId) {
        this.checkNetwork();
        if (examples.size() <= 0) {
            return;
        }

        this.videoInfos.clear();
        this.videoInfos.addAll(examples);
        int position = 0;

        for (VideoInfo item : examples) {
            if (item.getDuration() == videoId) {
                position = examples.indexOf(item);
                break;
            }
        }

        this.checkTrafficAndSelect(position);
        ConnectionClassManager.getInstance().register(this.connectionListener);
    }

    /**
     * Tears playback down in order: it calls player.n and reports the stop, cancels the progress
     * loop, calls player.i and unregisters the connection listener.
     */
    @Override
    public void disableOrientationListener() {
        super.disableOrientationListener();
        if (this.player != null) {
            this.player.n();
            this.playState = 3;
            if (this.actionListener != null) {
                this.actionListener.onPlayStop();
            }
        }

        this.handler.removeMessages(101);
        if (this.player != null) {
            this.player.i();
        }

        ConnectionClassManager.getInstance().remove(this.connectionListener);
    }

    /**
     * Hides the top bar and the bottom bar of the current mode and records that the controls are
     * hidden.
     */
    @Override
    public void onAutoHide() {
        this.controlsVisible = false;
        this.topLayout.setVisibility(View.GONE);
        if (this.fullScreen) {
            this.bottomFullscreenLayout.setVisibility(View.GONE);
        } else {
            this.bottomLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Any open overlay in selectContainer is discarded before the superclass leaves fullscreen.
     */
    @Override
    public boolean exitFullScreen() {
        if (this.fullScreen) {
            this.selectContainer.removeAllViews();
        }

        return super.exitFullScreen();
    }

    /**
     * A double tap toggles play and closes any open overlay; it returns true so the gesture counts
     * as handled.
     */
    @Override
    public boolean handleDoubleTap(MotionEvent e) {
        this.togglePlay();
        this.selectContainer.removeAllViews();
        return true;
    }

    /**
     * A single tap closes overlays and flips the control bars, using controlsVisible rather than
     * reading view visibility.
     */
    @Override
    public boolean handleSingleTap(MotionEvent e) {
        this.selectContainer.removeAllViews();
        if (this.controlsVisible) {
            this.onAutoHide();
        } else {
            this.showControls();
        }

        return true;
    }

    /**
     * Handles the controls of both layouts. Play, next, hd and select each have a portrait id and
     * a fullscreen id, and both ids lead to the same action.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id != R.id.play && id != R.id.play_fullscreen) {
            if (id == R.id.back) {
                // Back in fullscreen closes overlays and requests portrait; outside fullscreen it
                // finishes the host activity.
                if (this.fullScreen) {
                    this.selectContainer.removeAllViews();
                    // Back in fullscreen returns to portrait; otherwise it closes the host activity.
                    this.hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    this.hostActivity.finish();
                }
            } else if (id == R.id.fullscreen) {
                // The fullscreen button hands the switch to updateOrientation in the superclass.
                this.updateOrientation();
            } else {
                View view;
                if (id == R.id.share) {
                    // In fullscreen, share opens an in-view panel whose four targets close the
                    // panel before reporting to the listener.
                    if (this.fullScreen) {
                        this.selectContainer.removeAllViews();
                        view = View.inflate(this.getContext(), R.layout.item_video_share, this.selectContainer);
                        view.findViewById(R.id.share_wechat).setOnClickListener(new OnClickListener() {
                            public void onClick(View v) {
                                VideoView.clearSelectContainer(VideoView.this);
                                if (VideoView.this.actionListener != null) {
                                    VideoView.this.actionListener.onShareWechat();
                                }

                            }
                        });
                        view.findViewById(R.id.share_wechat_friend).setOnClickListener(new OnClickListener() {
                            public void onClick(View v) {
                                VideoView.clearSelectContainer(VideoView.this);
                                if (VideoView.this.actionListener != null) {
                                    VideoView.this.actionListener.onShareWechatMoments();
                                }

                            }
                        });
                        view.findViewById(R.id.share_weibo).setOnClickListener(new OnClickListener() {
                            public void onClick(View v) {
                                VideoView.clearSelectContainer(VideoView.this);
                                if (VideoView.this.actionListener != null) {
                                    VideoView.this.actionListener.onShareWeibo();
                                }

                            }
                        });
                        view.findViewById(R.id.share_qq).setOnClickListener(new OnClickListener() {
                            public void onClick(View v) {
                                VideoView.clearSelectContainer(VideoView.this);
                                if (VideoView.this.actionListener != null) {
                                    VideoView.this.actionListener.onShareQQ();
                                }

                            }
                        });
                    } else if (this.actionListener != null) {
                        // Outside fullscreen, sharing is left entirely to the listener.
                        this.actionListener.onShare();
                    }
                } else if (id != R.id.next && id != R.id.next_fullscreen) {
                    if (id != R.id.hd && id != R.id.hd_fullscreen) {
                        if (id != R.id.select && id != R.id.select_fullscreen) {
                            if (id == R.id.status_refresh) {
                                // The refresh button checks CommonUtils.b again. If it still
                                // fails, the status overlay stays; otherwise the current item is
                                // restarted through the traffic check.
                                if (!CommonUtils.b(this.getContext())) {
                                    this.statusLayout.setVisibility(View.VISIBLE);
                                    this.statusText.setText(R.string.video_no_inter);
                                    this.topLayout.setVisibility(View.VISIBLE);
                                } else {
                                    this.hideStatus();
                                    this.checkTrafficAndSelect(this.currentIndex);
                                }
                            } else if (id == R.id.down_load) {
                                // The download button opens the item list in queueing mode.
                                this.showSelectList(true);
                            } else if (id == R.id.speed || id == R.id.speed_full) {
                                if (this.fullScreen) {
                                    // In fullscreen, speed opens a right-side dialog listing every
                                    // speed, with the current one marked.
                                    VideoSpeedDialogBinding bind = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.video_speed_dialog, null, false);
                                    if (this.speedItems == null) {
                                        this.speedItems = new ArrayList();
                                    }

                                    this.speedItems.clear();

                                    for (Float speedValue : this.speedList) {
                                        float f = speedValue;
                                        // Rows are marked selected by exact float equality with
                                        // the current speed.
                                        BottomDialogItemBean item = new BottomDialogItemBean(this.getContext().getString(R.string.video_speed, String.valueOf(f)), this.speed == f);
                                        this.speedItems.add(item);
                                    }

                                    MultiTypeAdapter adapter = new MultiTypeAdapter(this.speedItems);
                                    adapter.register(BottomDialogItemBean.class, new VideoSpeedItemBinder(this.getContext(), new OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(MultiTypeAdapter adapter, View view, int position) {
                                            // The field is assigned before setSpeed because
                                            // setSpeed builds its label from the field.
                                            VideoView.this.speed = VideoView.this.speedList.get(position);
                                            VideoView.this.setSpeed(VideoView.this.speed);
                                            VideoView.this.speedDialog.dismiss();
                                        }
                                    }));
                                    bind.a.setAdapter(adapter);
                                    bind.a.setLayoutManager(new WrapLinearLayoutManager(this.getContext()));
                                    CustomDialog.Builder builder = new CustomDialog.Builder(this.getContext());
                                    builder.setContentView(bind.getRoot());
                                    builder.setGravity(Gravity.RIGHT);
                                    builder.setFullScreen(true);
                                    builder.setDimEnabled(false);
                                    builder.setAnimations(R.style.RightInOut);
                                    this.speedDialog = builder.build();
                                    this.speedDialog.show();
                                } else {
                                    // Outside fullscreen, each tap steps to the next speed: 1.0,
                                    // 1.25, 1.5, 2.0, then back to 1.0. A speed not in the list
                                    // gives index -1 and lands on 1.0.
                                    int index = this.speedList.indexOf(this.speed);
                                    if (index == this.speedList.size() - 1) {
                                        this.speed = this.speedList.get(0);
                                    } else {
                                        this.speed = this.speedList.get(index + 1);
                                    }

                                    this.setSpeed(this.speed);
                                }
                            }
                        } else {
                            this.showSelectList(false);
                        }
                    } else if (this.fullScreen) {
                        // Fullscreen sharpness opens a list of the three levels with the current
                        // row flagged; a tap calls changeSharpness with the row position and
                        // closes the list.
                        this.selectContainer.removeAllViews();
                        if (this.sharpnessList == null) {
                            this.sharpnessList = new ArrayList<>();
                            this.sharpnessList.add(new SharpnessData(2, false));
                            this.sharpnessList.add(new SharpnessData(1, false));
                            this.sharpnessList.add(new SharpnessData(0, false));
                        }

                        int position = this.getCurrentSharpnessPosition();
                        this.sharpnessList.get(position).setAuto(true);
                        view = View.inflate(this.getContext(), R.layout.item_video_select, this.selectContainer);
                        RecyclerView selectList = view.findViewById(R.id.video_select_rv);
                        MultiTypeAdapter adapter = new MultiTypeAdapter(this.sharpnessList);
                        VideoSharpnessBinder binder = new VideoSharpnessBinder(this.getContext(), new VideoSelectionListener() {
                            @Override
                            public void onItemSelected(int position) {
                                VideoView.changeSharpness(VideoView.this, position);
                                VideoView.clearSelectContainer(VideoView.this);
                            }
                        });
                        selectList.setAdapter(adapter);
                        adapter.register(SharpnessData.class, binder);
                        selectList.setLayoutManager(new WrapLinearLayoutManager(this.getContext()));
                        adapter.notifyDataSetChanged();
                    } else {
                        this.selectContainer.removeAllViews();
                        // The compact popup builds the same lazy list so that changeSharpness can
                        // index it.
                        if (this.sharpnessList == null) {
                            this.sharpnessList = new ArrayList<>();
                            this.sharpnessList.add(new SharpnessData(2, false));
                            this.sharpnessList.add(new SharpnessData(1, false));
                            this.sharpnessList.add(new SharpnessData(0, false));
                        }

                        view = View.inflate(this.getContext(), R.layout.item_video_sharpness, this.selectContainer);
                        TextView fhd = view.findViewById(R.id.sharpness_FHD);
                        TextView hd = view.findViewById(R.id.sharpness_HD);
                        TextView sd = view.findViewById(R.id.sharpness_SD);
                        // The current level's row is drawn in text_colorD8 and the other two in
                        // white, for example position 1 highlights HD.
                        final int position = this.getCurrentSharpnessPosition();
                        if (position == 0) {
                            fhd.setTextColor(this.getContext().getResources().getColor(R.color.text_colorD8));
                            hd.setTextColor(this.getContext().getResources().getColor(R.color.white));
                            sd.setTextColor(this.getContext().getResources().getColor(R.color.white));
                        } else if (position == 1) {
                            fhd.setTextColor(this.getContext().getResources().getColor(R.color.white));
                            hd.setTextColor(this.getContext().getResources().getColor(R.color.text_colorD8));
                            sd.setTextColor(this.getContext().getResources().getColor(R.color.white));
                        } else {
                            fhd.setTextColor(this.getContext().getResources().getColor(R.color.white));
                            hd.setTextColor(this.getContext().getResources().getColor(R.color.white));
                            sd.setTextColor(this.getContext().getResources().getColor(R.color.text_colorD8));
                        }

                        // The rows pass list positions, not levels: FHD is position 0 (level 2),
                        // HD is 1 (level 1) and SD is 2 (level 0).
                        fhd.setOnClickListener(new OnClickListener() {
                            public void onClick(View v) {
                                VideoView.changeSharpness(VideoView.this, 0);
                                VideoView.clearSelectContainer(VideoView.this);
                            }
                        });
                        hd.setOnClickListener(new OnClickListener() {
                            public void onClick(View v) {
                                VideoView.changeSharpness(VideoView.this, 1);
                                VideoView.clearSelectContainer(VideoView.this);
                            }
                        });
                        sd.setOnClickListener(new OnClickListener() {
                            public void onClick(View v) {
                                VideoView.changeSharpness(VideoView.this, 2);
                                VideoView.clearSelectContainer(VideoView.this);
                            }
                        });
                    }
                } else {
                    this.playNext();
                }
            }
        } else {
            this.togglePlay();
        }

    }

    /**
     * Returns the list index of the current item, not a playback time.
     */
    public int getCurrentPosition() {
        return this.currentIndex;
    }

    public VideoInfo getVideoInfo() {
        // Returns the current item. videoInfos is created in the constructor, so the null branch
        // is not reached through this class.
        return this.videoInfos != null ? this.videoInfos.get(this.currentIndex) : null;
    }

    public int getVideoTime() {
        // Converts the last sampled position to whole seconds, for example 90500 ms gives 90.
        return (int) this.playPosition / 1000;
    }

    /**
     * Points the shared control fields at the layout for the new mode, because the fullscreen and
     * portrait layouts have separate play, seek, time, next, hd and select views.
     */
    @Override
    public void setFullScreen(boolean fullScreen) {
        super.setFullScreen(fullScreen);
        if (fullScreen) {
            this.playButton = this.findViewById(R.id.play_fullscreen);
            this.seekBar = this.findViewById(R.id.progress_fullscreen);
            this.currentTimeText = this.findViewById(R.id.current_fullscreen);
            this.nextButton = this.findViewById(R.id.next_fullscreen);
            this.hdText = this.findViewById(R.id.hd_fullscreen);
            this.selectText = this.findViewById(R.id.select_fullscreen);
            this.bindClickListeners();
            this.seekBar.setOnSeekBarChangeListener(this.seekListener);
        } else {
            this.bindViews();
        }

        // Overlays are dropped on every mode change, then bar visibility, title, label and
        // download button are set for the new mode.
        this.selectContainer.removeAllViews();
        if (fullScreen) {
            this.nextButton.setVisibility(View.VISIBLE);
            this.selectText.setVisibility(View.VISIBLE);
            this.fullscreenButton.setVisibility(View.GONE);
            this.bottomLayout.setVisibility(View.GONE);
            this.bottomFullscreenLayout.setVisibility(View.VISIBLE);
            this.titleText.setText(this.videoTitle);
            this.hdText.setText(this.getSharpnessId());
            // The download button appears in fullscreen only when isAutoNext is set; portrait
            // always hides it.
            if (this.videoSetting != null && this.videoSetting.isAutoNext()) {
                this.downloadButton.setVisibility(View.VISIBLE);
            }
        } else {
            this.nextButton.setVisibility(View.GONE);
            this.selectText.setVisibility(View.GONE);
            this.fullscreenButton.setVisibility(View.VISIBLE);
            this.bottomLayout.setVisibility(View.VISIBLE);
            this.bottomFullscreenLayout.setVisibility(View.GONE);
            this.titleText.setText("");
            this.hdText.setText(this.getSharpnessId());
            this.downloadButton.setVisibility(View.GONE);
        }

        // The newly bound play button is synced to the state. State 0 leaves it as the layout
        // defines it.
        if (this.playState == 1) {
            this.setPlayViewStatus(false);
        } else if (this.playState == 2 || this.playState == 3) {
            this.setPlayViewStatus(true);
        }

        // The newly bound seek bar and time text start from the last sampled position, and the
        // next icon is refreshed.
        this.updateProgress(this.playPosition);
        this.updateNextButton();
    }

    public void setSelectPosition(int position) {
        // Choosing the item already playing does nothing; any other index goes through the traffic
        // check.
        if (this.currentIndex != position) {
            this.checkTrafficAndSelect(position);
        }

    }

    /**
     * Sends the rate to the player through player.l with cmd 210, updates both speed labels and
     * shows a toast. The label uses the speed field, not the parameter, so callers set the field
     * first.
     */
    public void setSpeed(float speed) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("cmd", 210);
            jsonObject.put("speed", (double) speed);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.player.l(jsonObject);
        String text = this.getContext().getString(R.string.video_speed, String.valueOf(this.speed));
        this.speedText.setText(text);
        this.fullSpeedText.setText(text);
        com.blankj.utilcode.util.ToastUtils.showShort(this.getContext().getString(R.string.video_speed_change, text));
    }

    public void setUrl(String url) {
        // Only stores the URL for playCurrent; an empty value is ignored and nothing starts
        // playing.
        if (!TextUtils.isEmpty(url)) {
            this.currentUrl = url;
        }

    }

    public void setVideoActionListener(VideoActionListener listener) {
        this.actionListener = listener;
    }

    public void setVideoInfos(List<VideoInfo> videoInfos) {
        // Same as setVideos, starting from the first item.
        this.setVideos(videoInfos, 0);
    }

    /**
     * A null setting is ignored. Otherwise it copies the sharpness level and label and hides the
     * share button and the download button when their flags are off.
     */
    public void setVideoSetting(VideoSetting videoSetting) {
        if (videoSetting != null) {
            this.videoSetting = videoSetting;
            this.sharpnessLevel = videoSetting.getSharpness();
            this.hdText.setText(this.getSharpnessId());
            if (!this.videoSetting.isSubtitleEnabled()) {
                this.shareButton.setVisibility(View.GONE);
            }

            if (!this.videoSetting.isAutoNext()) {
                this.downloadButton.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The two shorter constructors delegate here, so every instance gets the same setup.
     */
    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets every field to its default, inflates the layout, binds views, builds the seek listener
     * and progress handler, creates the player and fills the speed list.
     */
    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.playState = 0;
        this.speedList = new ArrayList<>();
        this.videoDuration = 0L;
        this.playPosition = 0L;
        this.currentUrl = "";
        this.sharpnessLevel = 1;
        this.videoInfos = new ArrayList<>();
        this.currentIndex = 0;
        this.videoTitle = "";
        this.sharpnessChanging = false;
        this.seekPending = false;
        this.seekTarget = 0L;
        this.pausedByUser = false;
        this.trafficConfirmed = false;
        this.controlsVisible = false;
        this.speed = 1.0F;
        this.seekListener = new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar.getMax() != 0) {
                    // Maps the bar back to milliseconds. Because setMax uses the duration, this
                    // equals the progress, for example max 120000 and progress 60000 give 60000. A
                    // max of 0 is skipped to avoid dividing by zero.
                    long position = VideoView.this.videoDuration * (long) seekBar.getProgress() / (long) seekBar.getMax();
                    VideoView.this.updateTimeText(position);
                }

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getMax() != 0) {
                    // The seek is sent only when the drag ends; while dragging, only the time text
                    // follows the thumb.
                    VideoView.this.seekTo(VideoView.this.videoDuration * (long) seekBar.getProgress() / (long) seekBar.getMax());
                }
            }
        };
        // The host context must be an AppCompatActivity; otherwise this cast throws when the view
        // is created.
        this.hostActivity = (AppCompatActivity) this.getContext();
        View.inflate(this.getContext(), this.getLayoutId(), this);
        this.bottomFullscreenLayout = this.findViewById(R.id.layout_bottom_fullscreen);
        this.bottomLayout = this.findViewById(R.id.layout_bottom);
        this.topLayout = this.findViewById(R.id.layout_top);
        this.backButton = this.findViewById(R.id.back);
        this.shareButton = this.findViewById(R.id.share);
        this.titleText = this.findViewById(R.id.title);
        this.playerView = this.findViewById(R.id.cc_player_view);
        this.loadingBar = this.findViewById(R.id.loading);
        this.coverText = this.findViewById(R.id.cover);
        this.selectContainer = this.findViewById(R.id.video_select_container);
        this.statusLayout = this.findViewById(R.id.status);
        this.statusRefreshText = this.findViewById(R.id.status_refresh);
        this.statusText = this.findViewById(R.id.status_text);
        this.trafficLayout = this.findViewById(R.id.video_traffic);
        this.trafficText = this.findViewById(R.id.video_traffic_text);
        this.continueLayout = this.findViewById(R.id.video_continue);
        this.continueText = this.findViewById(R.id.video_continue_text);
        this.downloadButton = this.findViewById(R.id.down_load);
        this.speedText = this.findViewById(R.id.speed);
        this.fullSpeedText = this.findViewById(R.id.speed_full);
        // Hidden until setFullScreen shows it for a setting with isAutoNext.
        this.downloadButton.setVisibility(View.GONE);
        this.downloadButton.setOnClickListener(this);
        this.statusRefreshText.setOnClickListener(this);
        this.fullSpeedText.setOnClickListener(this);
        this.speedText.setOnClickListener(this);
        String text = this.getContext().getString(R.string.video_speed, String.valueOf(this.speed));
        this.speedText.setText(text);
        this.fullSpeedText.setText(text);
        this.showCoverText(R.string.video_play);
        this.bindViews();
        this.setPlayViewStatus(true);
        // Message 101 refreshes the progress once per second while playing
        this.handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 101) {
                    long nowPro = VideoView.this.player.c();
                    VideoView.this.playPosition = nowPro;
                    VideoView.this.videoDuration = VideoView.this.player.d();
                    VideoView.this.updateProgress(nowPro);
                    // Each pass reads position and duration from the player, updates the bar and
                    // schedules the next message one second later.
                    Message message = Message.obtain();
                    message.what = 101;
                    VideoView.this.handler.sendMessageDelayed(message, 1000L);
                }

            }
        };
        // The player renders into playerView from the inflated layout, so it is created only after
        // the layout has been bound.
        this.player = new CCPlayer(this.getContext(), this.playerView, null);
        this.ijkPlayer = this.player.e();
        this.player.a(false);
        this.player.b(true);
        this.player.m(this);
        // Speed order matters: the compact button cycles through the list in this order, starting
        // from the default 1.0.
        this.speedList.add(1.0F);
        this.speedList.add(1.25F);
        this.speedList.add(1.5F);
        this.speedList.add(2.0F);
        this.checkNetwork();
        // Created here but registered only in setVideos and setVideosByVideoId, and removed in
        // disableOrientationListener.
        this.connectionListener = new ConnectionChangedListener();
        this.bandwidthSampler = DeviceBandwidthSampler.getInstance();
    }

    // Drops to SD when the measured connection quality becomes poor
    private class ConnectionChangedListener implements ConnectionClassManager.ConnectionClassStateChangeListener {
        /**
         * Inner class so it can read sharpnessLevel and call changeSharpness on the view that owns
         * it.
         */
        private ConnectionChangedListener() {
        }

        @Override
        public void onBandwidthStateChange(final ConnectionQuality bandwidthState) {
            bandwidthState.name();
            // The change is posted to the view's main-looper handler, so changeSharpness and the
            // view updates run on the main thread.
            VideoView.this.handler.post(new Runnable() {
                public void run() {
                    // Acts only on POOR quality when the level is not already 0; other qualities
                    // never raise the level again.
                    if (bandwidthState == ConnectionQuality.POOR && VideoView.this.sharpnessLevel != 0) {
                        if (VideoView.this.sharpnessList == null) {
                            VideoView.this.sharpnessList = new ArrayList<>();
                            VideoView.this.sharpnessList.add(new SharpnessData(2, false));
                            VideoView.this.sharpnessList.add(new SharpnessData(1, false));
                            VideoView.this.sharpnessList.add(new SharpnessData(0, false));
                        }

                        // Position 2 in the level order 2, 1, 0 is level 0, the lowest sharpness.
                        VideoView.changeSharpness(VideoView.this, 2);
                    }

                }
            });
        }
    }
}
