/** Stand-in for DanmakuFlameMaster (not served): makes danmakus of the types the view can show. */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    /** Returns null for a type the view does not show. */
    public BaseDanmaku createDanmaku(int type) {
        if (type == BaseDanmaku.TYPE_SCROLL_RL || type == BaseDanmaku.TYPE_FIX_TOP || type == BaseDanmaku.TYPE_FIX_BOTTOM) {
            return new BaseDanmaku(type);
        }
        return null;
    }
}
