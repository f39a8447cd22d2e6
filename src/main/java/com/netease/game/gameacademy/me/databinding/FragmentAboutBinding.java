/*
 * Holds the about screen's agreements view, icon, title bar and version text as final fields, plus
 * a bindable listener that receives the screen's click events. The subclass implements setListener
 * to store that listener and schedule a rebind.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.AgreementsView;
import com.netease.game.gameacademy.base.widget.TitleBar;

public abstract class FragmentAboutBinding extends ViewDataBinding {
    @NonNull
    public final AgreementsView agreementsView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TitleBar titlebar;
    @NonNull
    public final TextView tvVersion;
    /**
     * Protected so the implementing subclass can read it when a click arrives; while it is null,
     * clicks on the bound layouts call nothing.
     */
    @Bindable
    protected com.netease.game.gameacademy.me.interfaces.AboutOnclickListener mListener;

    protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.netease.game.gameacademy.base.AgreementsView agreementsView, ImageView ivIcon, com.netease.game.gameacademy.base.widget.TitleBar titlebar, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementsView = agreementsView;
        this.ivIcon = ivIcon;
        this.titlebar = titlebar;
        this.tvVersion = tvVersion;
    }

    public abstract void setListener(@Nullable com.netease.game.gameacademy.me.interfaces.AboutOnclickListener listener);
}
