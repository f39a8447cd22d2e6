/*
 * Shows a modal "hands up" prompt with a 10-second countdown, built from a portrait or a landscape
 * binding chosen at construction. show resets the count and starts a one-second RxJava interval on
 * the main thread. When the count reaches 0 the dialog closes and reports onCancel. The cancel and
 * hands-up buttons close it and report to the listener, and dismiss disposes the countdown so no
 * tick arrives after the dialog is gone.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import aria.apache.commons.net.ftp.FTPReply;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.live.middleground.R;
import com.netease.live.middleground.base.Constant;
import com.netease.live.middleground.databinding.LayoutHandsUpDialogLandscapeBinding;
import com.netease.live.middleground.databinding.LayoutHandsUpDialogPortraitBinding;
import com.netease.live.middleground.impl.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class HandsUpDialog extends CustomDialog implements View.OnClickListener {

    private LayoutHandsUpDialogPortraitBinding portraitBinding;
    private LayoutHandsUpDialogLandscapeBinding landscapeBinding;

    private TextView countDownView;
    private HandsUpListener handsUpListener;
    /**
     * Seconds left, reset to 10 on every show and shown in countDownView.
     */
    private int countDownTime = 10;
    /**
     * Holds the running countdown so dismiss can stop it. Each show replaces it.
     */
    private Disposable countDownDisposable;

    /**
     * Fixed at construction, and it decides which layout is inflated.
     */
    private Constant.Orientation orientation;

    public HandsUpDialog(@NonNull Context context) {
        this(context, 0);
    }

    public HandsUpDialog(@NonNull Context context, Constant.Orientation orientation) {
        this(context, 0, orientation);
    }

    public HandsUpDialog(@NonNull Context context, int themeResId) {
        this(context, themeResId, Constant.Orientation.PORTRAIT);
    }

    public HandsUpDialog(@NonNull Context context, int themeResId, Constant.Orientation orientation) {
        super(context, themeResId);
        this.orientation = orientation;
        init();
    }

    private void init() {
        getWindow().setWindowAnimations(R.style.RightScaleInOut);
        // Back presses and outside touches do not close the dialog, so it ends only through a
        // button or the countdown.
        setCancelable(false);
        if (orientation == Constant.Orientation.PORTRAIT) {
            portraitBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_hands_up_dialog_portrait, null, false);
            ImageLoader.loadImageResources(portraitBinding.ivHansUpGif, R.drawable.hands_up);
            portraitBinding.tvCancel.setOnClickListener(this);
            portraitBinding.tvHandsUp.setOnClickListener(this);
            countDownView = portraitBinding.tvCountDown;
            setContentView(portraitBinding.getRoot());
        } else {
            landscapeBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_hands_up_dialog_landscape, null, false);
            ImageLoader.loadImageResources(landscapeBinding.ivHansUpGif, R.drawable.hands_up);
            landscapeBinding.tvCancel.setOnClickListener(this);
            landscapeBinding.tvHandsUp.setOnClickListener(this);
            // On screens larger than 1920 px in either dimension, the landscape countdown label is
            // moved 140 dp from the left. The params object is changed in place before the view is
            // attached, so the next layout uses it.
            if (FTPReply.getScreenWidth() > 1920 || FTPReply.getScreenHeight() > 1920) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) landscapeBinding.tvCountDown.getLayoutParams();
                layoutParams.leftMargin = ConvertUtils.dp2px(140);
            }
            countDownView = landscapeBinding.tvCountDown;
            setContentView(landscapeBinding.getRoot());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog before notifying, and the listener may be null.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
            if (handsUpListener != null) {
                handsUpListener.onCancel();
            }
            if (countDownDisposable != null) {
                countDownDisposable.dispose();
            }
        } else if (v.getId() == R.id.tv_hands_up) {
            dismiss();
            if (handsUpListener != null) {
                handsUpListener.onHandsUp();
            }
            if (countDownDisposable != null) {
                countDownDisposable.dispose();
            }
        }
    }

    public void setHandsUpListener(HandsUpListener handsUpListener) {
        this.handsUpListener = handsUpListener;
    }

    @Override
    public void show() {
        super.show();
        countDownTime = 10;
        countDownView.setText(String.valueOf(countDownTime));
        // The interval emits 11 values, the first after 1 s and then every second. The ticks show
        // 9, 8 … 0, and at 0, after 10 s, dismiss disposes the subscription, so the 11th value is
        // never delivered.
        countDownDisposable = Observable
                .intervalRange(0, 11, 1000, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        countDownTime--;
                        countDownView.setText(String.valueOf(countDownTime));
                        if (countDownTime == 0) {
                            dismiss();
                            if (handsUpListener != null) {
                                handsUpListener.onCancel();
                            }
                        }
                    }
                });
    }

    /**
     * Callbacks for the user's choice. onCancel also fires when the countdown runs out.
     */
    public interface HandsUpListener {
        void onCancel();

        void onHandsUp();
    }
}
