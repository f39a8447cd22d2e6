/*
 * ARouter provider interface that declares no methods of its own.
 */
package com.netease.game.gameacademy.base.utils;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PhotoService extends IProvider {
}
