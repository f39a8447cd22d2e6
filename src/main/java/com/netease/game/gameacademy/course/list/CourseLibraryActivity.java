/*
 * Declares a screen that inflates the course library layout; its init step is empty, so it shows
 * only what that layout defines.
 */
package com.netease.game.gameacademy.course.list;

import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.ActivityCourseLibraryBinding;

public class CourseLibraryActivity extends BaseActivity<ActivityCourseLibraryBinding> {

    @Override
    public void init() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_library;
    }
}
