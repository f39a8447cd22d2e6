/*
 * Mutable holder of player options, with no logic of its own. Looping starts off, while auto-next
 * and subtitles start on. Fullscreen, landscape, mute and sharpness start at the Java defaults of
 * false and 0.
 */
package com.netease.game.gameacademy.base.video;

public class VideoSetting {
    private boolean looping = false;
    private boolean fullscreen;
    private boolean landscape;
    private boolean muted;
    /**
     * Kept as a plain int with no range check, so any value that is set is returned unchanged.
     */
    private int sharpness;
    private boolean autoNext = true;
    private boolean subtitleEnabled = true;

    public int getSharpness() {
        return sharpness;
    }

    public boolean isLooping() {
        return looping;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isAutoNext() {
        return autoNext;
    }

    public boolean isSubtitleEnabled() {
        return subtitleEnabled;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setSharpness(int sharpness) {
        this.sharpness = sharpness;
    }

    public void setAutoNext(boolean autoNext) {
        this.autoNext = autoNext;
    }

    public void setSubtitleEnabled(boolean subtitleEnabled) {
        this.subtitleEnabled = subtitleEnabled;
    }

}
