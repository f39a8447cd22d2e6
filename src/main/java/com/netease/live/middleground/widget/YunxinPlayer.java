/*
 * Plays either a live stream or an on-demand video inside one view, and draws its own control
 * bars, tip overlays, a danmaku layer and the dialogs for danmaku settings, filtering, input and
 * sharing. The host creates it with an AppCompatActivity context, calls initPlayer to build the
 * player and register vodPlayerObserver, then drives it with start, stop and resume, and ends with
 * release. Player events arrive in vodPlayerObserver, which updates the seek bar and overlays and
 * passes each event on to the optional PlayerListener. The shared flags isLive, mIsFullscreen,
 * login, disableDanmu and portraitShowTopControl decide what setViewsVisibility and
 * disableDanmuShow show. Runnables posted on the root view hide the control panel and lock icon
 * after 6000 ms and update the live play time every 1000 ms.
 */
package com.netease.live.middleground.widget;

import com.blankj.utilcode.util.NetworkUtils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import aria.apache.commons.net.ftp.FTPReply;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.R;
import com.netease.live.middleground.databinding.LayoutYunxinPlayerProBinding;
import com.netease.live.middleground.impl.ImageLoader;
import com.netease.live.middleground.network.HttpCallback;
import com.netease.live.middleground.network.YxLiveRepository;
import com.netease.live.middleground.network.bean.LiveBaseInfoBean;
import com.netease.live.middleground.network.bean.LiveStatusBean;
import com.netease.live.middleground.utils.AudioUtils;
import com.netease.live.middleground.utils.DanmuProperties;
import com.netease.live.middleground.utils.DataShareUtil;
import com.netease.live.middleground.utils.OtherUtils;
import com.netease.live.middleground.utils.WindowUtils;
import com.netease.live.middleground.yunxin.nim.bean.AudioVolumeStatus;
import com.netease.live.middleground.yunxin.nim.bean.DanmuBean;
import com.netease.live.middleground.yunxin.nim.bean.NimBean;
import com.netease.live.middleground.yunxin.nim.bean.VideoDeviceStatus;
import com.netease.live.middleground.yunxin.receiver.Observer;
import com.netease.live.middleground.yunxin.receiver.PhoneCallStateObserver;
import com.netease.live.middleground.yunxin.sdk.LivePlayer;
import com.netease.live.middleground.yunxin.sdk.PlayerManager;
import com.netease.live.middleground.yunxin.sdk.VodPlayer;
import com.netease.live.middleground.yunxin.sdk.VodPlayerObserver;
import com.netease.live.middleground.yunxin.sdk.model.MediaInfo;
import com.netease.live.middleground.yunxin.sdk.model.SDKOptions;
import com.netease.live.middleground.yunxin.sdk.model.StateInfo;
import com.netease.live.middleground.yunxin.sdk.model.VideoBufferStrategy;
import com.netease.live.middleground.yunxin.sdk.model.VideoOptions;
import com.netease.live.middleground.yunxin.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.sdk.NELivePlayer;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.ViewCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * 云信直播/点播播放器
 */
public class YunxinPlayer extends FullScreenActionView implements View.OnClickListener {
    private static final String TAG = "YunxinPlayer";
    /**
     * Inflated in initViews, which the constructor calls, so it is set before any other method
     * runs.
     */
    private LayoutYunxinPlayerProBinding binding;
    /**
     * The view's context cast to AppCompatActivity; it is used for the keep-screen-on flag and for
     * back handling.
     */
    private AppCompatActivity activity;
    private PlayerListener listener;
    /**
     * Null until initPlayer runs and again after release; showControlPanel and the seek bar
     * listener expect it to be set.
     */
    private VodPlayer player;
    private String videoPath;
    /**
     * Set by setLiveBaseInfo; onError reads its live number, so it must be set before a playback
     * error can arrive.
     */
    private LiveBaseInfoBean baseInfoBean;
    private boolean isLive;

