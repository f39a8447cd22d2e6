package com.netease.game.gameacademy.me.my_info;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.netease.game.gameacademy.base.repositories.UInfoRepository;

import io.reactivex.functions.Consumer;

/**
 * Receives the upload result. path is the local file, and the received value is the remote path
 * given to updateAvatar.
 */
class AvatarActivity$3 implements Consumer {
    final AvatarActivity activity;
    final String path;

    AvatarActivity$3(final AvatarActivity avatarActivity, final String path) {
        this.activity = avatarActivity;
        this.path = path;
    }

    @Override
    public void accept(Object o) throws Exception {
        String newPath = (String) o;
        // An empty result means no avatar update is requested.
        if (!TextUtils.isEmpty(newPath)) {
            MutableLiveData<Boolean> data = UInfoRepository.getInstance().updateAvatar(newPath);
            // The activity is the lifecycle owner, so the observer is removed when the activity is
            // destroyed.
            data.observe(activity, new AvatarActivity$3$1(this, data));
        }
    }
}
