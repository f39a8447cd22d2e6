/** Stand-in for ijkplayer (the NetEase CC fork, not served): the player's statistics reporting. */
package tv.danmaku.ijk.media.player.tools;

import tv.danmaku.ijk.media.player.HttpCallback;

public class PlayerHelper {
    /** Stats go to the player vendor's server, which is not rebuilt: nothing is sent and the callback is not called. */
    public static void reportHttpStat(String url, HttpCallback callback) {
    }
}
