/*
 * Empty marker type that NewComerCourseRepository.fetchCourses accepts as its callback.
 */
package com.netease.game.gameacademy.discover.newcomer.course;

public interface NewComerCourseListener {
}
