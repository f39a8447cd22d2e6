package com.netease.game.gameacademy.me.cache;

import androidx.databinding.ViewDataBinding;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.BaseShareActivity;
import com.netease.game.gameacademy.base.video.VideoCacheManager;

import java.util.Objects;

/**
 * Base for cache screens. The edit click listener reads isEditMode to choose which action runs.
 */
abstract public class CacheBaseActivity<T extends ViewDataBinding> extends BaseShareActivity<T> {
    public boolean isSelectAllChecked = false;
    public boolean isEditMode = false;


    protected void bindCacheSize(CacheBottomView bottomView) {
        // Throws right here on a null view, before any subscription.
        Objects.requireNonNull(bottomView);
        // Each emitted total cache size updates the bottom view's text.
        FTPReply.J(VideoCacheManager.getInstance().observeTotalSize(), new CacheBottomView$1(bottomView));
    }

}
