/*
 * Requests and releases audio focus for the music stream through AudioManager. Both calls pass a
 * null listener, so focus changes are never reported back.
 */
package com.netease.live.middleground.utils;

import android.content.Context;
import android.media.AudioManager;

public class AudioUtils {
    public static void requstFocus(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        manager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public static void abandonFocus(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        manager.abandonAudioFocus(null);
    }
}
