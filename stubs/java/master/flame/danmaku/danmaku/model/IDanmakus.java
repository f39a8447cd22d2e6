/** Stand-in for DanmakuFlameMaster (not served): a set of danmakus. */
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {
    Collection<BaseDanmaku> getCollection();

    int size();
}