    private int width;//直播源视频的宽
    private int height;//直播源视频的高
    private boolean portraitShowTopControl = false;//竖屏时是否显示顶部控制栏
    private BottomSheetDialog danmuSettingPortraitDialog;//弹幕设置竖屏Dialog
    private CustomDialog danmuSettingLandscapeDialog;//弹幕设置横屏Dialog
    private BottomSheetDialog inputPortraitDialog;
    private LiveShareDialog sharePortraitDialog;
    private DanmuShieldPortraitDialog danmuShieldPortraitDialog;
    private BottomSheetDialog inputLandscapeDialog;
    private CustomDialog danmuShieldLandscapeDialog;
    /**
     * True from the start to the end of a seek bar drag; while it is true, player progress
     * callbacks leave the bar alone and the label shows the dragged position.
     */
    private boolean isTouchSeekBar;
    /**
     * True means danmaku are hidden; the switch icon's selected state is always its inverse.
     */
    private boolean disableDanmu = false;
    /**
     * Created once by initDanmuView, which only the live branch of initPlayer calls; addDanmu
     * depends on it.
     */
    private DanmakuContext danmakuContext;
    private boolean login;
    /**
     * Byte count shown in the mobile-data tip for on-demand playback, formatted by
     * byte2FitMemorySize.
     */
    private long videoSize;
    /**
     * Subtracted from System.currentTimeMillis to get the elapsed live time; a value of zero makes
     * preSecondRunnable return without posting again, which ends the ticking.
     */
    private long liveStartTime;
    /*添加输入框背景——开始*/
    private GradientStrokeDrawable inputBgEnable;
    private GradientDrawable inputBgDisable;
    /**
     * Collects the live-status request and the like-view timers so that release can dispose them
     * all at once.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Posts itself again every 1000 ms; setLiveStartTime removes any pending copy before posting a
     * new one, so only one chain runs, and release removes it.
     */
    private Runnable preSecondRunnable = new Runnable() {
        @Override
        public void run() {
            if (liveStartTime == 0) {
                return;
            }
            String stringTime = OtherUtils.stringForTime(System.currentTimeMillis() - liveStartTime);
            binding.tvLivePlayTime.setText(stringTime);
            binding.getRoot().postDelayed(this, 1000);
        }
    };
    /**
     * Posted with a 6000 ms delay by hideControlPanelDelay; showing the panel or clicking restarts
     * that delay.
     */
    private Runnable hideControlPanelRunnable = new Runnable() {
        @Override
        public void run() {
            hideControlPanel();
        }
    };
    /**
     * Posted with a 6000 ms delay by hideLockDelay, so the lock icon fades on its own timer,
     * separate from the panel's.
     */
    private Runnable hideLockRunnable = new Runnable() {
        @Override
        public void run() {
            hideLock();
        }
    };
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (isTouchSeekBar) {
                // Treats progress as a percentage of the duration: a duration of 120000 with
                // progress 25 gives position 30000.
                long position = player.getDuration() * seekBar.getProgress() / 100;
                binding.seekBarTime.setText(String.format(Locale.CHINA, "%s/%s", OtherUtils.stringForTime(position), OtherUtils.stringForTime(player.getDuration())));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isTouchSeekBar = true;
            // Cancels the auto-hide so the panel stays visible for the whole drag.
            binding.getRoot().removeCallbacks(hideControlPanelRunnable);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isTouchSeekBar = false;
            // The player seeks only once, when the finger lifts, and not on every progress change.
            player.seekTo(player.getDuration() * seekBar.getProgress() / 100);
            hideControlPanelDelay();
        }
    };
    /**
     * Shared by the landscape and portrait settings views and returned by
     * getDanmuSettingOperationListener; the handlers read the stored values back from
     * DanmuProperties and ignore the arguments.
     */
    private DanmuSettingView.OnSettingOperationListener settingOperationListener = new DanmuSettingView.OnSettingOperationListener() {
        @Override
        public void onTransparencyChanged(float ratio) {
            setDanmuTransparency();
        }

        // Font size is read from DanmuProperties each time a danmaku is added or bound, so nothing
        // needs redrawing here.
        @Override
        public void onFontSizeChanged(float ratio) {
        }

        @Override
        public void onDensityChanged(float density) {
            setDanmuMaximumVisibleSizeInScreen();
        }

        @Override
        public void onLocationChanged(int position) {
            setDanmuMaximumVisibleSizeInScreen();
        }

        // Dismisses only the portrait settings dialog; the landscape dialog closes through its own
        // view.
        @Override
        public void onCancel() {
            if (danmuSettingPortraitDialog != null) {
                danmuSettingPortraitDialog.dismiss();
            }
        }
    };
    /**
     * Registered in initViews and unregistered in release; state 0 calls start, state 1 calls
     * stop, and any other value is ignored.
     */
    private Observer<Integer> phoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer state) {
            if (state == 0) {
                start();
            } else if (state == 1) {
                stop();
            }
        }
    };
    private VodPlayerObserver vodPlayerObserver = new VodPlayerObserver() {
        @Override
        public void onBuffering(int percent) {
            if (listener != null) {
                listener.onPlayerBuffering(percent);
            }
        }

        @Override
        public void onCurrentPlayProgress(long current, long all, float dur, long cache) {
            if (!isTouchSeekBar) {
                // The percentage float is cast to int, which drops its fraction; 42.9 becomes 42
                // on the bar.
                binding.seekBar.setProgress((int) dur);
                binding.seekBarTime.setText(String.format(Locale.CHINA, "%s/%s", OtherUtils.stringForTime(current), OtherUtils.stringForTime(all)));
            }
        }

        @Override
        public void onError(int error, int extra) {
            // Stops playback, then asks the server for the live status to choose the failure text;
            // the failure view is shown whether that request succeeds or fails.
            stop();
            compositeDisposable.add(YxLiveRepository.getInstance().getLiveStatus(baseInfoBean.getLiveNo(), new HttpCallback<LiveStatusBean>() {
                @Override
                public void onFail(String msg) {
                    binding.tvErrorHint.setText(R.string.fail_retry);
                    showTipViews(binding.llFailure);
                }

                @Override
                public void onSuccess(LiveStatusBean liveStatusBean) {
                    // Status 0 selects fail_incoming; any other status, and a failed request,
                    // select fail_retry.
                    if (liveStatusBean.getStatus() == 0) {
                        binding.tvErrorHint.setText(R.string.fail_incoming);
                    } else {
                        binding.tvErrorHint.setText(R.string.fail_retry);
                    }
                    showTipViews(binding.llFailure);
                }
            }));
            if (listener != null) {
                listener.onPlayerError(error, extra);
            }
        }

        @Override
        public void onVideoSizeChanged(NELivePlayer mp, int width, int height, int vsarNum, int vsarDen) {
            // Stores the source size so that updateSurfaceView can derive the aspect ratio from
            // it.
            YunxinPlayer.this.width = width;
            YunxinPlayer.this.height = height;
            updateSurfaceView();
            if (listener != null) {
                listener.onVideoSizeChanged(mp, width, height, vsarNum, vsarDen);
            }
        }

        @Override
        public void onPreparing() {
            // The buffering overlay stays up until onPrepared or onBufferingEnd calls
            // showTipViews(null).
            showTipViews(binding.buffering);
            if (listener != null) {
                listener.onPlayerPreparing();
            }
        }

        @Override
        public void onFirstVideoRendered() {
            // Starts both auto-hide timers once the first frame is visible, so the controls shown
            // during loading fade out.
            hideControlPanelDelay();
            hideLockDelay();
            if (listener != null) {
                listener.onPlayerPlaying();
            }
        }

        @Override
        public void onCompletion() {
        }

        @Override
        public void onHttpResponseInfo(int code, String buffer) {

        }

        @Override
        public void onDecryption(int errorCode) {
        }

        @Override
        public void onFirstAudioRendered() {
        }

        @Override
        public void onBufferingStart() {

        }

        @Override
        public void onBufferingEnd() {
            // Clears every tip overlay, including the mask and cover, once buffering ends.
            showTipViews(null);
        }

        @Override
        public void onStateChanged(StateInfo stateInfo) {
        }

        @Override
        public void onNetStateBad() {
        }

        @Override
        public void onVideoDecoderOpen(int is) {
        }

        @Override
        public void onAudioVideoUnsync() {
        }

        @Override
        public void onPrepared(MediaInfo mediaInfo) {
            // Removes the buffering overlay before telling the listener that preparation finished.
            showTipViews(null);
            if (listener != null) {
                listener.onPlayerPrepared(mediaInfo);
            }
        }

        @Override
        public void onSeekCompleted() {
        }
    };

    @Override
    public void onFullScreen(boolean isFullScreen) {
        super.onFullScreen(isFullScreen);
        // Each dialog belongs to one orientation and is reused, so all of them are closed when the
        // screen mode flips.
        if (danmuSettingPortraitDialog != null) {
            danmuSettingPortraitDialog.dismiss();
        }
        if (danmuSettingLandscapeDialog != null) {
            danmuSettingLandscapeDialog.dismiss();
        }
        if (danmuShieldPortraitDialog != null) {
            danmuShieldPortraitDialog.dismiss();
        }
        if (danmuShieldLandscapeDialog != null) {
            danmuShieldLandscapeDialog.dismiss();
        }

        if (sharePortraitDialog != null) {
            sharePortraitDialog.dismiss();
        }
        if (binding.llLandscapeShare.getVisibility() != View.GONE) {
            binding.llLandscapeShare.setVisibility(View.GONE);
        }
        binding.lianmaiStateUser.setFullScreen(isFullScreen);
        ViewGroup.LayoutParams layoutParams = binding.llBottomControl.getLayoutParams();
        // Reads the inherited mIsFullscreen after super.onFullScreen: in fullscreen the bottom bar
        // uses FTPReply.dp2px(74) and the search view margins use FTPReply.dp2px(20); otherwise 50
        // and 10.
        layoutParams.height = FTPReply.dp2px(mIsFullscreen ? 74 : 50);
        binding.llBottomControl.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams slp = (FrameLayout.LayoutParams) binding.lianmaiSearchView.getLayoutParams();
        slp.topMargin = FTPReply.dp2px(mIsFullscreen ? 20 : 10);
        slp.rightMargin = FTPReply.dp2px(mIsFullscreen ? 20 : 10);
        binding.ivFullscreen.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        // The view height changes with the orientation, so the height of the danmaku area is
        // worked out again.
        setDanmuMaximumVisibleSizeInScreen();
        if (listener != null) {
            listener.onFullScreen(isFullScreen);
        }
        // Visibility is applied after the listener call, so the view's own rules win over changes
        // the listener makes.
        setViewsVisibility();
        binding.danmuLike.setVisibility(View.GONE);
    }

    /**
     * View holder for the danmaku library's view cache; its item view is always the DanmuView
     * inflated in onCreateViewHolder.
     */
    private static class DanmuItemViewHolder extends ViewCacheStuffer.ViewHolder {
        DanmuView danmuView;

        DanmuItemViewHolder(View itemView) {
            super(itemView);
            this.danmuView = (DanmuView) itemView;
        }
    }

    public YunxinPlayer(@NonNull Context context) {
        this(context, null);
    }

    public YunxinPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor leads here, so initViews runs whether the view is built in code or from
     * XML.
     */
    public YunxinPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Picks the unit by threshold and prints one decimal: 512 gives 512.0B, 1536 gives 1.5KB,
     * 5242880 gives 5.0MB, and any negative value gives 0M.
     */
    private String byte2FitMemorySize(long byteNum) {
        if (byteNum < 0L) {
            return "0M";
        } else if (byteNum < 1024L) {
            return String.format(Locale.getDefault(), "%.1fB", (double) byteNum);
        } else if (byteNum < 1048576L) {
            return String.format(Locale.getDefault(), "%.1fKB", (double) byteNum / 1024.0D);
        } else {
            return byteNum < 1073741824L ? String.format(Locale.getDefault(), "%.1fMB", (double) byteNum / 1048576.0D) : String.format(Locale.getDefault(), "%.1fGB", (double) byteNum / 1.073741824E9D);
        }
    }

    /**
     * A true argument hides danmaku and leaves the switch unselected. In fullscreen it also shows
     * or hides the mask and the input row based on login; outside fullscreen the input row stays
     * hidden.
     */
    private void disableDanmuShow(boolean enable) {
        disableDanmu = enable;
        binding.ivDanmuSwitch.setSelected(!enable);

        if (mIsFullscreen) {
            binding.danmuView.setVisibility(enable ? View.INVISIBLE : View.VISIBLE);
            // The system danmaku layout always copies the main danmaku layer's visibility.
            binding.sdl.setVisibility(binding.danmuView.getVisibility());
            if (enable) {
                binding.danmuMask.setVisibility(View.GONE);
                binding.llDanmuInput.setVisibility(View.INVISIBLE);
                binding.ivIcon.setVisibility(View.GONE);
                binding.tvDanmuInput.setVisibility(View.GONE);
                binding.tvDanmuInputNoLogin.setVisibility(View.GONE);
            } else {
                binding.danmuMask.setVisibility(View.VISIBLE);
                binding.llDanmuInput.setVisibility(View.VISIBLE);
                // The role icon shows only for a logged-in user whose ivIcon is selected;
                // updateIconStatus sets that selection.
                binding.ivIcon.setVisibility(login && binding.ivIcon.isSelected() ? View.VISIBLE : View.GONE);
                binding.tvDanmuInput.setVisibility(login ? View.VISIBLE : View.GONE);
                binding.tvDanmuInputNoLogin.setVisibility(login ? View.GONE : View.VISIBLE);
                // INVISIBLE rather than GONE keeps the input row's layout space for a user who is
                // not logged in.
                binding.clDanmuInput.setVisibility(login ? View.VISIBLE : View.INVISIBLE);
            }

            binding.ivDanmuSwitch.setVisibility(isLive ? View.VISIBLE : View.GONE);
            binding.ivDanmuShield.setVisibility(isLive ? View.VISIBLE : View.GONE);
            binding.ivDanmuSetting.setVisibility(isLive ? View.VISIBLE : View.GONE);
        } else {
            // Outside fullscreen the mask and every input view are hidden no matter the flag; only
            // the two danmaku layers follow it.
            binding.danmuMask.setVisibility(View.GONE);
            binding.llDanmuInput.setVisibility(View.INVISIBLE);
            binding.ivIcon.setVisibility(View.GONE);
            binding.tvDanmuInput.setVisibility(View.GONE);
            binding.tvDanmuInputNoLogin.setVisibility(View.GONE);
            binding.danmuView.setVisibility(enable ? View.INVISIBLE : View.VISIBLE);
            binding.sdl.setVisibility(binding.danmuView.getVisibility());

            binding.ivDanmuSwitch.setVisibility(isLive ? View.VISIBLE : View.GONE);
        }
    }

    private void hideControlPanel() {
        // Cancels any pending auto-hide so that a stale runnable cannot fire after an explicit
        // hide.
        binding.getRoot().removeCallbacks(hideControlPanelRunnable);
        binding.llTopControl.setVisibility(View.GONE);
        binding.llBottomControl.setVisibility(View.GONE);
    }

    private void hideControlPanelDelay() {
        // Removing first leaves just one pending hide, so each call starts a fresh 6000 ms
        // countdown.
        binding.getRoot().removeCallbacks(hideControlPanelRunnable);
        binding.getRoot().postDelayed(hideControlPanelRunnable, 6000);
    }

    private void hideLock() {
        // Cancels the pending lock hide before hiding, just as hideControlPanel does for the
        // panel.
        binding.getRoot().removeCallbacks(hideLockRunnable);
        binding.ivLockControlPanel.setVisibility(GONE);
    }

    private void hideLockDelay() {
        binding.getRoot().removeCallbacks(hideLockRunnable);
        binding.getRoot().postDelayed(hideLockRunnable, 6000);
    }

    private void initDanmuView() {
        // Returns at once when the context exists, so a second live initPlayer does not rebuild
        // the danmaku setup.
        if (danmakuContext != null) {
            return;
        }
        // Overlap prevention is turned on for danmaku types 1 and 5; addDanmu creates type 1.
        HashMap<Integer, Boolean> maxsTypePair = new HashMap<>();
        maxsTypePair.put(1, true);
        maxsTypePair.put(5, true);
        danmakuContext = new DanmakuContext();
        danmakuContext.setDanmakuBold(false);
        danmakuContext.setDanmakuStyle(0, 0);
        danmakuContext.setDuplicateMergingEnabled(false);
        danmakuContext.setScrollSpeedFactor(1.0F);//设置弹幕滚动速度系数
        danmakuContext.setScaleTextSize(1.0F);//设置弹幕缩放系数
        // The cache stuffer draws every danmaku through a DanmuView, which is why addDanmu leaves
        // the text empty.
        danmakuContext.setCacheStuffer(new DanmuViewHolder(), null);
        danmakuContext.setMaximumVisibleSizeInScreen(-1);
        danmakuContext.setMaximumLines(null);
        danmakuContext.preventOverlapping(maxsTypePair);//设置防弹幕重叠类型

        binding.danmuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                // Drawing starts only after the library reports that it is prepared.
                binding.danmuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer danmakuTimer) {
            }

            @Override
            public void danmakuShown(BaseDanmaku danmakus) {
            }

            @Override
            public void drawingFinished() {
            }
        });
        // Taps on system danmaku count only in fullscreen: the tapped view hides, the like view
        // shows the same bean, and after 3000 ms the view comes back and the like view hides.
        binding.sdl.setDanmuClickListener(new SystemDanmaLayout.OnDanmuClickListener() {
            @Override
            public void onClick(DanmuView danmuView) {
                if (!mIsFullscreen) {
                    return;
                }
                NimBean nimBean = danmuView.getData();
                if (nimBean instanceof DanmuBean) {
                    danmuView.setVisibility(INVISIBLE);
                    DanmuBean danmuBean = (DanmuBean) nimBean;
                    binding.danmuLike.clearStyle();
                    binding.danmuLike.setData(danmuBean);
                    binding.danmuLike.setClickStyle(true);
                    binding.danmuLike.setVisibility(View.VISIBLE);
                    binding.danmuLike.setOnLikeListener(new LikeView.OnLikeListener() {
                        @Override
                        public void onLike(boolean liked) {
                            binding.danmuLike.setVisibility(GONE);
                            if (listener != null) {
                                listener.onDanmuLike(danmuBean, liked);
                            }
                            // The bean's liked flag is updated after the listener has seen the new
                            // value.
                            danmuBean.setLiked(liked);
                        }
                    });
                    // The timer's callback changes views, so it is delivered on the main thread;
                    // adding it to compositeDisposable lets release cancel it.
                    compositeDisposable.add(Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long o) throws Exception {
                            danmuView.setVisibility(View.VISIBLE);
                            binding.danmuLike.setVisibility(GONE);
                        }
                    }));
                }
            }
        });
        binding.danmuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {

            @Override
            public boolean onDanmakuClick(IDanmakus danmakus) {
                if (!mIsFullscreen) {
                    return false;
                }
                // When several danmaku lie under the touch, the last one in the clicked set is
                // used.
                BaseDanmaku itemDanmakus = ((Danmakus) danmakus).last();
                if (itemDanmakus == null) {
                    return false;
                }
                Object obj = itemDanmakus.tag;
                if (obj instanceof DanmuBean) {
                    DanmuBean danmuBean = (DanmuBean) obj;
                    binding.danmuLike.clearStyle();
                    binding.danmuLike.setData(danmuBean);
                    binding.danmuLike.setClickStyle();
                    binding.danmuLike.setVisibility(View.VISIBLE);
                    binding.danmuLike.setOnLikeListener(new LikeView.OnLikeListener() {
                        @Override
                        public void onLike(boolean liked) {
                            binding.danmuLike.setVisibility(GONE);
                            if (listener != null) {
                                listener.onDanmuLike(danmuBean, liked);
                            }
                            danmuBean.setLiked(liked);
                        }
                    });
                    // Unlike the system danmaku path, no view was hidden here, so the timer only
                    // removes the like view.
                    compositeDisposable.add(Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long o) throws Exception {
                            binding.danmuLike.setVisibility(GONE);
                        }
                    }));
                    // Returning true consumes the click so it does not also reach onViewClick.
                    return true;
                }
                return false;
            }

            @Override
            public boolean onViewClick(IDanmakuView view) {
                // A tap on the danmaku layer that hits no danmaku toggles the control panel, as a
                // tap on the root does.
                toggleControlPanel();
                hideControlPanelDelay();
                return true;
            }

            @Override
            public boolean onDanmakuLongClick(IDanmakus danmakus) {
                return false;
            }
        });
        // The parser supplies an empty list; live danmaku arrive only at run time through
        // addDanmu.
        binding.danmuView.prepare(new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus(0, false);
            }
        }, danmakuContext);
        binding.danmuView.enableDanmakuDrawingCache(true);

        // Applies the stored transparency and area height once, when the danmaku layer is first
        // set up.
        setDanmuTransparency();
        setDanmuMaximumVisibleSizeInScreen();
    }

    private void initViews() {
        // Needs an AppCompatActivity context; any other context makes this cast throw
        // ClassCastException.
        activity = (AppCompatActivity) getContext();
        // Attaches the inflated layout to this view, so the binding root is a child of the player.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_yunxin_player_pro, this, true);
        binding.getRoot().setOnClickListener(this);
        // Keeps the host window's screen on while playback views are in use.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Starts listening for phone call states, which pause and resume playback through
        // phoneObserver.
        PhoneCallStateObserver.getInstance().observeLocalPhoneObserver(phoneObserver, true);

        binding.ivBack.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.ivDanmuSetting.setOnClickListener(this);
        binding.ivDanmuShield.setOnClickListener(this);
        binding.ivQuickDanmu.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        binding.ivDanmuSwitch.setOnClickListener(this);
        binding.ivDanmuSwitch.setSelected(false);
        binding.llDanmuInput.setOnClickListener(this);
        binding.seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        binding.ivFullscreen.setOnClickListener(this);
        binding.ivIcon.setOnClickListener(this);
        binding.tvReplay.setOnClickListener(this);
        binding.tvPlay.setOnClickListener(this);
        binding.ivLockControlPanel.setSelected(false);
        binding.ivLockControlPanel.setOnClickListener(this);
        inputBgEnable = new GradientStrokeDrawable();
        inputBgEnable.setStroke(FTPReply.dp2px(1), Color.parseColor("#B8FFFFFF"));
        inputBgEnable.setCornerRadius(FTPReply.dp2px(14));
        inputBgEnable.setColor(Color.parseColor("#29000000"));
        inputBgDisable = new GradientDrawable();
        inputBgDisable.setColor(Color.parseColor("#32808080"));
        inputBgDisable.setCornerRadius(FTPReply.dp2px(14));
        binding.clDanmuInput.setBackground(inputBgEnable);
        SpannableStringBuilder builder = new SpannableStringBuilder(getContext().getString(R.string.login_to_interact));
        // Colors characters 0 to 2 of login_to_interact; the string must hold at least three
        // characters, or setSpan throws.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color4A)), 0, 3, 0);
        binding.tvDanmuInputNoLogin.setText(builder);
        binding.tvDanmuInputNoLogin.setBackground(inputBgEnable);
        binding.tvDanmuInput.setGravity(Gravity.CENTER_VERTICAL);
        // Created here, before any request or timer can be added to it.
        compositeDisposable = new CompositeDisposable();
        ImageLoader.loadImageResources(binding.ivVoiceAnchor, R.drawable.voice);
        ImageLoader.loadImageResources(binding.ivVoiceUser, R.drawable.voice);
    }

    private boolean isBackground(Context context) {
        // Looks for this app's process among the running processes; it returns true when that
        // process is found at a non-foreground importance, and false when it is not found.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                return appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * 设置屏幕内弹幕最大话显示尺寸
     */
    private void setDanmuMaximumVisibleSizeInScreen() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.danmuView.getLayoutParams();
        // Height is a quarter of the measured height below topMargin, times the stored location
        // factor: height 800, margin 0 and factor 2 give 400.
        layoutParams.height = (int) ((getMeasuredHeight() - layoutParams.topMargin) / 4f * DanmuProperties.getLocation(getContext()));
        binding.danmuView.setLayoutParams(layoutParams);
    }

    /**
     * 设置屏幕内弹幕透明度
     */
    private void setDanmuTransparency() {
        // The whole danmaku layer takes the stored transparency ratio as its alpha.
        binding.danmuView.setAlpha(DanmuProperties.getTransparencyRatio(getContext()));
    }

    private void setViewsVisibility() {
        // Live mode hides the seek controls and the lock and passes danmaku visibility to
        // disableDanmuShow; on-demand mode hides every danmaku control and the live timer.
        if (isLive) {
            binding.seekBar.setVisibility(GONE);
            binding.seekBarTime.setVisibility(GONE);
            binding.ivLockControlPanel.setVisibility(View.GONE);//直播不显示锁
            disableDanmuShow(disableDanmu);
        } else {
            binding.ivDanmuSwitch.setVisibility(GONE);
            binding.ivDanmuSetting.setVisibility(GONE);
            binding.ivDanmuShield.setVisibility(GONE);
            binding.llDanmuInput.setVisibility(GONE);
            binding.tvLivePlayTime.setVisibility(GONE);
            binding.danmuView.setVisibility(GONE);
        }
        // In fullscreen, or when the portrait top bar is allowed, the top bar copies the bottom
        // bar's visibility; otherwise it is hidden.
        if (mIsFullscreen || portraitShowTopControl) {
            //全屏时
            if (binding.llBottomControl.getVisibility() == View.VISIBLE) {
                binding.llTopControl.setVisibility(View.VISIBLE);
            } else {
                binding.llTopControl.setVisibility(View.GONE);
            }
        } else {
            binding.llTopControl.setVisibility(View.GONE);
        }
    }

    private void showControlPanel() {
        // Does nothing while the lock is on, so a locked screen never brings the panel back.
        if (binding.ivLockControlPanel.isSelected()) {
            return;
        }
        if (mIsFullscreen || portraitShowTopControl) {
            binding.llTopControl.setVisibility(View.VISIBLE);
        }
        if (!isLive) {
            binding.ivLockControlPanel.setVisibility(View.VISIBLE);
        }
        // The bottom bar stays hidden while the player is in the ERROR state, leaving the failure
        // view unobscured.
        if (player.getCurrentState().getState() != LivePlayer.STATE.ERROR) {
            binding.llBottomControl.setVisibility(View.VISIBLE);
        }
        hideControlPanelDelay();
    }

    private void showLock() {
        // The lock exists only for on-demand playback.
        if (isLive) {
            return;
        }
        binding.ivLockControlPanel.setVisibility(View.VISIBLE);
        hideLockDelay();
    }

    /**
     * 分享面板
     */
    private void showShareDialog() {
        // Fullscreen uses the inline share panel, which onFullScreen hides again; portrait builds
        // its dialog once, and passes isLive and baseInfoBean only at that point.
        if (mIsFullscreen) {
            binding.llLandscapeShare.setLiveBaseInfoBean(baseInfoBean);
            binding.llLandscapeShare.setVisibility(View.VISIBLE);
        } else {
            if (sharePortraitDialog == null) {
                sharePortraitDialog = new LiveShareDialog(getContext());
                sharePortraitDialog.withDanmuSetting(isLive);
                sharePortraitDialog.setLiveBaseInfo(baseInfoBean);
                sharePortraitDialog.setDanmuSettingListener(new LiveShareDialog.DanmuSettingListener() {
                    @Override
                    public void onDanmuScreening() {
                        showDanmuShieldDialog();
                    }

                    @Override
                    public void onDanmuSettings() {
                        showDanmuSettingDialog();

                    }
                });
            }
            sharePortraitDialog.show();
        }
    }

    private void showTipViews(View v) {
        // Hides all five tip views along with the mask and cover; a non-null view is then shown
        // over the mask and cover, and null leaves everything cleared.
        binding.buffering.setVisibility(GONE);
        binding.llMobileNetTip.setVisibility(GONE);
        binding.llFailure.setVisibility(GONE);
        binding.liveOver.setVisibility(GONE);
        binding.mask.setVisibility(GONE);
        binding.coverVideo.setVisibility(GONE);
        if (v != null) {
            v.setVisibility(VISIBLE);
            binding.mask.setVisibility(VISIBLE);
            binding.coverVideo.setVisibility(VISIBLE);
        }
    }

    private void toggleControlPanel() {
        // While locked, a tap never shows the panel; it hides the panel and toggles the lock icon.
        if (binding.ivLockControlPanel.isSelected()) {
            hideControlPanel();
            toggleLock();
            return;
        }
        // The bottom bar's visibility stands for the panel state, since the top bar may be hidden
        // for layout reasons.
        if (binding.llBottomControl.getVisibility() == View.GONE) {
            showControlPanel();
            showLock();
        } else {
            hideControlPanel();
            hideLock();
        }
    }

    /**
     * 锁动画
     */
    private void toggleLock() {
        // A hidden lock icon is shown with its own timer; a visible locked icon is hidden; a
        // visible unlocked icon gets its 6000 ms countdown restarted.
        if (binding.ivLockControlPanel.getVisibility() != View.VISIBLE) {
            showLock();
            return;
        }

        if (binding.ivLockControlPanel.isSelected()) {
            hideLock();
            return;
        }

        hideLockDelay();
    }

    /**
     * Once true, start skips the mobile-data toast; tvPlay sets it and tvReplay clears it.
     */
    private boolean isShowMobileDataPlayTip = false;
    /**
     * Voice icons show only above this value, so volume 4 shows an icon and volume 3 hides it.
     */
    private int speakVolume = 3;

    private void updateSurfaceView() {
        // Runs only for on-demand video; the zero check also keeps BigDecimal.divide from throwing
        // on a zero height.
        if (isLive || height == 0 || width == 0) {
            return;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.playerSurfaceView.getLayoutParams();
        BigDecimal wBigDecimal = new BigDecimal(width);
        BigDecimal hBigDecimal = new BigDecimal(height);
        // Rounds to two places, half up: 1920 by 1080 gives 1.78, set as the ConstraintLayout
        // dimension ratio of the surface.
        layoutParams.dimensionRatio = wBigDecimal.divide(hBigDecimal, 2, RoundingMode.HALF_UP).toString();
        binding.playerSurfaceView.setLayoutParams(layoutParams);
    }

    public void addDanmu(NimBean nimBean) {
        // Null beans are dropped; everything else needs danmakuContext, so initPlayer must first
        // run with isLive true.
        if (nimBean == null) {
            return;
        }
        BaseDanmaku danmu = danmakuContext.mDanmakuFactory.createDanmaku(1);
        danmu.tag = nimBean; // 传入我们需要的数据
        // The text stays empty because DanmuViewHolder renders the bean through a DanmuView.
        danmu.text = "";
        danmu.padding = 5;
        danmu.priority = nimBean.getPriority();//弹幕权重 值越大优先级越高
        if (nimBean instanceof DanmuBean) {
            DanmuBean danmuBean = (DanmuBean) nimBean;
            // System danmaku go to the separate sdl layout and never reach the main danmaku layer.
            if (danmuBean.isSystemDanmu()) {
                getBinding().sdl.addDanmu(danmuBean);//添加进系统弹幕
                return;
            }
        }
        danmu.isLive = isLive;
        danmu.setTime(binding.danmuView.getCurrentTime());//设置弹幕时间 即设置时间轴对齐,否则弹幕不会显示
        // The base size of 24 scales by the stored ratio: a ratio of 1.25 gives 30.
        danmu.textSize = DanmuProperties.getFontSizeRatio(getContext()) * 24;
        danmu.textColor = Color.RED;//设置弹幕颜色
        danmu.borderColor = 0;//设置边框颜色
        binding.danmuView.addDanmaku(danmu);//添加进弹幕
    }

    public void endLianmai() {
        // Hides the co-host state view, both voice icons and the search view together.
        getBinding().lianmaiStateUser.setVisibility(View.GONE);
        getBinding().ivVoiceAnchor.setVisibility(View.GONE);
        getBinding().ivVoiceUser.setVisibility(View.GONE);
        getBinding().lianmaiSearchView.setVisibility(View.GONE);
    }

    public LayoutYunxinPlayerProBinding getBinding() {
        return binding;
    }

    public long getCurrentPosition() {
        // Returns 0 when no player exists, before initPlayer or after release.
        return player != null ? player.getCurrentPosition() : 0;
    }

    public DanmuSettingView.OnSettingOperationListener getDanmuSettingOperationListener() {
        return settingOperationListener;
    }

    public PlayerListener getListener() {
        return listener;
    }

    public long getVideoDuration() {
        // Like getCurrentPosition, this gives 0 when there is no player.
        return player != null ? player.getDuration() : 0;
    }

    public void hideVolumeStatus() {
        // Hides both voice icons, which onVolumeStatusChange would otherwise switch on and off.
        getBinding().ivVoiceAnchor.setVisibility(View.GONE);
        getBinding().ivVoiceUser.setVisibility(View.GONE);
    }

    public void initPlayer(boolean isLive, String videoPath) {
        // isLive is set before setViewsVisibility runs, so the visibility rules use the new mode.
        // This must run before start, stop, seeking or showing the panel.
        this.isLive = isLive;
        this.videoPath = videoPath;
        setViewsVisibility();
        PlayerManager.init(getContext(), new SDKOptions());
        VideoOptions mVideoOptions = new VideoOptions();
        mVideoOptions.hardwareDecode = false;// 硬件解码
        mVideoOptions.isPlayLongTimeBackground = false;// 后台播放

        // Live mode prepares the danmaku layer and uses the FAST buffer strategy; on-demand uses
        // ANTI_JITTER and no danmaku.
        if (this.isLive) {
            initDanmuView();
            mVideoOptions.bufferStrategy = VideoBufferStrategy.FAST;
        } else {
            mVideoOptions.bufferStrategy = VideoBufferStrategy.ANTI_JITTER;
        }

        // The built player is used as a VodPlayer for both modes.
        player = (VodPlayer) PlayerManager.buildLivePlayer(getContext(), videoPath, mVideoOptions);
        player.setupRenderView(binding.playerSurfaceView, VideoScaleMode.FIT);
        // Registration sends every player event to vodPlayerObserver; release unregisters it.
        player.registerPlayerObserver(vodPlayerObserver, true);
        // Audio focus is taken here and given up in release.
        AudioUtils.requstFocus(getContext());
    }

    public void liveEnd() {
        // Stops playback and shows the live-over overlay along with the mask and cover.
        stop();
        showTipViews(binding.liveOver);
    }

    public boolean onBackClick() {
        // Returns true when it consumed the back press by leaving fullscreen, and false when the
        // caller should handle it.
        if (mIsFullscreen) {
            toggleFullScreen();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Every click restarts the 6000 ms auto-hide before the view is dispatched.
        hideControlPanelDelay();
        if (v == binding.ivBack) {
            if (!onBackClick()) {
                // Outside fullscreen, the back icon passes the press to the activity.
                activity.onBackPressed();
            }
        } else if (v == binding.ivShare) {
            showShareDialog();
        } else if (v == binding.ivDanmuSetting) {
            showDanmuSettingDialog();
        } else if (v == binding.ivDanmuShield) {
            showDanmuShieldDialog();
        } else if (v == binding.getRoot()) {
            // A tap on the root first removes any open like view, then toggles the panel.
            binding.danmuLike.setVisibility(GONE);
            toggleControlPanel();
        } else if (v == binding.ivPlay) {
            // A selected play icon means paused: stopping selects it and starting clears it.
            if (player != null && player.isPlaying()) {
                stop();
                binding.ivPlay.setSelected(true);
            } else {
                start();
                binding.ivPlay.setSelected(false);
            }
        } else if (v == binding.ivDanmuSwitch) {
            disableDanmuShow(!disableDanmu);
        } else if (v == binding.llDanmuInput) {
            if (listener != null) {
                listener.onClickInput();
            }
        } else if (v == binding.ivFullscreen) {
            toggleFullScreen();
        } else if (v == binding.tvReplay) {
            // Clears the tip flag so the next start warns about mobile data again, then shows
            // buffering while the listener retries.
            isShowMobileDataPlayTip = false;
            if (listener != null) {
                listener.onRetryPlay();
            }
            showTipViews(binding.buffering);
        } else if (v == binding.tvPlay) {
            if (player != null) {
                // Starts the player directly, which skips start's toast, and marks the tip as
                // already shown.
                player.start();
                binding.llMobileNetTip.setVisibility(View.GONE);
                isShowMobileDataPlayTip = true;
            }
        } else if (v == binding.ivLockControlPanel) {
            // From unlocked, the flip leads toggleControlPanel to hide the panel and the icon, and
            // the second toggleLock then shows the icon on its timer. From locked, the panel and
            // icon show and both auto-hide.
            binding.ivLockControlPanel.setSelected(!binding.ivLockControlPanel.isSelected());
            toggleControlPanel();
            toggleLock();
        } else if (v == binding.ivQuickDanmu) {
            if (listener != null) {
                listener.onClickQuickDanmu();
            }
        } else if (v == binding.ivIcon) {
            if (listener != null) {
                listener.onClickRole();
            }
        }
    }

    public void onVolumeStatusChange(AudioVolumeStatus volumeStatus) {
        // Returns early on a null status or a null extra.
        if (volumeStatus == null || volumeStatus.getExtra() == null) {
            return;
        }
        List<AudioVolumeStatus.ExtraBean.VolumesBean> volumes = volumeStatus.getExtra().getVolumes();
        // Every entry is applied in order, so when one role appears twice the later entry sets the
        // icon.
        for (AudioVolumeStatus.ExtraBean.VolumesBean bean : volumes) {
            int volume = bean.getVolume();
            if (bean.getRole() == 1) {
                getBinding().ivVoiceAnchor.setVisibility(volume > speakVolume ? View.VISIBLE : View.GONE);
            } else if (bean.getRole() == 2) {
                getBinding().ivVoiceUser.setVisibility(volume > speakVolume ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void release() {
        // The player is stopped, unregistered and detached from its surface before the reference
        // is cleared.
        if (player != null) {
            player.stop();
            player.registerPlayerObserver(vodPlayerObserver, false);
            player.setupRenderView(null, VideoScaleMode.NONE);
            player = null;
        }
        // Disposing cancels any pending status request and like-view timers.
        compositeDisposable.dispose();
        binding.danmuView.release();
        binding.getRoot().removeCallbacks(preSecondRunnable);
        binding.getRoot().removeCallbacks(hideControlPanelRunnable);
        PhoneCallStateObserver.getInstance().observeLocalPhoneObserver(phoneObserver, false);
        AudioUtils.abandonFocus(getContext());
        // The inherited destroy runs last, after every callback and observer is gone.
        destroy();
    }

    public void resume() {
        if (player != null) {
            // The mode is passed so the player can treat resume differently for live and
            // on-demand.
            player.onActivityResume(isLive);
        }
        binding.danmuView.resume();
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
        // Applies the current orientation at once, so the new listener receives onFullScreen right
        // away; this needs an Activity context.
        onFullScreen(WindowUtils.isLandscape((Activity) getContext()));
    }

    public void setLiveBaseInfo(@NonNull LiveBaseInfoBean bean) {
        baseInfoBean = bean;
        // Starts the live timer from the bean's start time and loads the cover that showTipViews
        // shows behind overlays.
        setLiveStartTime(bean.getStartAt());
        Glide.with(getContext()).load(bean.getCoverUrl()).into(binding.coverVideo);
        binding.tvTitle.setText(bean.getTitle());
    }

    public void setLiveStartTime(long liveStartTime) {
        this.liveStartTime = liveStartTime;
        // Removing before posting keeps only one ticking chain; the first tick runs on the next
        // frame instead of after 1000 ms.
        binding.getRoot().removeCallbacks(preSecondRunnable);
        binding.getRoot().post(preSecondRunnable);
    }

    public void setLoginStatus(boolean isLogin) {
        login = isLogin;
        // Reapplies danmaku and input visibility, since the input views depend on login.
        disableDanmuShow(disableDanmu);

    }

    public void setPortraitShowTopControl(boolean showTopControl) {
        portraitShowTopControl = showTopControl;
        // Reapplies visibility, since the top bar rule reads this flag.
        setViewsVisibility();
    }

    public void setVideoSize(long videoSize) {
        // Used only for the on-demand mobile-data tip in start.
        this.videoSize = videoSize;
    }

    public void showDanmuSettingDialog() {
        // Each orientation builds its dialog once and reuses it; the show listener calls setData
        // so stored settings reload each time.
        if (mIsFullscreen) {
            if (danmuSettingLandscapeDialog == null) {
                DanmuSettingLandscapeView danmuSetting = new DanmuSettingLandscapeView(getContext());
                danmuSetting.setSettingOperationListener(settingOperationListener);
                danmuSettingLandscapeDialog = new CustomDialog
                        .Builder(getContext())
                        .View(danmuSetting)
                        .gravity(Gravity.END)
                        .fullHeight(true)
                        .dimEnable(false)
                        .withAnimation(R.style.RightInOut)
                        .build();
                danmuSettingLandscapeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        danmuSetting.setData();
                    }
                });
            }
            danmuSettingLandscapeDialog.show();
        } else {
            if (danmuSettingPortraitDialog == null) {
                danmuSettingPortraitDialog = new BottomSheetDialog(getContext(), R.style.SheetDialog);
                DanmuSettingPortraitView danmuSetting = new DanmuSettingPortraitView(getContext());
                danmuSetting.setSettingOperationListener(settingOperationListener);
                danmuSettingPortraitDialog.setContentView(danmuSetting);
                danmuSettingPortraitDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        danmuSetting.setData();
                    }
                });
            }
            danmuSettingPortraitDialog.show();
        }
    }

    /**
     * Kept so each landscape shield dialog show can hand the view a fresh filter list.
     */
    private DanmuShieldLandscapeView mDanmuShieldLandscapeView;

    public void showDanmuShieldDialog() {
        if (mIsFullscreen) {
            if (danmuShieldLandscapeDialog == null) {
                mDanmuShieldLandscapeView = new DanmuShieldLandscapeView(getContext());
                danmuShieldLandscapeDialog = new CustomDialog
                        .Builder(getContext())
                        .View(mDanmuShieldLandscapeView)
                        .gravity(Gravity.END)
                        .fullHeight(true)
                        .dimEnable(false)
                        .withAnimation(R.style.RightInOut)
                        .build();
            }
            // The landscape filter list is rebuilt from the live config on every show; the
            // portrait dialog is built once and shown as is.
            mDanmuShieldLandscapeView.setScreenData(OtherUtils.toDanmuFilterList(DataShareUtil.getLiveConfig()));
            danmuShieldLandscapeDialog.show();
        } else {
            if (danmuShieldPortraitDialog == null) {
                danmuShieldPortraitDialog = new DanmuShieldPortraitDialog(getContext());
            }
            danmuShieldPortraitDialog.show();
        }
    }

    public void showInputDialog() {
        // Builds the input sheet for the current orientation once, then reuses it on later calls.
        if (mIsFullscreen) {
            if (inputLandscapeDialog == null) {
                InputComponentLandscape input = new InputComponentLandscape(getContext());
                inputLandscapeDialog = new BottomSheetDialog(getContext(), R.style.SheetDialog);
                inputLandscapeDialog.setContentView(input);
            }
            inputLandscapeDialog.show();
        } else {
            if (inputPortraitDialog == null) {
                InputComponentPortrait input = new InputComponentPortrait(getContext());
                inputPortraitDialog = new BottomSheetDialog(getContext(), R.style.SheetDialog);
                inputPortraitDialog.setContentView(input);
            }
            inputPortraitDialog.show();
        }

    }

    public void showSearch(boolean show) {
        binding.lianmaiSearchView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The co-host state view is hidden whether search is shown or not.
        binding.lianmaiStateUser.setVisibility(View.GONE);
    }

    public void start() {
        // Clears overlays and warns about mobile data before the player check, so the toast can
        // appear even with no player; it repeats on every start until the tip is marked shown.
        showTipViews(null);
        if (NetworkUtils.isMobileData() && !isShowMobileDataPlayTip) {
            String toastTip;
            if (isLive) {
                toastTip = FTPReply.getString(R.string.live_on_mobile_data_tip);
            } else {
                // On-demand playback includes the video size in the tip, for example 5.0MB for
                // 5242880 bytes.
                toastTip = FTPReply.getString(R.string.play_on_mobile_data_tip, byte2FitMemorySize(videoSize));
            }
            // An empty resource string produces no toast.
            if (!FTPReply.isEmpty(toastTip)) {
                OtherUtils.showToast(getContext(), toastTip, 3000);
            }
        }
        if (player == null) {
            return;
        }
        player.start();
    }

    public void stop() {
        if (player == null) {
            return;
        }
        // Stops through onActivityStop with the mode flag, not a plain stop; start resumes
        // afterwards.
        player.onActivityStop(isLive);
    }

    public void switchContentPath(String videoPath) {
        // Does nothing before initPlayer or after release.
        if (player == null) {
            return;
        }
        player.switchContentPath(videoPath);
    }

    public void updateAudioDeviceStatus(int role, int audio_status) {
        // role 2: 连麦用户；状态 1、2 视为设备正常
        if (role == 2) {
            boolean state = audio_status == 1 || audio_status == 2;
            getBinding().lianmaiStateUser.setVisibility(state ? View.GONE : View.VISIBLE);
            // The error content is set on every call, even when the view ends up hidden, with the
            // avatar taken from LiveSdk.
            getBinding().lianmaiStateUser.showMicrophoneError(LiveSdk.getInstance().getAvatarUrl());
        }
    }

    public void updateDanmuStatus(boolean canDanmu) {
        // Disabling greys the input background and turns off the quick-danmaku and input views
        // together.
        binding.ivQuickDanmu.setEnabled(canDanmu);
        binding.tvDanmuInput.setEnabled(canDanmu);
        binding.clDanmuInput.setBackground(canDanmu ? inputBgEnable : inputBgDisable);
    }

    public void updateIconStatus(boolean onIcon) {
        // The selection feeds disableDanmuShow, which shows the role icon only for selected,
        // logged-in users.
        binding.ivIcon.setSelected(onIcon);
        disableDanmuShow(disableDanmu);
    }

    public void updateVideoDeviceStatus(VideoDeviceStatus.ExtraBean extra) {
        // Null extras are ignored; only role 2 changes anything.
        if (extra == null) {
            return;
        }
        int role = extra.getRole();
        int device_state = extra.getDevice_state();
        // role 2: 连麦用户；状态 1、2 视为设备正常
        if (role == 2) {
            boolean state = device_state == 1 || device_state == 2;
            getBinding().lianmaiStateUser.setVisibility(state ? View.GONE : View.VISIBLE);
            // The camera error uses the avatar and nickname carried in the event, not the ones
            // from LiveSdk.
            getBinding().lianmaiStateUser.showCameraError(extra.getAvatar(), extra.getNickname());
        }
    }


    /**
     * Gives each danmaku a view type so that recycled DanmuViews keep a matching style.
     */
    private class DanmuViewHolder extends ViewCacheStuffer<DanmuItemViewHolder> {
        @Override
        public int getItemViewType(int position, BaseDanmaku item) {
            Object data = item.tag;
            if (data != null) {
                if (data instanceof NimBean) {
                    try {
                        NimBean nimBean = (NimBean) data;
                        // Type 3 at font ratio 1.0 gives 300 + 2400 = 2700; a style color adds its
                        // parsed int, so beans that differ in type, size or color get separate
                        // cached views.
                        int baseType = nimBean.getType() * 100;
                        int sizeType = (int) (DanmuProperties.getFontSizeRatio(getContext()) * 24f * 100);
                        int type = baseType + sizeType;
                        if (nimBean instanceof DanmuBean) {
                            DanmuBean danmuBean = (DanmuBean) nimBean;
                            DanmuBean.StyleBean style = danmuBean.getStyle();
                            if (style != null && !TextUtils.isEmpty(style.getColor())) {
                                type = type + Color.parseColor(style.getColor());
                            }
                        }
                        return type;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return data.hashCode();
            }
            return super.getItemViewType(position, item);
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            super.releaseResource(danmaku);
            // Clearing the tag releases the bean once the library frees the danmaku.
            danmaku.tag = null;
        }

        @Override
        public void onBindViewHolder(int viewType, DanmuItemViewHolder holder, BaseDanmaku danmaku, AndroidDisplayer.DisplayerConfig config, TextPaint paint) {
            // Skips binding when the holder, view, danmaku or bean is missing, or when the tag is
            // not a NimBean.
            if (holder == null || holder.danmuView == null || danmaku == null || danmaku.tag == null || !(danmaku.tag instanceof NimBean)) {
                return;
            }
            holder.danmuView.clearStyle();
            NimBean nimBean = (NimBean) danmaku.tag;
            holder.danmuView.setData(nimBean, null);
            // Uses the same base size of 24 times the ratio as addDanmu, so the drawn text matches
            // the stored setting.
            holder.danmuView.getBinding().tvContent.setTextSize(DanmuProperties.getFontSizeRatio(getContext()) * 24f);
        }

        @Override
        public DanmuItemViewHolder onCreateViewHolder(int viewType) {
            // Inflated without a parent; the library measures and draws it off screen.
            DanmuView danmuView = (DanmuView) View.inflate(getContext(), R.layout.layout_danmu_item_view, null);
            return new DanmuItemViewHolder(danmuView);
        }
    }

    /**
     * Every callback is an empty default, so a host overrides only the events it needs.
     */
    public static abstract class PlayerListener {
        public void onPlayerError(int what, int extra) {
        }

        public void onPlayerPreparing() {
        }

        public void onPlayerPrepared(MediaInfo info) {
        }

        public void onPlayerPlaying() {
        }

        public void onVideoSizeChanged(NELivePlayer mp, int width, int height, int vsarNum, int vsarDen) {
        }

        public void onPlayerBuffering(int percent) {
        }

        public void onClickInput() {
        }

        public void onFullScreen(boolean land) {
        }

        public void onClickQuickDanmu() {
        }

        public void onClickRole() {
        }

        public void onRetryPlay() {
        }

        public void onDanmuLike(NimBean data, boolean liked) {
        }
    }
}
