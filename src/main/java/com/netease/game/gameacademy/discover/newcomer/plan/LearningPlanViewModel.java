/*
 * An AndroidViewModel with no state of its own; the fragment obtains it, while data loading goes
 * through LearningPlanRepository.
 */
package com.netease.game.gameacademy.discover.newcomer.plan;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class LearningPlanViewModel extends AndroidViewModel {

    public LearningPlanViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
