/*
 * Lets a FrameLayout-based player area switch between its inline portrait height and a landscape
 * full-screen height. Entering or leaving full screen is triggered by the sensor listener (only
 * while system auto-rotate is on), by toggleFullScreen or by onBackPressed, and each of these only
 * requests a new activity orientation. The host must forward the resulting Configuration to
 * configurationChanged, which updates mIsFullscreen, the action bar, the view height and the
 * window's full-screen flag. Touches go to a GestureDetector whose tap callbacks are overridable
 * hooks, and startSetting schedules the hideSettings hook on the main thread.
 */
package com.netease.live.middleground.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.netease.live.middleground.utils.WindowUtils;

public class FullScreenActionView extends FrameLayout {
    //延时隐藏设置的时间
    private static final long SETTING_DELAY = 3 * 1000L;
    /**
     * Message code used to queue, and cancel, the delayed hideSettings call on uiHandler.
     */
    private static final int mLayoutSettingWhat = 102;
    /**
     * Set only through onFullScreen, so it changes when configurationChanged runs, not when a
     * rotation is merely requested.
     */
    public boolean mIsFullscreen;
    private AppCompatActivity mAttachActivity;
    private GestureDetector mGestureDetector;
    /**
     * Height and screen width are both captured once, at the first layout that gives a non-zero
     * height.
     */
    private int mInitHeight;
    private OrientationEventListener mOrientationEventListener;
    private int mScreenUiVisibility;
    private Handler uiHandler;
    private int mWidthPixels;

    public FullScreenActionView(@NonNull Context context) {
        this(context, null);
    }

    public FullScreenActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenActionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Requires layout params, so the view must already be inside a parent. In full screen the
     * height becomes the screen width captured at first layout. If that layout happened in
     * portrait on a 1080 px wide screen, the landscape height is 1080 px.
     */
    private void changeHeight(boolean isFullscreen) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (isFullscreen) {
            layoutParams.height = mWidthPixels;
        } else {
            layoutParams.height = mInitHeight;
        }
        setLayoutParams(layoutParams);
    }

    private void handleActionBar(boolean isFullscreen) {
        ActionBar supportActionBar = mAttachActivity.getSupportActionBar();
        if (supportActionBar != null) {
            if (isFullscreen) {
                supportActionBar.hide();
            } else {
                supportActionBar.show();
            }
        }
    }

    private void init() {
        mIsFullscreen = false;
        // The context must be an AppCompatActivity; any other context makes this cast throw.
        mAttachActivity = (AppCompatActivity) getContext();
        mGestureDetector = new GestureDetector(mAttachActivity, mPlayerGestureListener);
        // All touches on this view feed the gesture detector below.
        setOnTouchListener(mOnTouchListener);
        initHandler();
        // The sensor listener starts enabled as soon as the view is constructed.
        initOrientationEventListener();
    }

    private void initHandler() {
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case mLayoutSettingWhat:
                        hideSettings();
                        break;
                }
            }
        };
    }

    private void initOrientationEventListener() {
        mOrientationEventListener = new OrientationEventListener(getContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Readings of 0–10 or 350–359 degrees count as upright and leave full screen, and
                // 260–280 enters it. OrientationEventListener reports -1 when the device is flat,
                // and both branches ignore it.
                if (((orientation >= 0) && (orientation <= 10)) || (orientation >= 350)) {
                    if (mIsFullscreen && isAutoRotate()) {
                        toggleFullScreen();
                    }
                } else if ((orientation >= 260) && (orientation <= 280)) {
                    if (!mIsFullscreen && isAutoRotate()) {
                        toggleFullScreen();
                    }
                }
            }
        };
        mOrientationEventListener.enable();
    }

    /**
     * Forwards the detector's taps to the public hooks so subclasses can override them.
     */
    private GestureDetector.OnGestureListener mPlayerGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return FullScreenActionView.this.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return FullScreenActionView.this.onSingleTapConfirmed(e);
        }
    };

    /**
     * Hook that consumes double taps and does nothing by default.
     */
    public boolean onDoubleTap(MotionEvent e) {
        return true;
    }

    /**
     * Hook that consumes confirmed single taps and does nothing by default.
     */
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    /**
     * Must be called by the host on configuration changes. Orientations other than landscape and
     * portrait are ignored.
     */
    public void configurationChanged(Configuration newConfig) {
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Saves the current system UI flags before entering full screen so that portrait can
            // restore them.
            mScreenUiVisibility = mAttachActivity.getWindow().getDecorView().getSystemUiVisibility();
            onFullScreen(true);
            changeHeight(true);
            mAttachActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mAttachActivity.getWindow().getDecorView().setSystemUiVisibility(mScreenUiVisibility);
            onFullScreen(false);
            changeHeight(false);
            mAttachActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public boolean onBackPressed() {
        if (mIsFullscreen) {
            mAttachActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }

    /**
     * Stops sensor callbacks, and the host should call it when it is torn down.
     */
    public void destroy() {
        mOrientationEventListener.disable();
    }

    public void enableOrientationEvent(boolean enable) {
        if (mOrientationEventListener != null) {
            if (enable) {
                mOrientationEventListener.enable();
            } else {
                mOrientationEventListener.disable();
            }
        }
    }

    /**
     * A missing setting reads as 0, so auto-rotate counts as off.
     */
    public boolean isAutoRotate() {
        int mode = Settings.System.getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        return mode == 1;
    }

    /**
     * Overrides must call super, or mIsFullscreen and the action bar stop matching the screen
     * state.
     */
    @CallSuper
    public void onFullScreen(boolean isFullscreen) {
        this.mIsFullscreen = isFullscreen;
        handleActionBar(isFullscreen);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A first layout with zero height leaves mInitHeight at 0, so capture retries on the next
        // layout.
        if (mInitHeight == 0) {
            mInitHeight = getHeight();
            mWidthPixels = getResources().getDisplayMetrics().widthPixels;
        }
    }

    private View.OnTouchListener mOnTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Always returns true so this view receives the whole gesture, from down to up, that
            // the detector needs.
            mGestureDetector.onTouchEvent(event);
            return true;
        }
    };

    /**
     * Hook run SETTING_DELAY after the latest startSetting call, and it does nothing by default.
     */
    public void hideSettings() {

    }

    public void startSetting() {
        // Dropping any pending message first means repeated calls restart the 3-second timer
        // instead of stacking.
        uiHandler.removeMessages(mLayoutSettingWhat);
        Message message = Message.obtain();
        message.what = mLayoutSettingWhat;
        uiHandler.sendMessageDelayed(message, SETTING_DELAY);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void toggleFullScreen() {
        // Switches to portrait only when the current orientation is plain landscape. Any other
        // value requests landscape.
        int orientation = WindowUtils.getScreenOrientation(mAttachActivity);
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mAttachActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            mAttachActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Re-enables the sensor listener in case enableOrientationEvent(false) turned it off.
        mOrientationEventListener.enable();
    }
}
