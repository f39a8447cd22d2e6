/*
 * Exposes the recruit guide screen's background ImageView and time TextView as public final fields
 * after passing the base arguments to ViewDataBinding.
 */
package com.netease.game.gameacademy.find.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRescuitGuideBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView tvTime;

    /**
     * ActivityRescuitGuideBindingImpl passes slot 1 as ivBg and slot 2 as tvTime, in this order.
     */
    protected ActivityRescuitGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull ImageView ivBg
        , @NonNull TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.tvTime = tvTime;
    }
}
