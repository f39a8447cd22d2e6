/*
 * Declares an empty public class that has no fields or methods.
 */
package com.netease.game.gameacademy.base.boxing.utils;

public class BoxingGlideLoader {
}
