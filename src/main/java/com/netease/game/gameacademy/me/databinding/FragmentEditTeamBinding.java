/*
 * Declares the edit-team binding, which holds the recycler view, team name text and title bar that
 * a concrete subclass passes in. It also holds a bindable click listener, which subclasses store
 * through setClickListener.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.me.interfaces.EditTeamOnclickListener;

public abstract class FragmentEditTeamBinding extends ViewDataBinding {

    @Bindable
    protected EditTeamOnclickListener mClickListener;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView teamNameText;

    @NonNull
    public final TitleBar titleBar;

    protected FragmentEditTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView teamNameText, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;
        this.teamNameText = teamNameText;
        this.titleBar = titleBar;
    }

    public abstract void setClickListener(@Nullable EditTeamOnclickListener clickListener);

}
