/*
 * Holds one locally stored setting's flags and mode; a new instance starts enabled, unchecked,
 * switched off and in mode 1.
 */
package com.netease.game.gameacademy.base.utils.multiprocesspreferences;

public class PreferenceSettingManager {
    /**
     * 本地配置存储数据模版
     */
    public static class SettingDataModel {
        public boolean checked;
        public boolean enabled = true;
        public int mode = 1;
        public boolean switchOn;
    }
}
