package com.netease.game.gameacademy.course.home;

/**
 * Declares no methods, so implementing it requires nothing.
 */
public interface ICourseHomeListener {
}
