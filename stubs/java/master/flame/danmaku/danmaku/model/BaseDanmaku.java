/** Stand-in for DanmakuFlameMaster (not served): one danmaku, its text, look and time on the danmaku clock. */
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    /** Scrolls from right to left. */
    public static final int TYPE_SCROLL_RL = 1;
    /** Stays at the bottom, centred. */
    public static final int TYPE_FIX_BOTTOM = 4;
    /** Stays at the top, centred. */
    public static final int TYPE_FIX_TOP = 5;

    private final int type;
    private long time;
    public CharSequence text;
    /** Caller's data. */
    public Object tag;
    public int padding;
    /** Above 0 the danmaku is shown even when lines or the screen are full. */
    public byte priority;
    public boolean isLive;
    public float textSize;
    public int textColor;
    public int borderColor;
    /** Size measured for drawing, in px. */
    public float paintWidth;
    public float paintHeight;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
