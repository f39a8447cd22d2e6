/*
 * An AndroidViewModel that holds only the Application passed to its constructor.
 */
package com.netease.game.gameacademy.course.details;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class VideoRelateViewModel extends AndroidViewModel {
    public VideoRelateViewModel(Application application) {
        super(application);
    }
}
