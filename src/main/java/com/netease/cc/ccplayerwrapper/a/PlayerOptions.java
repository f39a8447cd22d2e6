/*
 * Collects format options and pushes them onto an IjkMediaPlayer; applyOptions sets each listed
 * option in list order, then adds one fixed heartbeat-stat option.
 */
package com.netease.cc.ccplayerwrapper.a;

import java.util.ArrayList;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.option.format.AvFormatOptionLong;

public class PlayerOptions {
    
    public ArrayList<AvFormatOptionLong> options = new ArrayList<AvFormatOptionLong>();
    
    public void applyOptions(IjkMediaPlayer mediaPlayer) {
        int size = options.size();
        for (int i = 0; i < size; i++) {
            AvFormatOptionLong option = options.get(i);
            mediaPlayer.setOption(option);
        }
        
        // Set on every call, even when the list is empty, and always after the listed options.
        AvFormatOptionLong enableHeartbeat = new AvFormatOptionLong(4, "enableHeartbeatStat", 1L);
        mediaPlayer.setOption(enableHeartbeat);
    }
    
}
