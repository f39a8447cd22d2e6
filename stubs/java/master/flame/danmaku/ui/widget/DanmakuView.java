/** Stand-in for DanmakuFlameMaster (not served): a view that draws the added danmakus on their lines, scrolling or fixed, and reports taps. */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {
    /** How long a danmaku stays on screen at speed factor 1, in ms. */
    private static final long DURATION = 3800;

    /** A danmaku waiting or on screen, with where it was last drawn. */
    private static class Item {
        final BaseDanmaku danmaku;
        int line = -1;
        final RectF bounds = new RectF();

        Item(BaseDanmaku danmaku) {
            this.danmaku = danmaku;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private final AndroidDisplayer.DisplayerConfig displayerConfig = new AndroidDisplayer.DisplayerConfig();
    private DanmakuContext config;
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean prepared;
    private boolean started;
    private boolean shown = true;
    private long startUptime;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    /** Takes the parser's danmakus and the context, then reports prepared to the callback. */
    public void prepare(final BaseDanmakuParser parser, DanmakuContext context) {
        config = context;
        // The parser runs on the UI thread through post here, unlike DanmakuFlameMaster, which
        // prepares and parses on its own handler thread before it reports prepared.
        post(new Runnable() {
            @Override
            public void run() {
                IDanmakus initial = parser.getDanmakus();
                if (initial != null) {
                    for (BaseDanmaku danmaku : initial.getCollection()) {
                        addDanmaku(danmaku);
                    }
                }
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    public void start() {
        if (!started) {
            started = true;
            startUptime = SystemClock.uptimeMillis();
        }
        invalidate();
    }

    public void resume() {
        if (prepared) {
            start();
        }
    }

    public void show() {
        shown = true;
        invalidate();
    }

    public void hide() {
        shown = false;
        invalidate();
    }

    /** The view draws each danmaku fresh; there is no drawing cache to turn on. */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void release() {
        started = false;
        prepared = false;
        for (Item item : items) {
            if (config != null && config.cacheStuffer != null) {
                config.cacheStuffer.releaseResource(item.danmaku);
            }
        }
        items.clear();
        invalidate();
    }

    @Override
    public long getCurrentTime() {
        return started ? SystemClock.uptimeMillis() - startUptime : 0;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        if (danmaku == null) {
            return;
        }
        items.add(new Item(danmaku));
        invalidate();
    }

    private long duration(BaseDanmaku danmaku) {
        float factor = config == null ? 1f : config.scrollSpeedFactor;
        return danmaku.getType() == BaseDanmaku.TYPE_SCROLL_RL ? (long) (DURATION * factor) : DURATION;
    }

    private void measure(BaseDanmaku danmaku) {
        if (config != null && config.cacheStuffer != null) {
            config.cacheStuffer.measure(danmaku, paint);
            return;
        }
        preparePaint(danmaku);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        danmaku.paintWidth = paint.measureText(String.valueOf(danmaku.text)) + 2 * danmaku.padding;
        danmaku.paintHeight = metrics.descent - metrics.ascent + 2 * danmaku.padding;
    }

    private void preparePaint(BaseDanmaku danmaku) {
        paint.setTextSize(danmaku.textSize * (config == null ? 1f : config.scaleTextSize));
        paint.setTypeface(config != null && config.isTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /** Finds a line for a danmaku coming on screen, or -1 when it must be dropped. */
    private int pickLine(Item item, long now) {
        BaseDanmaku danmaku = item.danmaku;
        int type = danmaku.getType();
        float lineHeight = danmaku.paintHeight + (config == null ? 0 : config.danmakuMargin);
        int lines = lineHeight <= 0 ? 1 : Math.max(1, (int) (getHeight() / lineHeight));
        if (config != null && config.maximumLines.get(type) != null) {
            lines = Math.min(lines, config.maximumLines.get(type));
        }
        for (int line = 0; line < lines; line++) {
            boolean free = true;
            for (Item other : items) {
                if (other == item || other.line != line || other.danmaku.getType() != type) {
                    continue;
                }
                // A scrolling line is free once the danmaku on it has fully come in from the right.
                boolean stillEntering = type == BaseDanmaku.TYPE_SCROLL_RL && other.bounds.right > getWidth();
                if (type != BaseDanmaku.TYPE_SCROLL_RL || stillEntering) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return line;
            }
        }
        boolean noOverlap = config != null && Boolean.TRUE.equals(config.overlappingPrevented.get(type));
        return noOverlap && danmaku.priority <= 0 ? -1 : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        long now = getCurrentTime();
        timer.currMillisecond = now;
        if (callback != null) {
            callback.updateTimer(timer);
        }
        int onScreen = 0;
        int limit = config == null ? -1 : config.maximumVisibleSizeInScreen;
        boolean pending = false;
        for (Iterator<Item> it = items.iterator(); it.hasNext(); ) {
            Item item = it.next();
            BaseDanmaku danmaku = item.danmaku;
            long elapsed = now - danmaku.getTime();
            if (elapsed < 0) {
                pending = true;
                continue;
            }
            if (elapsed >= duration(danmaku)) {
                if (config != null && config.cacheStuffer != null) {
                    config.cacheStuffer.releaseResource(danmaku);
                }
                it.remove();
                continue;
            }
            if (item.line < 0) {
                boolean full = limit >= 0 && onScreen >= limit && danmaku.priority <= 0;
                measure(danmaku);
                item.line = full ? -1 : pickLine(item, now);
                if (item.line < 0) {
                    it.remove();
                    continue;
                }
                if (callback != null) {
                    callback.danmakuShown(danmaku);
                }
            }
            onScreen++;
            pending = true;
            layoutItem(item, elapsed);
            if (shown) {
                drawItem(canvas, item);
            }
        }
        if (pending) {
            postInvalidateOnAnimation();
        }
    }

    private void layoutItem(Item item, long elapsed) {
        BaseDanmaku danmaku = item.danmaku;
        float lineHeight = danmaku.paintHeight + (config == null ? 0 : config.danmakuMargin);
        float left;
        float top = item.line * lineHeight;
        if (danmaku.getType() == BaseDanmaku.TYPE_SCROLL_RL) {
            left = getWidth() - (getWidth() + danmaku.paintWidth) * elapsed / duration(danmaku);
        } else {
            left = (getWidth() - danmaku.paintWidth) / 2;
            if (danmaku.getType() == BaseDanmaku.TYPE_FIX_BOTTOM) {
                top = getHeight() - (item.line + 1) * lineHeight;
            }
        }
        item.bounds.set(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight);
    }

    private void drawItem(Canvas canvas, Item item) {
        BaseDanmaku danmaku = item.danmaku;
        RectF bounds = item.bounds;
        if (config != null && config.cacheStuffer != null) {
            config.cacheStuffer.drawDanmaku(danmaku, canvas, bounds.left, bounds.top, paint, displayerConfig);
            return;
        }
        preparePaint(danmaku);
        String text = String.valueOf(danmaku.text);
        float x = bounds.left + danmaku.padding;
        float y = bounds.top + danmaku.padding - paint.getFontMetrics().ascent;
        if (config != null && config.danmakuStyle == DanmakuContext.DANMAKU_STYLE_STROKEN && config.styleWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(config.styleWidth);
            paint.setColor(danmaku.textColor == Color.BLACK ? Color.WHITE : Color.BLACK);
            canvas.drawText(text, x, y, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(danmaku.textColor);
        canvas.drawText(text, x, y, paint);
        if (danmaku.borderColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(danmaku.borderColor);
            canvas.drawRect(bounds, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Danmakus hit = new Danmakus(0, false);
            if (shown) {
                for (Item item : items) {
                    if (item.line >= 0 && item.bounds.contains(event.getX(), event.getY())) {
                        hit.addItem(item.danmaku);
                    }
                }
            }
            if (hit.size() > 0 && clickListener.onDanmakuClick(hit)) {
                return true;
            }
            return clickListener.onViewClick(this);
        }
        return true;
    }
}
