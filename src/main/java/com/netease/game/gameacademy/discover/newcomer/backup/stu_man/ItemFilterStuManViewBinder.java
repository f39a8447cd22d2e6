/*
 * Binds one filter row of the pop-up, where each item is a List of NameIdDataBean shown as tags in
 * a TagFlowLayout. onCreateViewHolder builds a TagAdapter whose tags show each bean's name. Tag
 * taps call the shared StudentManageViewModel's toggleFilter with the tapped bean, and taps on the
 * row outside a tag call it with null. onBindViewHolder picks the selection mode from the list's
 * first element and then swaps in the row's data.
 */
package com.netease.game.gameacademy.discover.newcomer.backup.stu_man;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.databinding.ItemFilterTagsBinding;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.network.bean.newcomer.student_info.JobDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.student_info.NameIdDataBean;
import com.netease.game.gameacademy.base.widget.flowlayout.FlowLayout;
import com.netease.game.gameacademy.base.widget.flowlayout.TagAdapter;
import com.netease.game.gameacademy.base.widget.flowlayout.TagFlowLayout;
import com.netease.game.gameacademy.find.R;

import java.util.ArrayList;
import java.util.List;

public class ItemFilterStuManViewBinder extends ItemViewBinder {

    StudentManageViewModel viewModel;

    public ItemFilterStuManViewBinder(StudentManageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        ViewHolder vh = (ViewHolder) holder;
        List data = (List) item;
        // The first element decides the mode: a job list allows several tags and any other list at
        // most one. An empty list takes the else branch and gets single selection.
        if (data.size() > 0 && data.get(0) instanceof JobDataBean) {
            //Job Filter
            vh.binding.tagFlowLayout.setMultiSelect(true);
        } else {
            vh.binding.tagFlowLayout.setMaxSelectCount(1);
        }
        // The adapter is created once per holder in onCreateViewHolder, so rebinding a recycled
        // holder only replaces its data.
        vh.binding.tagFlowLayout.getAdapter().setData(data);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemFilterTagsBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_filter_tags, parent, false);
        // The adapter starts with an empty list that onBindViewHolder fills. getView casts every
        // item to NameIdDataBean, so a bound list must hold only that type or its subclasses.
        TagAdapter adapter = new TagAdapter(new ArrayList()) {
            @Override
            public View getView(FlowLayout parent, int position, Object data) {
                NameIdDataBean tag = (NameIdDataBean) data;
                TextView flTextView = (TextView) LayoutInflater.from(App.getAppContext()).inflate(R.layout.discover_item_flow_layout, null);
                flTextView.setText(tag.name);
                return flTextView;
            }
        };
        binding.tagFlowLayout.setAdapter(adapter);
        binding.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (viewModel != null) {
                    // toggleFilter flips a job id or sets the batch, posts filterChanged and then
                    // asks the fragment to close the pop-up.
                    viewModel.toggleFilter((NameIdDataBean) adapter.getItem(position));
                }
                return false;
            }
        });
        return new ViewHolder(binding);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ItemFilterTagsBinding binding;

        ViewHolder(ItemFilterTagsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(viewModel != null){
                        // With null, toggleFilter changes no selection and only calls clearFilter,
                        // so a tap outside the tags just closes the pop-up.
                        viewModel.toggleFilter(null);
                    }
                }
            });
        }
    }

}
