package com.netease.game.gameacademy.course.course;

/**
 * Links the view model's course results to the fragment that displays them.
 */
class CourseListDataListener
        implements ICourseDataListener {
    /**
     * The view model's callbacks read this field directly.
     */
    final CourseListDataFragment fragment;

    CourseListDataListener(CourseListDataFragment coursedatafragment) {
        fragment = coursedatafragment;
    }
}
