/*
 * Plays a video to its end through NELivePlayer under Robolectric, with time driven only by the
 * main looper's clock. The video's 3000 ms duration comes from metadata registered for its URL on
 * the shadow media retriever. The test records the prepared and completed callbacks in order and
 * checks duration, position and playing state at each step.
 */
package com.netease.neliveplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Looper;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.model.NESDKConfig;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class NELivePlayerTest {
    @Test
    public void playsAVideoToItsEndReportingPreparedThenCompleted() throws Exception {
        String url = "https://vod.example/course/intro.mp4";
        // Metadata is keyed by this exact URL with no headers; the "3000" here is what getDuration
        // returns after preparing.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, new HashMap<>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        NELivePlayer.init(RuntimeEnvironment.getApplication(), new NESDKConfig());
        NELivePlayer player = NELivePlayer.create();
        List<String> events = new ArrayList<>();
        player.setOnPreparedListener(mp -> events.add("prepared"));
        player.setOnCompletionListener(mp -> events.add("completed"));

        assertTrue(player.setDataSource(url));
        player.prepareAsync();
        // Running the posted tasks fires onPrepared, and playback is then already running without
        // any start call.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("prepared"), events);
        assertEquals(3000, player.getDuration());
        assertTrue(player.isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1000, player.getCurrentPosition());
        // After 1000 ms of clock time the position is 1000; seeking to 2500 leaves 500 ms, so
        // idling 600 ms runs past the end, firing completion and holding the position at 3000.
        player.seekTo(2500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of("prepared", "completed"), events);
        assertFalse(player.isPlaying());
        assertEquals(3000, player.getCurrentPosition());
        player.release();
    }
}
