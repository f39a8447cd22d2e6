/*
 * Binds one row of the filter list, a List of IFilterTag items shown as tags in a TagFlowLayout.
 * The holder is created once with the tag adapter, the selection mode and the click forwarding.
 * Each bind then replaces only the adapter's data. A tag click reports that tag to
 * OnFilterTagClick, and a click on the row outside any tag reports null.
 */
package com.netease.game.gameacademy.base.widget.filter_panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ItemFilterTagsBinding;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.base.widget.flowlayout.FlowLayout;
import com.netease.game.gameacademy.base.widget.flowlayout.TagAdapter;
import com.netease.game.gameacademy.base.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ItemFiltersViewBinder extends ItemViewBindingTemplate {

    /**
     * Set once at construction and applied to every holder this binder creates.
     */
    private boolean multiSelect; // false时，只能单选
    private OnFilterTagClick tagClickListener;

    public ItemFiltersViewBinder(Context context, boolean multiSelect, OnFilterTagClick tagClickListener){
        super(context);
        this.multiSelect = multiSelect;
        this.tagClickListener = tagClickListener;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Both bind paths cast the item to a raw List and go through bindFilterTags.
        List data = (List) item;
        bindFilterTags((BaseHolder)holder, data);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_filter_tags;
    }

    @Override
    protected void bindItem(BaseHolder holder, Object item) {
        List data = (List) item;
        bindFilterTags(holder, data);
    }

    @Override
    protected BaseHolder<ItemFilterTagsBinding, List> createHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseHolder<ItemFilterTagsBinding, List> holder = super.createHolder(inflater, parent);
       // The null argument tells the listener that the row was tapped outside any tag.
       holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tagClickListener != null){
                    tagClickListener.onTagClick(null);
                }
            }
        });
        // The adapter starts empty and gets its data in bindFilterTags. Each tag view is inflated
        // from the application context with no parent, so the root's layout_ attributes in
        // item_filter are not applied.
        TagAdapter tagAdapter = new TagAdapter(new ArrayList()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // Every element of the bound List is cast to IFilterTag, so any other element type
                // fails here.
                IFilterTag filterTag = (IFilterTag) o;
                View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.item_filter, null);
                TextView tvTagName = (TextView) view;
                tvTagName.setText(filterTag.getName());
                return tvTagName;
            }
        };
        TagFlowLayout tagFlowLayout = holder.getViewDataBinding().tagFlowLayout;
        tagFlowLayout.setAdapter(tagAdapter);
        // The adapter is given position 0 for its selection before any data is bound.
        tagAdapter.setSelectedList(0);
        // In multi-select mode TagFlowLayout.setMultiSelect(true) is used; otherwise the selection
        // count is capped at 1.
        if(multiSelect){
            tagFlowLayout.setMultiSelect(true);
        }else {
            tagFlowLayout.setMaxSelectCount(1);
        }

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if(tagClickListener != null){
                    // Looks up the clicked tag from the adapter's current data, so the listener
                    // sees the list from the latest bind.
                    tagClickListener.onTagClick((IFilterTag) tagAdapter.getItem(position));
                }
                return false;
            }
        });
        return holder;
    }

    protected void bindFilterTags(BaseHolder<ItemFilterTagsBinding, List> holder, List item){
        // Stores the item and runs pending bindings at once, then replaces the tags on the adapter
        // created in createHolder.
        holder.setItem(item);
        holder.getViewDataBinding().executePendingBindings();
        holder.getViewDataBinding().tagFlowLayout.getAdapter().setData(item);
    }

    /**
     * Receives the clicked tag, or null for a tap on the row outside the tags.
     */
    public interface OnFilterTagClick{
        void onTagClick(IFilterTag data);
    }
}
