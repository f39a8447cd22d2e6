/*
 * Empty AndroidViewModel that CourseDetailsActivity obtains in init; it adds no fields or methods.
 */
package com.netease.game.gameacademy.course.details;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class CourseViewModel extends AndroidViewModel {

    public CourseViewModel(Application application) {
        super(application);
    }
}
