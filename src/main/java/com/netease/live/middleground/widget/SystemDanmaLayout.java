/*
 * Runs a single-row scrolling banner of danmu items. addDanmu queues a bean and signals a
 * main-looper handler; tryToStart then takes one bean, gets a DanmuView from a small pool or
 * creates one, and animates it leftwards from the right edge by laying it out on every frame. Only
 * one new item may start at a time: canStart is cleared on start and set again once the moving
 * view's right edge passes one third of the width, which also requests the next start. Finished
 * views are removed and returned to the pool, and detaching cancels all animators and empties the
 * queue.
 */
package com.netease.live.middleground.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.netease.live.middleground.yunxin.nim.bean.DanmuBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class SystemDanmaLayout extends ViewGroup implements View.OnClickListener {

    private static final String TAG = "SystemDanmaLayout";
    private static final int REQUEST_ADD = 1;
    /**
     * Pending items, drained one at a time by tryToStart; the queue type is thread-safe.
     */
    private LinkedBlockingQueue<DanmuBean> queue;
    /**
     * Running animators, kept so they can be cancelled on detach; each removes itself when it
     * ends.
     */
    private List<ValueAnimator> animators;
    /**
     * Every start request goes through this main-looper handler, so tryToStart, canStart and the
     * child views are only touched on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == REQUEST_ADD) {//开启新的弹幕
                tryToStart();
            }
        }
    };
    /**
     * True means the next queued item may start; it stays false while the newest view is still in
     * the right two thirds of the row.
     */
    private boolean canStart = true;
    private OnDanmuClickListener danmuClickListener;
    /**
     * Holds up to five finished DanmuViews for reuse.
     */
    private Pools.SimplePool<DanmuView> cachePool;

    public SystemDanmaLayout(@NonNull Context context) {
        this(context, null);
    }

    public SystemDanmaLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Integer division makes the duration grow in steps of 2000 ms per full 25 units of length on
     * top of 5000 ms; for example a length of 60 gives 60/25 = 2, so 2*2000+5000 = 9000 ms, and
     * any length under 25 runs 5000 ms.
     */
    private long calcDuration(int contentLength) {
        return (long) (contentLength / 25 * 2000 + 5000);
    }

    private void init() {
        queue = new LinkedBlockingQueue<>();
        animators = new ArrayList<>();
        cachePool = new Pools.SimplePool<>(5);
    }

    private void tryToStart() {
        // An empty queue or a view not yet past the threshold leaves the request pending; addDanmu
        // or the update listener sends a new one later.
        if (queue.size() == 0) return;
        if (!canStart) return;
        canStart = false;
        final DanmuBean danmuBean = queue.poll();
        DanmuView danmuView = cachePool.acquire();
        if (danmuView == null) {
            danmuView = new DanmuView(getContext());
            danmuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            danmuView.setOnClickListener(this);
        } else {
            // A reused view has its previous styling reset before the new data is set.
            danmuView.clearStyle();
        }
        danmuView.setData(danmuBean);
        // FALSE marks that this view has not yet released the next start; the update listener
        // flips it exactly once.
        danmuView.setTag(Boolean.FALSE);
        addView(danmuView);

        danmuView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int width = danmuView.getMeasuredWidth();
        final int height = danmuView.getMeasuredHeight();

        final DanmuView finalView = danmuView;
        // The animated value is the view's left x, starting at the layout's right edge and ending
        // at a negative position beyond the view's width, so the view leaves fully on the left.
        ValueAnimator animator = ValueAnimator.ofInt(getMeasuredWidth(), -(finalView.getMeasuredWidth() + getMeasuredHeight()));
        animator.setDuration(calcDuration(danmuBean.getContentLength()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cancelling in onDetachedFromWindow also ends here, which is why that method
                // iterates over a copy of the list.
                animators.remove(animation);
                try {
                    removeView(finalView);
                    // When the pool already holds five views, release returns false and the view
                    // is dropped.
                    cachePool.release(finalView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curX = (int) animation.getAnimatedValue();
                // onLayout is empty, so this call alone positions the child: at the top, at the
                // current x, with its measured size.
                finalView.layout(curX, 0, curX + finalView.getMeasuredWidth(), finalView.getMeasuredHeight());
                int right = finalView.getRight();
                boolean tag = (Boolean) finalView.getTag();

                // Runs once per view: when its right edge reaches one third of the width, e.g. at
                // or below 360 px in a 1080 px row, the next item is allowed to start.
                if (right <= getMeasuredWidth() / 3 && tag == false) {
                    //view余量很多，可以开启下一条
                    finalView.setTag(Boolean.TRUE);
                    canStart = true;
                    handler.sendEmptyMessage(REQUEST_ADD);
                }
            }
        });
        animator.start();
        animators.add(animator);
    }


    public void addDanmu(DanmuBean danmuBean) {
        queue.add(danmuBean);
        handler.sendEmptyMessage(REQUEST_ADD);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on DanmuView children are forwarded to the listener.
        if (danmuClickListener != null && v instanceof DanmuView) {
            danmuClickListener.onClick((DanmuView) v);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Iterates over a copy because cancel ends each animator and its end listener removes it
        // from animators.
        for (ValueAnimator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
        animators.clear();
        queue.clear();
        handler.removeCallbacksAndMessages(null);
        // Reset so items added after the view is attached again can start.
        canStart = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no child the height is fixed at 90 px; otherwise it becomes the first child's
        // measured height when that is taller, and never shrinks below the current height.
        if (getChildCount() == 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 90);
        } else {
            View childAt = getChildAt(0);
            if (childAt != null) {
                childAt.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (getHeight() < childAt.getMeasuredHeight()) {
                    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), childAt.getMeasuredHeight());
                } else {
                    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getHeight());
                }
            }
        }


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    public interface OnDanmuClickListener {
        void onClick(DanmuView danmuView);
    }

    public SystemDanmaLayout setDanmuClickListener(OnDanmuClickListener listener) {
        this.danmuClickListener = listener;
        return this;
    }
}
