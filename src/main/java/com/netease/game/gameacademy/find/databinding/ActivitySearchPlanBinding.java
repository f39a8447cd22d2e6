/*
 * Exposes the plan search screen's views as public final fields: a search EditText, a
 * SearchNoResultTextView shown for empty results by its type, a RecyclerView and a description
 * TextView. The constructor passes the binding component, root and field count to ViewDataBinding
 * and then assigns the four fields in parameter order.
 */
package com.netease.game.gameacademy.find.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.widget.SearchNoResultTextView;

public abstract class ActivitySearchPlanBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final SearchNoResultTextView noResultText;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvDescribe;

    /**
     * Whatever builds this binding must pass the views in this parameter order, since each
     * argument is assigned to the field of the same name.
     */
    protected ActivitySearchPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull EditText etSearch
        , @NonNull SearchNoResultTextView noResultText
        , @NonNull RecyclerView rv
        , @NonNull TextView tvDescribe
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.noResultText = noResultText;
        this.rv = rv;
        this.tvDescribe = tvDescribe;
    }
}
