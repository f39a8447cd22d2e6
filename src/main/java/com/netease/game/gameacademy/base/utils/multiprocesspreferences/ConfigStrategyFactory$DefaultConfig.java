package com.netease.game.gameacademy.base.utils.multiprocesspreferences;

import com.netease.enterprise.platform.baseutils.sp.Configuration;

public class ConfigStrategyFactory$DefaultConfig implements Configuration.ConfigStrategy {
}
