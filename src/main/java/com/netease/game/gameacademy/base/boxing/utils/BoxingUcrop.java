/*
 * Declares a class that implements the boxing library's IBoxingCrop interface but declares no
 * members of its own.
 */
package com.netease.game.gameacademy.base.boxing.utils;

import com.bilibili.boxing.loader.IBoxingCrop;

public class BoxingUcrop implements IBoxingCrop {
}
