/** Stand-in for ijkplayer (the NetEase CC fork, not served): hears the status code and body of an HTTP request the player side makes. */
package tv.danmaku.ijk.media.player;

public interface HttpCallback {
    void onResponse(int stateCode, String data);
}
