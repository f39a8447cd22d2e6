/*
 * Provides a preferences configuration strategy that takes everything from
 * Configuration.ConfigStrategy and overrides nothing.
 */
package com.netease.game.gameacademy.base.utils.multiprocesspreferences;

import com.netease.enterprise.platform.baseutils.sp.Configuration;

public class ConfigStrategyFactory {
    public static class DefaultConfig implements Configuration.ConfigStrategy {
    }
}
