package com.netease.game.gameacademy.me.my_info;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;

/**
 * Sends the chosen gender. On success the display uses the chosen value, not the returned Integer.
 */
class MyInfoFragment$4 implements Runnable {
    final MyInfoFragment fragment;
    final int gender;

    MyInfoFragment$4(MyInfoFragment fragment, final int gender) {
        this.fragment = fragment;
        this.gender = gender;
    }

    @Override
    public void run() {
        UInfoRepository.getInstance().updateGender(gender, new HttpUtils.Callback() {
            @Override
            public void onSuccess(Object object) {
                Integer value = (Integer) object;
                fragment.showGender(gender);
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
