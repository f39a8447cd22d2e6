/*
 * A NestedScrollView that reports scroll changes, over-scroll past the bottom, and arrival at the
 * bottom to optional listeners, and can refuse touches or flings on demand. When a RecyclerView
 * target is set, onNestedPreScroll makes this view consume nested drags itself until its offset
 * reaches the target's top. That way the content above the list scrolls away before the list
 * moves. scrollOffset, kept by onScrollChanged, drives those decisions. nestedScrollActive, set by
 * non-touch nested scrolls, is copied into nestedScrollBlocked by onTouchEvent, and
 * onStopNestedScroll clears both.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可监听滚动事件按照类似 {@link RecyclerView.OnScrollListener}
 * 的接口设计，向客户端通知滚动事件，回调方法在改变后的值之后调用。
 * <p>
 * 可监听 over-scroll 事件。
 */
public class ObservableScrollView extends NestedScrollView {
    /**
     * When null, nested pre-scrolls go straight to NestedScrollView's own handling.
     */
    private View target;
    private OnScrollBottomListener onScrollBottomListener;
    private Listener listener;
    /**
     * How far the latest overScrollBy request reached past getMaxScrollY, or 0 when it stayed
     * within range.
     */
    private int overScrollAmount;
    private float lastTouchX;
    private float lastTouchY;
    private boolean touchEnabled = true;
    /**
     * Set once a gesture is refused, so every later event of that gesture is dropped until the
     * next ACTION_DOWN.
     */
    private boolean touchCancelled;
    private boolean blockFlinging;

    private int scrollOffset;
    private boolean nestedScrollActive;
    private boolean nestedScrollBlocked;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // If touch is disabled, a new gesture is refused at ACTION_DOWN. If touch is disabled
        // mid-gesture, the scroll view first receives one synthetic ACTION_CANCEL to end its drag
        // state, and the rest of the gesture is then dropped.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!touchEnabled) {
                touchCancelled = true;
                return false;
            }

            touchCancelled = false;
        } else if (touchCancelled) {
            return false;
        } else if (!touchEnabled) {
            MotionEvent cancelEvent = MotionEvent.obtain(event);
            cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancelEvent);
            cancelEvent.recycle();
            touchCancelled = true;

            return false;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void fling(int velocityY) {
        if (!blockFlinging) {
            super.fling(velocityY);
        }
    }

    /**
     * A 1500 px child in a 600 px view gives 900, while a child shorter than the view gives 0.
     */
    public int getMaxScrollY() {
        return getChildCount() > 0
                ? Math.max(0, getChildAt(0).getHeight() - getHeight())
                : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The finger position is recorded here and in onTouchEvent so onOverScrolled can report
        // where the over-scroll happened.
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (this.target == null) {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
            return;
        }
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            nestedScrollActive = true;
        }
        if (nestedScrollBlocked) {
            return;
        }
        if (target instanceof NestedScrollingChild2) {
            // When a non-touch scroll heads upward (dy < 0) while this view is already at offset
            // 0, the child's scroll is stopped instead of being passed on.
            if (dy < 0 && type == ViewCompat.TYPE_NON_TOUCH && scrollOffset == 0) {
                ((NestedScrollingChild2) target).stopNestedScroll(type);
                return;
            }
            // Below the target's top, this view scrolls itself. Positive dy is fully consumed by
            // scrollBy. Negative dy is taken only once the list can scroll no further up, and at
            // offset 0 it is handed to super. Example: with the target top at 400, offset 150 and
            // dy 30, this view moves to 180 and the list stays put.
            if (scrollOffset < this.target.getTop()) {
                if (dy > 0) {
                    consumed[0] = dx;
                    consumed[1] = dy;
                    scrollBy(0, dy);
                } else if (target == null || !target.canScrollVertically(-1)) {
                    if (scrollOffset == 0) {
                        consumed[0] = dx;
                        consumed[1] = 0;
                        super.onNestedPreScroll(target, dx, dy, consumed, type);
                    } else {
                        consumed[0] = dx;
                        consumed[1] = dy;
                        scrollBy(0, dy);
                    }
                }
            } else {
                super.onNestedPreScroll(target, dx, dy, consumed, type);
            }
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (target instanceof NestedScrollingChild2) {
            // If a non-touch scroll has upward distance left over (nothing consumed, dyUnconsumed
            // < 0) while the offset is 0, the child's scroll is stopped here as well.
            if (dyConsumed == 0 && dyUnconsumed < 0 && type == ViewCompat.TYPE_NON_TOUCH && scrollOffset == 0) {
                ((NestedScrollingChild2) target).stopNestedScroll(type);
                return;
            }
        }
        if (nestedScrollBlocked) {
            return;
        }
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        // Only positive amounts are reported, which means only over-scroll past the bottom,
        // because pulls beyond the top compute to 0 in overScrollBy.
        if (listener != null && overScrollAmount > 0) {
            listener.onOverScroll(lastTouchX, lastTouchY, overScrollAmount);
        }
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        scrollOffset = y;

        if (listener != null) {
            listener.onScrollChanged(x, y, oldX, oldY);
        }

        View view = getChildAt(0);
        int height = getHeight();
        // The bottom is detected by exact equality between scrollY plus the view height and the
        // child's height. A 1500 px child in a 600 px view fires at scrollY 900.
        if ((getScrollY() + height) == view.getHeight()) {
            if (onScrollBottomListener != null) {
                onScrollBottomListener.onScrollToBottom();
            }
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        super.onStopNestedScroll(target, type);
        nestedScrollActive = false;
        // Ending a nested scroll clears both flags, so blocking lasts until the current nested
        // scroll stops.
        nestedScrollBlocked = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        boolean res = super.onTouchEvent(event);
        // A touch that arrives while a non-touch nested scroll is active blocks further nested
        // pre-scrolls and scrolls until that nested scroll stops.
        nestedScrollBlocked = nestedScrollActive;

        return res;
    }

    @Override
    protected boolean overScrollBy(int deltaX,
                                   int deltaY,
                                   int scrollX,
                                   int scrollY,
                                   int scrollRangeX,
                                   int scrollRangeY,
                                   int maxOverScrollX,
                                   int maxOverScrollY,
                                   boolean isTouchEvent) {
        // With a maximum of 900, scrollY 880 and deltaY 50, the amount is 30.
        overScrollAmount = Math.max(0, scrollY + deltaY - getMaxScrollY());
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    /**
     * Blocks or allows flinging of this scroll view. By default, fling is
     * enabled.
     */
    public void setBlockFlinging(boolean blocked) {
        this.blockFlinging = blocked;
    }

    /**
     * 指定监听器接口
     *
     * @param listener 监听器接口
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOnScrollBottomListener(OnScrollBottomListener listener) {
        this.onScrollBottomListener = listener;
    }

    public void setTarget(RecyclerView target) {
        this.target = target;
    }

    /**
     * The setting is read on every dispatched event. Turning it off mid-gesture cancels that
     * gesture.
     */
    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public interface Listener {

        /**
         * 当滚动偏移量改变后触发的回调函数
         */
        public void onScrollChanged(int x, int y, int oldX, int oldY);

        /**
         * 滚动超出 {@link ObservableScrollView#getMaxScrollY()} 时发生的 over-scroll 事件回调函数
         *
         * @param x     手指点在本视图中的 x 坐标
         * @param y     手指点在本视图中的 y 坐标
         * @param speed 超出最大滚动位置的距离
         */
        public void onOverScroll(float x, float y, int speed);
    }

    public interface OnScrollBottomListener {
        void onScrollToBottom();
    }
}
