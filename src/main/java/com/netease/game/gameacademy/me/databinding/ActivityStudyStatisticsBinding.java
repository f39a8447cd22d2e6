/*
 * Exposes the statistics screen's back button as a final field, set by the constructor after the
 * base binding is initialised with the root and field count.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStudyStatisticsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    protected ActivityStudyStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer, ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
    }
}
