/*
 * Switches the host activity between an inline portrait layout and a landscape full-screen layout.
 * Taps go through a GestureDetector to overridable single- and double-tap hooks. A main-looper
 * Handler delivers message 102 to onAutoHide three seconds after scheduleAutoHide.
 * updateOrientation requests the opposite orientation and enables a sensor listener that calls it
 * again when the device is physically turned back. The host forwards configuration changes to
 * handleConfigurationChanged, which resizes the view from heights captured on the first layout and
 * toggles the window full-screen flag.
 */
package com.netease.game.gameacademy.base.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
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

public class FullScreenActionView extends FrameLayout {

    /**
     * Written only by setFullScreen; the sensor listener and exitFullScreen read it to decide
     * whether a rotation or exit request needs action.
     */
    public boolean fullScreen = false;

    /** 手势监听 */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return handleDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return handleSingleTap(e);
        }
    };

    /**
     * Field initializers run after super() returns, so getContext() already holds the
     * constructor's context; it must be an AppCompatActivity or construction throws
     * ClassCastException.
     */
    private AppCompatActivity activity = (AppCompatActivity) getContext();

    /**
     * Declared after activity so that field is already assigned when this initializer runs.
     */
    private GestureDetector gestureDetector = new GestureDetector(activity, gestureListener);

    /**
     * System UI flags captured when entering landscape and restored when returning to portrait.
     */
    private int savedUiVisibility;
    private Handler handler;

    /**
     * 手势事件，返回 true 处理，否则不处理
     */
    public boolean handleSingleTap(MotionEvent e) {
        // Default consumes the tap without acting; subclasses override to react.
        return true;
    }

    public boolean handleDoubleTap(MotionEvent e) {
        return true;
    }

    /**
     * 自动隐藏时回调，由子类实现
     */
    public void onAutoHide() {

    }

    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true claims the gesture from its down event, so the detector also receives
            // the later events it needs to recognize single and double taps.
            gestureDetector.onTouchEvent(event);
            return true;
        }
    };
    private OrientationEventListener orientationListener;

    public FullScreenActionView(@NonNull Context context) {
        this(context, null);
    }

    public FullScreenActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenActionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnTouchListener(touchListener);

        // Bound to the main looper so onAutoHide runs on the UI thread whichever thread calls
        // scheduleAutoHide.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 102) {
                    onAutoHide();
                }
            }
        };

        // Created disabled; only updateOrientation enables it.
        orientationListener = new OrientationEventListener(getContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Readings of 0–10 or 350–359 degrees mean the device is held upright, which flips
                // back only while full screen; 260–280 means it is turned sideways, which flips
                // only while not full screen. Other angles, and -1 for an unknown reading, are
                // ignored.
                if (rotation >= 0 && rotation <= 10 || rotation >= 350) {
                    if (fullScreen) {
                        updateOrientation();
                    }
                } else if (rotation >= 260 && rotation <= 280) {
                    if (!fullScreen) {
                        updateOrientation();
                    }
                }
            }
        };
    }


    public void handleConfigurationChanged(Configuration newConfig) {
        // Other orientation values, such as undefined, change nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Saved before going full screen so the portrait branch can restore the same flags.
            savedUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            setFullScreen(true);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.getWindow().getDecorView().setSystemUiVisibility(savedUiVisibility);
            setFullScreen(false);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


    public void disableOrientationListener() {
        // Once updateOrientation has enabled it, the listener keeps running until this is called.
        orientationListener.disable();
    }


    @SuppressLint("SourceLockedOrientationActivity")
    public boolean exitFullScreen() {
        // Only requests portrait and reports whether it did; the layout change happens later, when
        // the portrait configuration reaches handleConfigurationChanged.
        if (fullScreen) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }


    private int portraitHeight;
    private int landscapeHeight;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Captured only while portraitHeight is still zero, so a first layout with zero height is
        // retried on the next one. The screen width is stored as the landscape height because it
        // becomes the screen height after rotation: a 1080-wide portrait screen with a 608-tall
        // view gives 608 and 1080.
        if (portraitHeight == 0) {
            portraitHeight = getHeight();
            landscapeHeight = getResources().getDisplayMetrics().widthPixels;
        }
    }

    @CallSuper
    public void setFullScreen(boolean fullscreen) {
        this.fullScreen = fullscreen;
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            if (fullscreen) {
                supportActionBar.hide();
            } else {
                supportActionBar.show();
            }
        }
        // Requires layout params, so the view must already be attached to a parent.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (fullscreen) {
            layoutParams.height = landscapeHeight;
        } else {
            layoutParams.height = portraitHeight;
        }
        setLayoutParams(layoutParams);
    }

    public void scheduleAutoHide() {
        // Removing pending 102 messages first restarts the three-second timer, so repeated calls
        // postpone onAutoHide instead of firing it several times.
        handler.removeMessages(102);
        Message msg = Message.obtain();
        msg.what = 102;
        // 3s后自动隐藏
        handler.sendMessageDelayed(msg, 3000);
    }


    @SuppressLint("SourceLockedOrientationActivity")
    public void updateOrientation() {
        Activity activity = this.activity;

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int orientation;
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;  //宽
        int height = dm.heightPixels;
        //和高
        boolean standard = false;
        //标准的判断是：宽高比 大于 1 时， 宽>高。
        // 小于1时，高》款
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && (height > width)
                || (rotation == Surface.ROTATION_90
                || rotation == Surface.ROTATION_270) && (width > height)) {
            standard = true;
        }
        if (standard) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

            }
        } else {

            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

            }
        }
        // 当前为横屏则切回竖屏，否则切到横屏
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // Every value other than landscape or reverse landscape requests
            // landscape.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // setRequestedOrientation locks the display, so this sensor listener is what lets a later
        // physical turn flip it again.
        orientationListener.enable();
    }


}
