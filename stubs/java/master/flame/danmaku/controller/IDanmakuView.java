/** Stand-in for DanmakuFlameMaster (not served): a view that shows danmaku (live comments). */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.IDanmakus;

public interface IDanmakuView {
    long getCurrentTime();

    interface OnDanmakuClickListener {
        /** The danmakus under the tap; returns whether the tap is used. */
        boolean onDanmakuClick(IDanmakus danmakus);

        boolean onDanmakuLongClick(IDanmakus danmakus);

        /** A tap where no danmaku is. */
        boolean onViewClick(IDanmakuView view);
    }
}
