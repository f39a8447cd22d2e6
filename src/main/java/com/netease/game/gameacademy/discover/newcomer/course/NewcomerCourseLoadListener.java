package com.netease.game.gameacademy.discover.newcomer.course;

/**
 * Listener handed to {@link NewComerCourseRepository}; carries the fragment whose list gets updated.
 */
class NewcomerCourseLoadListener implements NewComerCourseListener {
    /**
     * Set once in the constructor. The repository reads it directly in both callbacks.
     */
    final NewcomerCourseFragment fragment;

    NewcomerCourseLoadListener(NewcomerCourseFragment newcomerCourseFragment) {
        this.fragment = newcomerCourseFragment;
    }
}
