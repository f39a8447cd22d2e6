package com.netease.game.gameacademy.me.my_info;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.netease.game.gameacademy.base.utils.BitmapUtil;

/**
 * Observes the result of updateAvatar. On true it shows the new avatar from the local file instead
 * of downloading it again.
 */
class AvatarActivity$3$1 implements Observer {
    final AvatarActivity$3 consumer;
    final MutableLiveData data;

    AvatarActivity$3$1(AvatarActivity$3 consumer, MutableLiveData data) {
        this.consumer = consumer;
        this.data = data;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        Boolean b = (Boolean) o;
        if ((null != b) && b) {
            if (!TextUtils.isEmpty(consumer.path)) {
                BitmapUtil.loadImage(consumer.activity, consumer.path, consumer.activity.getDataBinding().avatarView);
            }
            // Resetting to null means a re-attached observer does not see true and reload again.
            data.postValue(null);
        }
    }
}
