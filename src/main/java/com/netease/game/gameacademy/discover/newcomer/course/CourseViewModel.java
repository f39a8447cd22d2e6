/*
 * AndroidViewModel with no state; NewcomerCourseFragment obtains it in init, and onCleared only
 * defers to the base class.
 */
package com.netease.game.gameacademy.discover.newcomer.course;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class CourseViewModel extends AndroidViewModel {

    public CourseViewModel(Application app) {
        super(app);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
