/*
 * A danmaku parser whose parse step returns a new, empty Danmakus collection, so a view prepared
 * with it starts with no comments to show.
 */
package com.netease.game.gameacademy.base.live;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

final class DanmakuConfigUtil$2 extends BaseDanmakuParser {

    @Override
    protected IDanmakus parse() {
        return new Danmakus(0, false);
    }
}
