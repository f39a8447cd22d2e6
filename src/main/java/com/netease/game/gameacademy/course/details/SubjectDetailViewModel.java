/*
 * Application-scoped view model for the subject detail screen; it holds no state of its own.
 */
package com.netease.game.gameacademy.course.details;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class SubjectDetailViewModel extends AndroidViewModel {

    public SubjectDetailViewModel(Application application) {
        super(application);
    }

}
