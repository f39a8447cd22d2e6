package com.netease.game.gameacademy.course;

/**
 * Course module event listener.
 */
public interface ICourseListener {
}
