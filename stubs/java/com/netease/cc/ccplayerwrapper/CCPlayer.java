package com.netease.cc.ccplayerwrapper;

import android.content.Context;
import android.os.Looper;

import com.netease.cc.ccplayerwrapper.a.PlayerOptions;
import com.netease.cc.ccplayerwrapper.a.StatReportingPlayer;
import com.netease.cc.ccplayerwrapper.b.PlayerController;
import com.netease.cc.ccplayerwrapper.utils.LogUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.option.format.AvFormatOptionLong;

/**
 * Stand-in for the CC player wrapper (vendor SDK, not served), under the short names the app calls: it plays the
 * config's URL on the ijkplayer (h), starts it once prepared when the config says auto play, and forwards the
 * player's events to the app's listener (m). a log on/off, b keep screen on, c position, d duration, e the player,
 * f what is playing, g pause, j resume, k seek, l a JSON command (201: numeric player options), n stop, i release.
 */
public class CCPlayer extends PlayerController {
    private final PlayerView view;
    private final StatReportingPlayer player;
    private final PlayerOptions options = new PlayerOptions();
    private IMediaPlayer.OnPlayerEventListener listener;

    public CCPlayer(Context context, PlayerView view, Looper looper) {
        this.view = view;
        playbackSession.context = context;
        player = new StatReportingPlayer(context, looper);
        player.setOnPlayerEventListener((what, arg1, arg2, obj) -> {
            if (what == IMediaPlayer.MEDIA_PREPARED && playbackSession.config.autoPlay) {
                player.start();
                playbackSession.state = Constants.PLAY_STATE.PLAYING;
            } else if (what == IMediaPlayer.MEDIA_PLAYBACK_COMPLETE) {
                playbackSession.state = Constants.PLAY_STATE.COMPLETED;
            } else if (what == IMediaPlayer.MEDIA_ERROR) {
                playbackSession.state = Constants.PLAY_STATE.ERROR;
            }
            return listener != null && listener.onPlayerEvent(what, arg1, arg2, obj);
        });
    }

    public void a(boolean logEnabled) {
        LogUtil.setEnabled(logEnabled);
    }

    public void b(boolean keepScreenOn) {
        if (view != null) {
            view.setKeepScreenOn(keepScreenOn);
        }
    }

    public long c() {
        return player.getCurrentPosition();
    }

    public long d() {
        return player.getDuration();
    }

    public IjkMediaPlayer e() {
        return player;
    }

    public JSONObject f() {
        VideoConfig config = playbackSession.config;
        try {
            return new JSONObject().put("url", config.url).put("type", config.type.name())
                    .put("duration", player.getDuration()).put("state", playbackSession.state.name());
        } catch (JSONException e) {
            return null;
        }
    }

    public void g() {
        player.pause();
        playbackSession.state = Constants.PLAY_STATE.PAUSED;
    }

    public void h(VideoConfig config) {
        playbackSession.config = config;
        playbackSession.urls.clear();
        playbackSession.urls.add(config.url);
        playbackSession.backupUrls.clear();
        if (config.backupUrl != null) {
            playbackSession.backupUrls.add(config.backupUrl);
        }
        playbackSession.state = Constants.PLAY_STATE.PREPARING;
        player.stop();
        options.applyOptions(player);
        player.setDataSource(config.url);
        player.prepareAsync();
    }

    public void i() {
        player.release();
        playbackSession.state = Constants.PLAY_STATE.STOPPED;
    }

    public void j() {
        player.start();
        playbackSession.state = Constants.PLAY_STATE.PLAYING;
    }

    public void k(long position) {
        player.seekTo(position);
    }

    public void l(JSONObject command) {
        if (command.optInt("cmd") != 201) {
            return;
        }
        for (Iterator<String> keys = command.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = command.opt(key);
            if (!key.equals("cmd") && !key.equals("operation") && value instanceof Number) {
                options.options.add(new AvFormatOptionLong(1, key, ((Number) value).longValue()));
            }
        }
    }

    public void m(IMediaPlayer.OnPlayerEventListener listener) {
        this.listener = listener;
    }

    public void n() {
        player.stop();
        playbackSession.state = Constants.PLAY_STATE.STOPPED;
    }
}
