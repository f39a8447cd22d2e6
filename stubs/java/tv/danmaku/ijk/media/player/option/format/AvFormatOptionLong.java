/** Stand-in for ijkplayer (the NetEase CC fork, not served): a numeric player option (category 1 format, 2 codec, 3 sws, 4 player). */
package tv.danmaku.ijk.media.player.option.format;

public class AvFormatOptionLong {
    public final int category;
    public final String name;
    public final long value;

    public AvFormatOptionLong(int category, String name, long value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }
}
