package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import stubs.server.Backend.Raw;
import stubs.server.Backend.Req;

import static stubs.server.Backend.num;
import static stubs.server.Backend.text;

/**
 * Stand-in for the app's video host (not to be had): the catalogue's videos as HLS, at the addresses the app builds
 * (VideoInfo.buildUrls: video/{id}/{quality}.m3u8, video/fresh/{course}/{id}/{quality}.m3u8,
 * video/replay/{live}/{id}/{quality}.m3u8; the Yunxin replay's video/{videoId}/high.m3u8). A video is found by its id in
 * the videos of the courses', master shares' and newcomer courses' content, the NShows' showRes, the newcomer lives'
 * replay and the Yunxin lives' recording. Its playlist has a segment for each 10 seconds of its totalTime; no pictures
 * are to be had, so a segment is an empty MPEG transport stream (one null packet).
 */
final class Videos {
    private static final int SEGMENT_SECONDS = 10;
    private static final List<String> QUALITIES = List.of("normal", "high", "super", "original");
    private static final byte[] NULL_PACKET = new byte[188];

    static {
        Arrays.fill(NULL_PACKET, (byte) 0xFF);
        NULL_PACKET[0] = 0x47;
        NULL_PACKET[1] = 0x1F;
        NULL_PACKET[3] = 0x10;
    }

    private final Backend b;

    Videos(Backend b) {
        this.b = b;
    }

    void install() {
        b.on("GET", "/video/{id}/{quality}.m3u8", this::playlist);
        b.on("GET", "/video/fresh/{course}/{id}/{quality}.m3u8", this::playlist);
        b.on("GET", "/video/replay/{live}/{id}/{quality}.m3u8", this::playlist);
        b.on("GET", "/video/{id}/{quality}/{n}.ts", r -> {
            JsonObject video = video(r);
            long n = r.num("n", -1);
            return video == null || n < 0 || n >= segments(video) ? missing() : new Raw("video/mp2t", NULL_PACKET);
        });
    }

    private Object playlist(Req r) {
        JsonObject video = video(r);
        if (video == null) {
            return missing();
        }
        long total = num(video, "totalTime");
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-TARGETDURATION:")
                .append(SEGMENT_SECONDS).append("\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (long i = 0, n = segments(video); i < n; i++) {
            m3u8.append("#EXTINF:").append(Math.min(SEGMENT_SECONDS, total - i * SEGMENT_SECONDS)).append(".0,\n/video/")
                    .append(r.str("id")).append('/').append(r.str("quality")).append('/').append(i).append(".ts\n");
        }
        return new Raw("application/vnd.apple.mpegurl", m3u8.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static long segments(JsonObject video) {
        return (num(video, "totalTime") + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS;
    }

    private static Raw missing() {
        return new Raw(404, "text/plain", "no such video".getBytes(StandardCharsets.UTF_8));
    }

    /** The video of the id asked for in a quality there is, with a length; else null. */
    private JsonObject video(Req r) {
        long id = r.num("id", 0);
        if (!QUALITIES.contains(r.str("quality"))) {
            return null;
        }
        for (String[] where : new String[][]{{"courses", "content"}, {"master_shares", "content"},
                {"fresh_courses", "content"}, {"nshows", "showRes"}, {"fresh_lives", "replayContent"}}) {
            for (JsonObject row : b.rows(where[0], o -> true)) {
                String json = text(row, where[1]).trim();
                JsonObject o = json.startsWith("{") ? JsonParser.parseString(json).getAsJsonObject() : new JsonObject();
                for (JsonElement v : o.has("videos") ? o.getAsJsonArray("videos") : List.<JsonElement>of(o)) {
                    if (num(v.getAsJsonObject(), "id") == id && num(v.getAsJsonObject(), "totalTime") > 0) {
                        return v.getAsJsonObject();
                    }
                }
            }
        }
        for (JsonObject live : b.rows("yx_lives", o -> o.has("video"))) {
            JsonObject v = live.getAsJsonObject("video");
            if (num(v, "videoId") == id && num(v, "totalTime") > 0) {
                return v;
            }
        }
        return null;
    }
}
