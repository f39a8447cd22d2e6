/*
 * Video view for a scheduled live stream, with a scrolling-comment overlay. setLiveInfo starts a
 * main-thread tick (what=100) that runs updateState. Before the start, updateState shows a
 * countdown and ticks again each second; after the end, it shows the over screen and stops; inside
 * the window, it hides both screens and calls loadVideo. Player events then drive the UI: start
 * hides the overlays and notifies the listener, failure shows the error view and asks for a retry,
 * and stop re-runs the state check. disableOrientationListener releases the player, the comment
 * view and pending ticks, so liveInfo must be set first and nothing plays afterwards.
 */
package com.netease.game.gameacademy.base.live;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.cc.ccplayerwrapper.CCPlayer;
import com.netease.cc.ccplayerwrapper.PlayerView;
import com.netease.cc.ccplayerwrapper.VideoConfig;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.network.bean.activity.DanmuContentBean;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.ToastUtils;
import com.netease.game.gameacademy.base.video.FullScreenActionView;
import com.netease.game.gameacademy.discover.live.LiveActivity;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LiveView extends FullScreenActionView
    implements IMediaPlayer.OnPlayerEventListener, View.OnClickListener {

  // app id at the player service
  private int appId = 0;

  /**
   * Counts onRetry calls after playback failures. It is capped at five and never reset in this
   * class, so a view asks for at most five retries over its life.
   */
  private int retryCount = 0;
  /**
   * True while playback is stopped: it starts true and is cleared when the player reports start.
   * The play-button click reads it to choose between reloading and stopping.
   */
  private boolean playing = true;

  private AppCompatActivity activity2;

  private CCPlayer player;
  /**
   * Set only when the player reports playback start, and cleared on failure or stop. The play
   * button ignores clicks while this is false.
   */
  private boolean playerReady = false;

  /**
   * Read by each loadVideo call, so setAutoPlay affects only later loads.
   */
  private boolean autoPlay = true;

  private PlayerView playerView;
  private LinearLayout bottomLayout, overLayout, startLayout, errorLayout;
  /**
   * Main-looper handler that carries the what=100 ticks which run updateState.
   */
  private Handler handler2;
  private ImageView backButton, fullscreenButton, refreshButton, playButton, danmuButton;
  private TextView playCacheText, overDesText, dateText, errorRefreshText, pauseCoverText,
      danmuInputText;
  private LiveListener liveListener;
  private LiveInfo liveInfo;
  /**
   * Set once the end time has passed. It keeps onAutoHide from hiding the back button and bottom
   * bar over the ended screen.
   */
  private boolean ended;
  /**
   * Read only in setFullScreen, so it must be set before entering full screen for the comment
   * controls to appear.
   */
  private boolean showDanmu;
  DanmakuView danmakuView;
  private DanmakuContext danmakuContext;
  private OnDanmuInputClickListener danmuInputListener;

  public LiveView(@NonNull Context context) {
    this(context, null);
  }

  public LiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LiveView(@NonNull Context context, @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The cast requires the view to sit in an AppCompatActivity, and the back button later
    // finishes that activity.
    activity2 = (AppCompatActivity) getContext();
    inflate(getContext(), getLayoutId(), this);
    playerView = findViewById(R.id.playerView);
    bottomLayout = findViewById(R.id.layout_bottom);
    backButton = findViewById(R.id.live_back);
    fullscreenButton = findViewById(R.id.live_fullscreen);
    refreshButton = findViewById(R.id.live_refresh);
    playButton = findViewById(R.id.live_play);
    danmakuView = findViewById(R.id.sv_danmaku);

    overLayout = findViewById(R.id.live_over);
    playCacheText = findViewById(R.id.play_cache);
    overDesText = findViewById(R.id.live_des_over);

    startLayout = findViewById(R.id.live_start);
    dateText = findViewById(R.id.live_date);
    TextView desText = findViewById(R.id.live_start_des);

    errorLayout = findViewById(R.id.live_error);
    errorRefreshText = findViewById(R.id.live_error_refresh);

    pauseCoverText = findViewById(R.id.pause_cover_tv);

    danmuButton = findViewById(R.id.iv_danmu);
    danmuInputText = findViewById(R.id.tv_input_danmu);

    backButton.setOnClickListener(this);
    fullscreenButton.setOnClickListener(this);
    refreshButton.setOnClickListener(this);
    playButton.setOnClickListener(this);
    danmuButton.setOnClickListener(this);
    danmuInputText.setOnClickListener(this);

    playCacheText.setOnClickListener(this);
    errorRefreshText.setOnClickListener(this);

    // The play button starts selected, matching playing=true before any stream starts.
    setPlayViewStatus(true);

    player = new CCPlayer(App.getAppContext(), playerView, null);
    player.a(false);
    player.b(true);
    player.m(this);

    handler2 = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Each tick runs updateState and re-posts itself one second later while that returns true.
        // This forms a single polling chain that ends once the live window starts or has ended.
        if (msg.what == 100) {
          boolean delay = updateState(LiveView.this);
          if (delay) {
            sendDelayedTick(1000);
          }
        }
      }
    };

    // danmaku type 1 scrolls right to left, type 5 is fixed at the top
    HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
    // Caps right-to-left comments at three rows; both comment types may overlap.
    maxLinesPair.put(1, 3);
    HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
    overlappingEnablePair.put(1, true);
    overlappingEnablePair.put(5, true);
    danmakuContext = new DanmakuContext();
    danmakuContext.setDanmakuStyle(2, 3f);
    danmakuContext.setDuplicateMergingEnabled(false);
    danmakuContext.setDanmakuBold(false);
    danmakuContext.setScrollSpeedFactor(1.2f);
    danmakuContext.setScaleTextSize(1.2f);
    danmakuContext.setMaximumLines(maxLinesPair);
    danmakuContext.preventOverlapping(overlappingEnablePair);
    danmakuContext.setDanmakuMargin(ConvertUtils.dp2px(10f));

    // Empty parser: the layer starts blank and gets comments only from addDanmakus.
    BaseDanmakuParser parser = new BaseDanmakuParser() {

      @Override
      protected IDanmakus parse() {
        return new Danmakus(0, false);
      }
    };


    danmakuView.setCallback(new DrawHandler.Callback() {
      @Override
      public void updateTimer(DanmakuTimer timer) {

      }

      @Override
      public void drawingFinished() {

      }

      @Override
      public void danmakuShown(BaseDanmaku danmaku) {

      }

      @Override
      public void prepared() {
        // The comment layer starts only after the view reports it is prepared with the parser and
        // context given below.
        danmakuView.start();
      }
    });
    danmakuView.prepare(parser, danmakuContext);
  }

  private int getLayoutId() {
    return R.layout.item_live_view;
  }

  // Returns true while the state should be checked again in a second.
  static boolean updateState(LiveView view) {
    // The end check is strictly greater, so the exact end millisecond still counts as live through
    // isLiveTime. Past the end, the cache-play link shows only when a replay exists, and returning
    // false stops the tick chain.
    if (System.currentTimeMillis() > view.liveInfo.getEndTime()) {
      if(view.liveInfo.getReplayAvailable()){
        view.overDesText.setText(R.string.live_over);
        view.playCacheText.setVisibility(View.VISIBLE);
      }else{
        view.overDesText.setText(R.string.live_has_over);
        view.playCacheText.setVisibility(View.GONE);
      }
      if (view.liveListener != null) {
        view.liveListener.onLiveEnd();
      }
      view.onAutoHide();
      view.ended = true;
      view.backButton.setVisibility(View.VISIBLE);
      view.bottomLayout.setVisibility(View.VISIBLE);
      view.overLayout.setVisibility(View.VISIBLE);
      view.playButton.setVisibility(View.GONE);
      view.refreshButton.setVisibility(View.GONE);
      view.fullscreenButton.setVisibility(View.GONE);
      return false;
    } else if (view.liveInfo.getStartTime() > System.currentTimeMillis()) {
      view.startLayout.setVisibility(View.VISIBLE);
      // When the start is 48 hours or more away, a formatted start-to-end range is shown instead
      // of a countdown.
      if (view.liveInfo.getStartTime() - System.currentTimeMillis()
          >= TimeUnit.HOURS.toMillis(48)) {
        String str = view.getContext()
            .getString(R.string.start_time_to_end_time,
                BlurBitmapUtil.formatStartTime(view.liveInfo.getStartTime()),
                BlurBitmapUtil.formatEndTime(view.liveInfo.getEndTime()));
        view.dateText.setText(str);
      } else {
        long starTime = view.liveInfo.getStartTime();
        // Example: with 3h25m10s left, hour is 3 and minute is toMinutes(25m10s) = 25, shown as
        // hours and minutes. With 45m30s left, hour is 0, so minute is 45 and second is 30. Each
        // part reads the clock again, so the parts can differ by the milliseconds between reads.
        long hour = TimeUnit.MILLISECONDS.toHours(starTime - System.currentTimeMillis());
        String text;
        if (hour >= 1) {
          long minute = TimeUnit.MILLISECONDS.toMinutes(
              starTime - System.currentTimeMillis() - hour * 60 * 60 * 1000);
          text = App.getAppContext().getString(R.string.hours_minutes, hour, minute);
        } else {
          long minute = TimeUnit.MILLISECONDS.toMinutes(starTime - System.currentTimeMillis());
          long second = TimeUnit.MILLISECONDS
              .toSeconds(starTime - System.currentTimeMillis() - minute * 60 * 1000);
          text = App.getAppContext().getString(R.string.minutes_seconds, minute, second);
        }

        text = view.getContext().getString(R.string.live_date, text);
        view.dateText.setText(text);
      }

      // Returning true keeps the countdown refreshing every second.
      return true;
    } else if (view.isLiveTime()) {
      view.startLayout.setVisibility(View.GONE);
      view.overLayout.setVisibility(View.GONE);
      // Inside the window the stream is loaded and ticking stops; a later player stop event
      // re-enters this check.
      view.loadVideo();
      return false;
    }
    // Reached only when the clock moves between reads and no branch matches; the next tick checks
    // again.
    return true;
  }

  /**
   * Posts one what=100 tick. setLiveInfo clears pending ticks before calling this, but other
   * callers do not.
   */
  final void sendDelayedTick(long delayMillis) {
    Message msg = Message.obtain();
    msg.what = 100;
    handler2.sendMessageDelayed(msg, delayMillis);
  }

  private void setPlayViewStatus(boolean play) {
    playButton.setSelected(play);
  }

  @Override
  public boolean onPlayerEvent(int i, int i1, int i2, Object o) {
    switch (i) {
      case 100:
        // playback failed: show the error view and let the listener retry a few times
        playerReady = false;
        // Outside the live window a failure is ignored, leaving the start or over screen in place.
        if (isLiveTime()) {
          errorLayout.setVisibility(View.VISIBLE);
          if (retryCount < 5) {
            retryCount++;
            if (liveListener != null) {
              liveListener.onRetry();
            }
          }
        }
        break;
      case 2:
        // stream stopped: re-check the live state now
        playerReady = false;
        // A zero delay re-runs updateState at once. That reloads the stream if still inside the
        // window, or shows the over screen if the end has passed.
        sendDelayedTick(0);
        break;
      case 1:
        // playback started
        setPlayViewStatus(false);
        // Cleared here so the next play-button click stops playback instead of reloading.
        playing = false;
        playerReady = true;
        scheduleAutoHide();
        backButton.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        overLayout.setVisibility(View.GONE);
        startLayout.setVisibility(View.GONE);
        if (BlurBitmapUtil.isMobileNetwork(getContext())) {
          // 显示移动网络提示框
          ToastUtils.showText(getContext().getString(R.string.live_mobile_connect));
        }
        if (liveListener != null) {
          liveListener.onPlaybackStarted();
        }
        break;


      default:
        break;
    }
    // Returns false for every event code.
    return false;
  }

  @Override
  public void disableOrientationListener() {
    super.disableOrientationListener();
    // The player is stopped, released and nulled, so later loadVideo and stopPlayer calls do
    // nothing.
    stopPlayer();
    if (player != null) {
      player.i();
      player = null;
    }
    if (danmakuView != null) {
      danmakuView.release();

    }
    // Dropping pending ticks keeps updateState from loading video after release.
    handler2.removeMessages(100);
  }

  @Override
  public boolean handleDoubleTap(MotionEvent e) {
    // Consumes double taps without acting on them.
    return true;
  }

  @Override
  public boolean handleSingleTap(MotionEvent e) {
    // A single tap brings back the back button and bottom bar and schedules their hiding again.
    scheduleAutoHide();
    backButton.setVisibility(View.VISIBLE);
    bottomLayout.setVisibility(View.VISIBLE);
    return true;
  }

  @Override
  public void onAutoHide() {
    // Once ended, the controls stay visible over the over screen.
    if (!ended) {
      backButton.setVisibility(View.GONE);
      bottomLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void setFullScreen(boolean fullscreen) {
    super.setFullScreen(fullscreen);
    if (fullscreen) {
      refreshButton.setImageResource(R.drawable.refresh);
      fullscreenButton.setImageResource(R.drawable.video_fullscreen);
      playButton.setImageResource(R.drawable.btn_play);
      // Comment input, toggle and layer appear only in full screen and only when showDanmu is set.
      // Leaving full screen always hides them.
      if (showDanmu) {
        danmuInputText.setVisibility(View.VISIBLE);
        danmuButton.setVisibility(View.VISIBLE);
        danmakuView.setVisibility(View.VISIBLE);
      }

    } else {
      refreshButton.setImageResource(R.drawable.refresh_vertical);
      fullscreenButton.setImageResource(R.drawable.video_fullscreen_vertical);
      playButton.setImageResource(R.drawable.btn_play_vertical);
      danmuInputText.setVisibility(View.GONE);
      danmuButton.setVisibility(View.GONE);
      danmakuView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View v) {
    int i = v.getId();
    if (i == R.id.live_play) {
      // Ignored until the player has reported start since the last failure or stop.
      if (!playerReady) {
        return;
      }
      // While stopped, clicking builds a fresh stream config through loadVideo rather than
      // resuming the old one. While playing, clicking stops the player and shows the pause cover.
      if (playing) {
        playing = false;
        pauseCoverText.setVisibility(View.GONE);
        loadVideo();
        setPlayViewStatus(false);
        onAutoHide();
      } else {
        playing = true;
        stopPlayer();
        pauseCoverText.setVisibility(View.VISIBLE);
        setPlayViewStatus(true);
      }
    } else if (i == R.id.live_refresh) {
      // Refresh stops the player, then loads a fresh config from the current liveInfo.
      stopPlayer();
      loadVideo();
    } else if (i == R.id.live_fullscreen) {
      updateOrientation();
    } else if (i == R.id.live_back) {
      // In full screen, back only leaves full screen; otherwise it closes the hosting activity.
      if (fullScreen) {
        updateOrientation();
      } else {
        activity2.finish();
      }
    } else if (i == R.id.play_cache) {
      if (liveListener != null) {
        liveListener.onCacheClick();
      }
    } else if (i == R.id.live_error_refresh) {
      stopPlayer();
      loadVideo();
    } else if (i == R.id.iv_danmu) {
      // A selected button means comments are hidden, so the first click hides them.
      danmuButton.setSelected(!danmuButton.isSelected());
      if (danmuButton.isSelected()) {
        danmakuView.hide();
      } else {
        danmakuView.show();
      }
    } else if (i == R.id.tv_input_danmu) {
      // Only a null check guards this; the listener is cast to LiveActivity, so it must be that
      // activity.
      if (danmuInputListener != null) {
        ((LiveActivity) danmuInputListener).showDanmuInput();
      }
    }
  }

  public boolean isLiveTime() {
    // Both ends are inclusive, so the exact start and end milliseconds count as live.
    return System.currentTimeMillis() >= liveInfo.getStartTime()
        && System.currentTimeMillis() <= liveInfo.getEndTime();
  }

  public void loadVideo() {
    // Does nothing once disableOrientationListener has released the player.
    if (player != null) {
      String url = liveInfo.getUrl();
      String bakUrl = liveInfo.getBackupUrl();
      // Each call builds a new config from the current liveInfo URLs, appId and autoPlay, and
      // hands it to the player.
      VideoConfig.Builder builder = new VideoConfig.Builder();
      builder.u(VideoConfig.VIDEO_TYPE.LIVE_MOBILE_URL);
      builder.x("YOUR_APP_SOURCE", appId);
      builder.n(url, bakUrl);
      builder.f(autoPlay);
      VideoConfig config = builder.c();
      player.h(config);
    }
  }

  public void setAutoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
  }

  public void setLiveInfo(LiveInfo data) {
    // Null is ignored and the previous info kept. Each call replaces any pending tick.
    if (data != null) {
      this.liveInfo = data;
      handler2.removeMessages(100);
      sendDelayedTick(0);
    }
  }

  public void setLiveListener(LiveListener liveListener) {
    this.liveListener = liveListener;
  }

  public void setOnDanmuInputClickListener(OnDanmuInputClickListener danmuInputListener) {
    this.danmuInputListener = danmuInputListener;
  }

  /**
   * Takes effect at the next setFullScreen call; current visibility is left unchanged.
   */
  public void setShowDanmu(boolean showDanmu) {
    this.showDanmu = showDanmu;
  }

  public void stopPlayer() {
    if (player != null) {
      player.n();
    }
  }

  public void addDanmakus(List<DanmuContentBean> contentBeans) {
    if(danmakuView == null){
      return;
    }
    if (contentBeans != null) {
      for (int index = 0; index < contentBeans.size(); index++) {
        DanmuContentBean contentBean = contentBeans.get(index);
        Context context = getContext();
        DanmakuContext config = danmakuContext;
        // right-to-left scrolling danmaku
        int type = 1;
        // Items in one batch are spaced 500 ms apart on the view's clock, so three items land at
        // now, now+500 and now+1000 instead of together.
        long currentTime = danmakuView.getCurrentTime() + index * 500;
        String text = contentBean.msgBody;
        BaseDanmaku danmaku = config.mDanmakuFactory.createDanmaku(type);
        if (danmaku == null) {
          danmaku = null;
        } else {
          danmaku.text = text;
          danmaku.priority = 0;
          danmaku.isLive = true;
          danmaku.setTime(currentTime);
          float textSize = 17;
          final float density = context.getResources().getDisplayMetrics().scaledDensity;
          // Converts 17 scaled units to whole pixels with rounding. With scaledDensity 2.0 this is
          // (int)(34.0 + 0.5) = 34; with 2.75 it is (int)(46.75 + 0.5) = 47.
          danmaku.textSize = (int) (textSize * density + 0.5f);
          danmaku.textColor = Color.WHITE;
        }
        danmakuView.addDanmaku(danmaku);
      }
    }

  }

  /**
   * The activity implements this interface; onClick casts the stored listener to LiveActivity
   * before calling showDanmuInput.
   */
  public interface OnDanmuInputClickListener {
    void showDanmuInput();
  }

}
