/** Stand-in for DanmakuFlameMaster (not served): holds the drawing settings handed to a cache stuffer. */
package master.flame.danmaku.danmaku.model.android;

public class AndroidDisplayer {
    public static class DisplayerConfig {
    }
}
