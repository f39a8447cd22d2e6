/*
 * Process-wide registry that forwards visibility changes to one ContactVisibleListener per
 * category id. A second addListener for the same id replaces the first, and removeListener drops
 * whatever is stored under the id. Dispatching to an id with no listener does nothing.
 */
package com.netease.game.gameacademy.course.course;

import java.util.HashMap;

public class CourseHandler {
    public static interface ContactVisibleListener {
        void onContactVisibilityChanged(boolean visible);
    }

    private static CourseHandler instance = new CourseHandler();

    public static CourseHandler getInstance() {
        return instance;
    }

    private CourseHandler() {
    }

    private HashMap<Long, ContactVisibleListener> listeners = new HashMap<>();

    public void addListener(long categoryId, ContactVisibleListener listener) {
        listeners.put(categoryId, listener);
    }

    public void dispatchVisibility(long categoryId, boolean visible) {
        ContactVisibleListener listener = listeners.get(categoryId);
        if (listener != null) {
            listener.onContactVisibilityChanged(visible);
        }
    }

    public void removeListener(long categoryId, ContactVisibleListener listener) {
        listeners.remove(categoryId);
    }
}
