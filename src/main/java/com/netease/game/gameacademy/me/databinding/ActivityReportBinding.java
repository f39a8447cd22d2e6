/*
 * Holds the report screen's description input, list, title bar and commit button as final fields.
 * The constructor sets them once from views its subclass has already located, after the base
 * binding is initialised with the root and field count.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.widget.TitleBar;

public abstract class ActivityReportBinding extends ViewDataBinding {

    @NonNull
    public final EditText etDesc;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvCommit;

    protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etDesc, RecyclerView recyclerView, TitleBar titleBar, TextView tvCommit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDesc = etDesc;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvCommit = tvCommit;
    }
}
