/*
 * Declares an interface with no methods, so any class can implement it without adding code.
 */
package com.netease.game.gameacademy.course.course;

public interface ICourseDataListener {
}
