/*
 * Holds one RefreshHolder, created when the class is initialised and returned by every getInstance
 * call.
 */
package com.netease.game.gameacademy.course.course;

public class RefreshHolder {

    private static RefreshHolder sInstance = new RefreshHolder();

    public static RefreshHolder getInstance() {
        return sInstance;
    }

    public void refresh() {
    }
}
