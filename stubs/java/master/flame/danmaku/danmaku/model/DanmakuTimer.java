/** Stand-in for DanmakuFlameMaster (not served): the danmaku clock, in ms since the view started. */
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
