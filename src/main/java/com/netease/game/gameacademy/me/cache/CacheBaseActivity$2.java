package com.netease.game.gameacademy.me.cache;

import android.view.View;

class CacheBaseActivity$2 implements View.OnClickListener {
    final CacheBaseActivity activity;
    final Runnable ifNotEditing;
    final Runnable ifEditing;

    CacheBaseActivity$2(CacheBaseActivity activity, Runnable ifNotEditing, Runnable ifEditing) {
        this.activity = activity;
        this.ifNotEditing = ifNotEditing;
        this.ifEditing = ifEditing;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.isEditMode) {
            this.ifNotEditing.run();
        } else {
            this.ifEditing.run();
        }
    }
}
