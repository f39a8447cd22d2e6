/*
 * AndroidViewModel that holds only its Application and adds no state or methods of its own.
 */
package com.netease.game.gameacademy.discover.newcomer;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class NewComerViewModel extends AndroidViewModel {


    public NewComerViewModel(@NonNull Application application) {
        super(application);
    }
}
