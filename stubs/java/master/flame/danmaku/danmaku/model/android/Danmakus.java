/** Stand-in for DanmakuFlameMaster (not served): a list of danmakus in the order added. */
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();

    /** The sort type and duplicate merging are not used: danmakus keep the order they are added in. */
    public Danmakus(int sortType, boolean duplicateMergingEnabled) {
    }

    public void addItem(BaseDanmaku danmaku) {
        items.add(danmaku);
    }

    public BaseDanmaku last() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    @Override
    public Collection<BaseDanmaku> getCollection() {
        return items;
    }

    @Override
    public int size() {
        return items.size();
    }
}
