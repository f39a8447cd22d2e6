/*
 * Adds no fields or methods to HomeData, so instances differ from other items only by their class.
 */
package com.netease.game.gameacademy.course.data;

import com.netease.game.gameacademy.base.course.HomeData;

public class ListButtonData extends HomeData {
}
