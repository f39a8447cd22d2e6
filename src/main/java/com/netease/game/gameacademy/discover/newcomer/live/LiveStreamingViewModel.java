/*
 * Holds no state of its own; when cleared it sets the repository's shared listener to null, which
 * makes both polling gates stop at their next check.
 */
package com.netease.game.gameacademy.discover.newcomer.live;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class LiveStreamingViewModel extends AndroidViewModel {

    public LiveStreamingViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        LiveStreamingRepository.getInstance().setListener(null);
    }
}
