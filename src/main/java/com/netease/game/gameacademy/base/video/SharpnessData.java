/*
 * Holds a fixed integer level and an auto flag; only the flag can change after construction,
 * through setAuto.
 */
package com.netease.game.gameacademy.base.video;

public class SharpnessData {
    private int level;
    private boolean auto;

    public SharpnessData(int level, boolean auto) {
        this.level = level;
        this.auto = auto;
    }

    public int getLevel() {
        return level;
    }

    public boolean isAuto() {
        return auto;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }
}
