package com.netease.game.gameacademy.base.utils.multiprocesspreferences;

/**
 * 本地配置存储数据模版
 */
public class PreferenceSettingManager$SettingDataModel {
    public boolean checked;
    public boolean enabled = true;
    public int mode = 1;
    public boolean switchOn;
}
