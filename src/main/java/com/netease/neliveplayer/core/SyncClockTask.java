/*
 * Runs every 50 ms for a follower player, copying the leader's SEI position into engine property
 * 20301 unless either player is seeking or the leader is gone.
 */
package com.netease.neliveplayer.core;

import java.util.TimerTask;

final class SyncClockTask extends TimerTask {
    final MediaPlayerCore player;

    SyncClockTask(MediaPlayerCore player) {
        this.player = player;
    }

    @Override
    public final void run() {
        if (this.player.syncClock != null) {
            MediaPlayerCore mpCore = this.player.syncClock.get();
            if (mpCore != null && !mpCore.seeking && !this.player.seeking) {
                long seiPosition = mpCore.engine.getCurrentSeiPosition();
                this.player.engine.setPropertyLong(20301, seiPosition);
            }
        }

    }
}
