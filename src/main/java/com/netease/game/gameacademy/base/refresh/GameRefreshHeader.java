/*
 * A SmartRefreshLayout header that stacks a hidden 48 dp message bar and a 40 dp
 * GAProgressDrawable spinner. While the user drags, onMoving shows a pulling frame for the drag
 * percent. onStateChanged shows the spinner when a pull starts, starts the loop once release would
 * refresh, stops it if the pull goes back, and stops it 500 ms after refreshing ends. onFinish
 * asks for the same 500 ms. showMessage swaps the spinner for the message bar, reveals it in a
 * circle and ends the refresh on the given layout a second later.
 */
package com.netease.game.gameacademy.base.refresh;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * 自定义头部
 */
public class GameRefreshHeader extends InternalAbstract implements RefreshHeader {
    protected RefreshState state;
    protected GAProgressDrawable progressDrawable;
    private TextView titleView;
    /**
     * Height of the message bar in pixels (48 dp), also used as the vertical centre of its reveal
     * animation.
     */
    private int titleHeight;

    public GameRefreshHeader(Context context) {
        this(context, null);
    }

    public GameRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // 16 dp of bottom padding keeps the spinner off the content edge below the header.
        setPadding(0, 0, 0, CommonUtils.dp2px(getContext(), 16));

        titleView = new TextView(context);
        titleView.setBackgroundResource(R.color.text_colorD8);
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.WHITE);

        titleHeight = CommonUtils.dp2px(getContext(), 48);

        addView(titleView, LinearLayout.LayoutParams.MATCH_PARENT, titleHeight);
        titleView.setVisibility(GONE);
        progressDrawable = new GAProgressDrawable(getContext());
        addView(progressDrawable, FTPReply.dp2px(40), FTPReply.dp2px(40));
    }


    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        state = newState;
        // A fresh pull from idle brings back the spinner and hides any message left by
        // showMessage.
        if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
            progressDrawable.setVisibility(VISIBLE);
            titleView.setVisibility(GONE);
        } else if (newState == RefreshState.ReleaseToRefresh) {
            // Passing the release threshold starts the looping refresh frames; start ignores the
            // call if the loop is already running.
            progressDrawable.start();
        } else if (oldState == RefreshState.Refreshing && newState == RefreshState.RefreshFinish) {
            // Stopping 500 ms later matches the 500 ms onFinish returns, so the spinner keeps
            // turning while the header retracts.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (progressDrawable.isRunning()) {
                        progressDrawable.stop();
                    }
                }
            }, 500);
        } else if (oldState == RefreshState.ReleaseToRefresh && newState == RefreshState.PullDownToRefresh) {
            // Dragging back above the threshold before release stops the loop, so onMoving's
            // pulling frames show again.
            progressDrawable.stop();
        } else if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
            progressDrawable.setVisibility(VISIBLE);
        }
    }

    /**
     * Example: on a 1080 px wide screen centerX is 540, so the reveal is centred at (540,
     * titleHeight / 2) and its radius grows from 200 to 540 px over 500 ms; after 1000 ms the
     * refresh is finished unless refreshLayout is null. A null msg shows empty text.
     */
    public void showMessage(final String msg, final SmartRefreshLayout refreshLayout) {
        progressDrawable.stop();
        progressDrawable.setVisibility(GONE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(msg == null ? "" : msg);
        int centerX = BlurBitmapUtil.getScreenWidth() / 2;
        Animator animator = ViewAnimationUtils.createCircularReveal(titleView, centerX,
                titleHeight / 2, 200, centerX);
        animator.setDuration(500);
        animator.start();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) refreshLayout.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        // When the spinner is not on screen, as after showMessage hid it, moving the header also
        // hides the message bar.
        if (!progressDrawable.isShown()) {
            titleView.setVisibility(GONE);
        }
        // Below full pull height the spinner tracks the drag percent; at or beyond it the last
        // pulling frame stays until the release loop takes over.
        if (percent < 1)
            progressDrawable.setFoldProgress(percent);

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The layout waits 500 ms before retracting the header, the same delay used to stop the
        // spinner after refreshing.
        return 500;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }
}
