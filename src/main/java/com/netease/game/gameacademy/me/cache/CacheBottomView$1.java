package com.netease.game.gameacademy.me.cache;

import android.os.Environment;

import com.netease.game.gameacademy.base.video.VideoView;
import com.netease.game.gameacademy.me.R;

import io.reactivex.functions.Consumer;

class CacheBottomView$1 implements Consumer {
    final CacheBottomView view;

    CacheBottomView$1(CacheBottomView view) {
        this.view = view;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Expects Long values; any other type throws ClassCastException. The text shows the
        // formatted cache total and the free space on external storage.
        Long size = (Long) o;
        if (size != null) {
            String desc = view.getResources().getString(R.string.current_cache, VideoView.formatSize(size.longValue()), VideoView.formatSize(Environment.getExternalStorageDirectory().getFreeSpace()));
            view.setText(desc);
        }
    }
}
