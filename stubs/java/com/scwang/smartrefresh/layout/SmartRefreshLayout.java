/** Stand-in for SmartRefreshLayout 1.x (not served): hosts content, header and footer; pull or autoRefresh refreshes, pull-up or scrolling to the end loads more. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * In this stub the layout takes pulls only by intercepting touch events, unlike the library's
 * layout, which is also a nested-scrolling parent.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private boolean partsMade;
    private boolean initialized;
    private RefreshState state = RefreshState.None;
    /** Positive: the header shows by that many px; negative: the footer does. */
    private int spinner;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean autoLoadMore = true;
    private boolean footerFollowWhenNoMoreData;
    private boolean noMoreData;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    /**
     * In this stub the kernel is an empty handle, so a header or footer cannot move the spinner or
     * set the state through it, unlike the library's kernel, which offers both.
     */
    private final RefreshKernel kernel = new RefreshKernel() {
    };
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Scrolling the content to its end loads the next page.
            if (content != null && autoLoadMore && state == RefreshState.None && canLoadMore()
                    && !content.canScrollVertically(1) && content.canScrollVertically(-1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        makeParts();
    }

    /** Sorts the children into header, footer and content, and makes the missing header and footer. */
    private void makeParts() {
        if (partsMade) {
            return;
        }
        partsMade = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null && headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this);
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null && footerCreator != null) {
            footer = footerCreator.createRefreshFooter(getContext(), this);
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (primaryColors != null) {
            applyPrimaryColors();
        }
        if (footer != null && noMoreData) {
            footer.setNoMoreData(true);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (partsMade && content == null && !(child instanceof RefreshInternal)) {
            content = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        makeParts();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int contentHeight = 0;
        if (content != null) {
            int innerHeight = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom());
            int heightMode = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY;
            content.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, heightMode));
            contentHeight = content.getMeasuredHeight();
        }
        for (RefreshInternal part : new RefreshInternal[]{header, footer}) {
            if (part != null) {
                part.getView().measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Always shifts header, content and footer together by the spinner, as in the Translate style,
     * and never reads getSpinnerStyle; the library also lays out parts that stay fixed behind or
     * in front of the content, or that scale.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = r - l - getPaddingRight();
        int top = getPaddingTop() + spinner;
        int bottom = b - t - getPaddingBottom() + spinner;
        if (content != null) {
            content.layout(left, top, right, bottom);
        }
        if (header != null) {
            header.getView().layout(left, top - headerHeight(), right, top);
        }
        if (footer != null) {
            footer.getView().layout(left, bottom, right, bottom + footerHeight());
        }
        if (!initialized) {
            initialized = true;
            if (header != null) {
                // Passes twice the part height as the furthest it may be dragged; the library
                // passes the height times its max drag rate, which is 2.5 by default.
                header.onInitialized(kernel, headerHeight(), headerHeight() * 2);
            }
            if (footer != null) {
                footer.onInitialized(kernel, footerHeight(), footerHeight() * 2);
            }
        }
    }

    private int headerHeight() {
        return partHeight(header);
    }

    private int footerHeight() {
        return partHeight(footer);
    }

    private int partHeight(RefreshInternal part) {
        if (part == null) {
            return 0;
        }
        View view = part.getView();
        if (view.getMeasuredHeight() == 0) {
            view.measure(MeasureSpec.makeMeasureSpec(Math.max(0, getWidth()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        return view.getMeasuredHeight();
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && footer != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None && content != null) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && header != null && !content.canScrollVertically(-1)) {
                dragging = true;
            } else if (dy < -touchSlop && footer != null && !content.canScrollVertically(1)
                    && (canLoadMore() || (noMoreData && footerFollowWhenNoMoreData))) {
                dragging = true;
            }
            if (dragging) {
                downY = ev.getY();
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            // Halves the finger's travel and then cuts it off at twice the part height; the
            // library also uses a drag rate of one half by default, but it damps the pull toward
            // its max drag height rather than cutting it off.
            int offset = (int) ((event.getY() - downY) / 2);
            if (offset >= 0 && header != null) {
                moveSpinner(Math.min(offset, headerHeight() * 2), true);
                setState(offset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            } else if (offset < 0 && footer != null) {
                moveSpinner(Math.max(offset, -footerHeight() * 2), true);
                boolean release = -offset >= footerHeight() && canLoadMore();
                setState(release ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            if (state == RefreshState.ReleaseToRefresh) {
                header.onReleased(this, headerHeight(), headerHeight() * 2);
                startRefresh();
            } else if (state == RefreshState.ReleaseToLoad) {
                footer.onReleased(this, footerHeight(), footerHeight() * 2);
                startLoadMore();
            } else {
                moveSpinner(0, false);
                setState(RefreshState.None);
            }
        }
        return true;
    }

    /**
     * In this stub the new offset is set at once and laid out with no animation; the library
     * animates its spinner into place and back to zero.
     */
    private void moveSpinner(int offset, boolean isDragging) {
        spinner = offset;
        if (offset >= 0 && header != null) {
            int height = headerHeight();
            header.onMoving(isDragging, height == 0 ? 0 : offset / (float) height, offset, height, height * 2);
        }
        if (offset <= 0 && footer != null) {
            int height = footerHeight();
            footer.onMoving(isDragging, height == 0 ? 0 : -offset / (float) height, -offset, height, height * 2);
        }
        requestLayout();
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, oldState, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, oldState, newState);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        moveSpinner(headerHeight(), false);
        header.onStartAnimator(this, headerHeight(), headerHeight() * 2);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.PullUpToLoad);
        setState(RefreshState.ReleaseToLoad);
        setState(RefreshState.Loading);
        moveSpinner(-footerHeight(), false);
        footer.onStartAnimator(this, footerHeight(), footerHeight() * 2);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean autoRefresh() {
        makeParts();
        if (state != RefreshState.None || !enableRefresh || header == null) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        moveSpinner(headerHeight(), false);
        setState(RefreshState.ReleaseToRefresh);
        // as the library's pull-down animation, the refresh starts after the caller's turn of the
        // message queue (a screen that asks for it while its view is made finishes setting up first)
        post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    private void finish(int delayed, final boolean refresh, final boolean success, final boolean noMore) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                RefreshInternal part = refresh ? header : footer;
                if (state != (refresh ? RefreshState.Refreshing : RefreshState.Loading) || part == null) {
                    if (noMore) {
                        setNoMoreData(true);
                    }
                    return;
                }
                setState(refresh ? RefreshState.RefreshFinish : RefreshState.LoadFinish);
                int closeDelay = part.onFinish(SmartRefreshLayout.this, success);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (noMore) {
                            setNoMoreData(true);
                        }
                        moveSpinner(0, false);
                        setState(RefreshState.None);
                    }
                }, Math.max(0, closeDelay));
            }
        }, Math.max(0, delayed));
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        finish(delayed, true, true, false);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        finish(0, true, success, false);
        return this;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        if (state == RefreshState.Refreshing) {
            finishRefresh();
        } else if (state == RefreshState.Loading) {
            finishLoadMore(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        finish(delayed, false, true, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        finish(0, false, success, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finish(0, false, true, true);
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        footerFollowWhenNoMoreData = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // A load-more listener turns loading more on unless the caller has set it.
        if (!manualLoadMore) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        applyPrimaryColors();
        return this;
    }

    private void applyPrimaryColors() {
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
        if (footer != null) {
            footer.setPrimaryColors(primaryColors);
        }
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        makeParts();
        return header;
    }
}
