/*
 * Bottom-docked, full-width, non-cancelable lianmai invite dialog that loads the portrait or
 * landscape layout depending on the orientation passed in. show starts the accept animation and a
 * ten-second countdown shown on the accept label. Accept, refuse and the countdown reaching zero
 * each close the dialog. Closing always disposes the countdown and stops the animation, and a
 * timeout is reported to the InviteListener as onRefuse.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.netease.live.middleground.R;
import com.netease.live.middleground.base.Constant;
import com.netease.live.middleground.databinding.LayoutLianmaiInviteLandscapeBinding;
import com.netease.live.middleground.databinding.LayoutLianmaiInvitePortraitBinding;
import com.netease.live.middleground.impl.ImageLoader;
import com.netease.live.middleground.utils.LianmaiHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 邀请连麦对话框
 * 接受或拒绝邀请，倒计时结束视为拒绝
 */
public class LianmaiInviteDialog extends CustomDialog implements View.OnClickListener {
    /**
     * Subscription of the countdown started in show; disposed on accept, refuse and dismiss.
     */
    private Disposable countDownDisposable;
    private TextView tvAccept;
    private AnimatableImage mAnimatableImage;
    /**
     * Seconds left on the accept label; show resets it to 10 each time.
     */
    private int countDownTime = 10;
    private InviteListener mInviteListener;
    private Constant.Orientation orientation;
    private ImageView ivAvatar;

    public LianmaiInviteDialog(@NonNull Context context) {
        this(context, 0);
    }

    public LianmaiInviteDialog(@NonNull Context context,  Constant.Orientation orientation) {
        this(context, 0, orientation);
    }


    /**
     * Uses the portrait layout when no orientation is given.
     */
    public LianmaiInviteDialog(@NonNull Context context, int theme) {
        this(context, theme, Constant.Orientation.PORTRAIT);
    }

    public LianmaiInviteDialog(@NonNull Context context, int theme, Constant.Orientation orientation) {
        super(context, theme);
        this.orientation = orientation;
        init();
    }

    private void init() {
        setCancelable(false);
        Window window = getWindow();
        // The window gets no dimming, no decor padding, full width and bottom gravity, so the
        // dialog sits as a strip along the bottom edge.
        window.setDimAmount(0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.getDecorView().setPadding(0,0,0,0);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);

        // Both layouts expose the same view ids, and the fields point at whichever one was
        // inflated, so the rest of the class does not depend on orientation.
        if (orientation == Constant.Orientation.PORTRAIT) {
            LayoutLianmaiInvitePortraitBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_lianmai_invite_portrait, null, false);
            binding.gpAccept.setOnClickListener(this);
            binding.tvRefuse.setOnClickListener(this);
            mAnimatableImage = binding.ivAccept;
            tvAccept = binding.tvAccept;
            ivAvatar = binding.ivAvatar;

            setContentView(binding.getRoot());
        } else {
            LayoutLianmaiInviteLandscapeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_lianmai_invite_landscape, null, false);

            binding.gpAccept.setOnClickListener(this);
            binding.tvRefuse.setOnClickListener(this);
            mAnimatableImage = binding.ivAccept;
            tvAccept = binding.tvAccept;
            ivAvatar = binding.ivAvatar;

            setContentView(binding.getRoot());
        }

        // The avatar is loaded once at construction from LianmaiHelper's presenter avatar.
        ImageLoader.loadCircle(ivAvatar, LianmaiHelper.getInstance().getPresenterAvatar());

        // The animation is configured once here; show starts it and dismiss stops it.
        mAnimatableImage.initAnimator(1, 23, 1000, "answer_anim_", true);
    }

    /**
     * Every way of closing goes through here, so the countdown and the animation always stop
     * together with the dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        mAnimatableImage.stop();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // The countdown is disposed before the listener runs, so no tick can report a refusal
        // after an accept.
        if (id == R.id.gp_accept) {
            if (countDownDisposable != null) {
                countDownDisposable.dispose();
            }
            if (mInviteListener != null) {
                mInviteListener.onAccept();
            }
            dismiss();
        } else if (id == R.id.tv_refuse) {
            if (countDownDisposable != null) {
                countDownDisposable.dispose();
            }
            if (mInviteListener != null) {
                mInviteListener.onRefuse();
            }
            dismiss();
        }
    }

    public void setInviteListener(InviteListener listener) {
        mInviteListener = listener;
    }

    @Override
    public void show() {
        super.show();
        mAnimatableImage.start();

        // The countdown is reset so each show starts from 10.
        countDownTime = 10;
        tvAccept.setText(getContext().getString(R.string.accept_in_time, countDownTime));
        /** 倒计时10S*/
        countDownDisposable = Observable.intervalRange(0, 11, 1000, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {

                    // intervalRange(0, 11, 1000, 1000) emits one value per second starting after
                    // one second. Each tick decrements before display, so the label reads 9, 8, …
                    // 0. The tenth tick, at about 10 s, reaches 0 and ends the invite.
                    @Override
                    public void accept(Long tick) throws Exception {
                        tvAccept.setText(getContext().getString(R.string.accept_in_time, --countDownTime));
                        if (countDownTime == 0) {
                            // dismiss disposes the subscription, so the eleventh tick never
                            // arrives, and the timeout is then reported as a refusal.
                            dismiss();
                            if (mInviteListener != null) {
                                mInviteListener.onRefuse();
                            }
                        }
                    }
                });

    }

    /**
     * onRefuse is called both for an explicit refusal and for the countdown running out.
     */
    public interface InviteListener {
        void onAccept();

        void onRefuse();
    }

}
