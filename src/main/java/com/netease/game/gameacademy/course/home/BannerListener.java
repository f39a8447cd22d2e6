package com.netease.game.gameacademy.course.home;

/**
 * An empty interface; CourseHomeAdapter hands an instance of it to the banner binder.
 */
public interface BannerListener {
}
