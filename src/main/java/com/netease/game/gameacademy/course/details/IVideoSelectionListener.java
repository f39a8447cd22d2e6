/*
 * Empty interface declaring no methods, in the course details package.
 */
package com.netease.game.gameacademy.course.details;

public interface IVideoSelectionListener {
}
