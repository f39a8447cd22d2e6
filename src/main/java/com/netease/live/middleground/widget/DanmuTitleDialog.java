/*
 * A dialog that plays a full-width frame animation and closes itself when the animation finishes.
 * show(index) picks the frame-name prefix, registers the dialog as the animator listener, shows
 * the window and then starts the animation.
 */
package com.netease.live.middleground.widget;

import android.animation.Animator;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class DanmuTitleDialog extends CustomDialog implements Animator.AnimatorListener {

    private AnimatableImage mImageView;

    public DanmuTitleDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        mImageView = new AnimatableImage(getContext());

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Lightly dims what lies behind. The window width is set to match the parent and the decor
        // padding is cleared, so the image spans edge to edge.
        windowParams.dimAmount = 0.2f;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        setContentView(mImageView, params);
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dismiss();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    public void show(int index) {
        // Only index 1 selects "danmu_anim_". Every other value uses "daming_anim_" with the same
        // remaining arguments.
        if (index == 1) {
            mImageView.initAnimator(1, 40, 2500L, "danmu_anim_", false)
                    .addListener(this);
        } else {
            mImageView.initAnimator(1, 40, 2500L, "daming_anim_", false)
                    .addListener(this);
        }
        show();
        mImageView.start();
    }
}
