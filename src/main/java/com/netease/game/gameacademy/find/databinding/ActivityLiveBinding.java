/*
 * Declares public fields for views of the live screen: a LiveView, a RecyclerView of danmu, an
 * info TextView and a background View. The constructor hands the binding component, root and field
 * count to ViewDataBinding, then assigns these fields. ActivityLiveBindingImpl supplies the views.
 */
package com.netease.game.gameacademy.find.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.live.LiveView;

public abstract class ActivityLiveBinding extends ViewDataBinding {

    @NonNull
    public final LiveView liveView;

    @NonNull
    public final RecyclerView rvDanmu;

    @NonNull
    public final TextView tvDanmuInfo;

    /**
     * Typed as a plain View, so callers only get View methods without casting.
     */
    @NonNull
    public final View vBg;

    /**
     * ActivityLiveBindingImpl casts its slots in this parameter order.
     */
    protected ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull LiveView liveView
        , @NonNull RecyclerView rvDanmu
        , @NonNull TextView tvDanmuInfo
        , @NonNull TextView tvDanmuTitle
        , @NonNull View vBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveView = liveView;
        this.rvDanmu = rvDanmu;
        this.tvDanmuInfo = tvDanmuInfo;
        this.vBg = vBg;
    }
}
