package com.netease.game.gameacademy.me.cache;

import android.view.View;

/**
 * Click listener that finishes the activity it was built with.
 */
class CacheBaseActivity$1 implements View.OnClickListener {
    final CacheBaseActivity activity;

    CacheBaseActivity$1(CacheBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
