/** Stand-in for DanmakuFlameMaster (not served): measures and draws danmakus in place of plain text. */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {
    /** Hears when danmakus are drawn and released. */
    public interface Proxy {
    }

    /** Sets the danmaku's paintWidth and paintHeight. */
    public abstract void measure(BaseDanmaku danmaku, TextPaint paint);

    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top,
                                     TextPaint paint, AndroidDisplayer.DisplayerConfig config);

    public void releaseResource(BaseDanmaku danmaku) {
    }
}
