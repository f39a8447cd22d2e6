/*
 * Runnable that, when run, opens the photo album for the held activity by calling
 * BitmapUtil.openAlbum with its flag set to true.
 */
package com.netease.game.gameacademy.base.utils;

import com.netease.game.gameacademy.base.BaseActivity;

final class ChooseAlbumAction implements Runnable {

    final BaseActivity activity;

    ChooseAlbumAction(BaseActivity avtivity) {
        this.activity = avtivity;
    }

    @Override
    public void run() {
            BitmapUtil.openAlbum(activity, true);
    }
}
