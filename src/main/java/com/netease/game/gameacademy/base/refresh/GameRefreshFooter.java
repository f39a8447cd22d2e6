/*
 * A SmartRefreshLayout footer built in code: a vertical layout holding a loading icon and a "no
 * more data" text, each 48 dp tall, with only the icon showing at first. setNoMoreData is the only
 * callback with behaviour and swaps which of the two is visible. The other callbacks do nothing,
 * onFinish asks for no delay, and the spinner style is Translate.
 */
package com.netease.game.gameacademy.base.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 自定义底部
 */
public class GameRefreshFooter extends LinearLayout implements RefreshFooter {


    /**
     * Shows the base_refreshing image loaded through BitmapUtil; visible while noMoreData is
     * false.
     */
    private ImageView icon;
    private TextView noMoreText;
    /**
     * Records the current mode so setNoMoreData changes visibility only when the mode flips; it
     * starts false to match the initial state, with the icon shown and the text gone.
     */
    protected boolean noMoreData = false;


    public GameRefreshFooter(Context context) {
        this(context, null);
    }

    /**
     * Children are created in code rather than inflated; the icon is added first, so it sits above
     * the text in this vertical layout, and the text is hidden only after both are added.
     */
    public GameRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        noMoreText = new TextView(context);
        noMoreText.setTextSize(10);
        noMoreText.setTextColor(getContext().getResources().getColor(R.color.text_colorB4));
        noMoreText.setText(getContext().getString(R.string.refresh_no_more_data));
        noMoreText.setGravity(Gravity.CENTER);
        BitmapUtil.loadImageRes(getContext(), R.drawable.base_refreshing,icon);
        // dp2px turns 48 dp into pixels for this screen's density, so both rows keep the same
        // physical height.
        addView(icon, LayoutParams.MATCH_PARENT, CommonUtils.dp2px(getContext(), 48));
        addView(noMoreText, LayoutParams.MATCH_PARENT, CommonUtils.dp2px(getContext(), 48));
        noMoreText.setVisibility(View.GONE);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {


        // A call that repeats the current mode is a no-op, so calling it again does not reset
        // visibility.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                icon.setVisibility(GONE);
                noMoreText.setVisibility(VISIBLE);
            } else {
                icon.setVisibility(VISIBLE);
                noMoreText.setVisibility(GONE);
            }
        }
        // Returns true on every call, whether or not the mode changed.
        return true;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the layout move this footer along with the content rather than keep it
        // fixed.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        // The footer is itself the view the layout adds and moves.
        return this;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {


    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The value is the number of milliseconds the layout waits before retracting the footer; 0
        // retracts it at once.
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {


    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {


    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {


    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {


    }
}
