/*
 * Binds one course category to a radio button row in the study direction grid and turns a tap on
 * the row into a selection in the shared StudyDirectionViewModel. The fragment's observer of that
 * selection then rebinds all rows, so only the chosen one stays checked.
 */
package com.netease.game.gameacademy.me.study_direction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.network.bean.course.CourseCategoryBean;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemStudyDirectionBinding;

public class StudyDirectionItemViewBinder
        extends ItemViewBinder<CourseCategoryBean.ArrayBean.DatasBean, StudyDirectionItemViewBinder.ViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CourseCategoryBean.ArrayBean.DatasBean item) {
        // The click listener is set once per holder, so the bound id is stored here for it to
        // read. After recycling, a tap selects the row now shown, not the one first bound to this
        // holder.
        holder.itemId = item.getId();
        RadioButton viewById = holder.binding.radioButton;
        StudyDirectionViewModel.getInstance();
        viewById.setText(item.getName());
        // Example: with rows for ids 2, 5 and 8 and selectedId 5, only the middle button is
        // checked. After a tap on 8, the rebind checks 8 and unchecks 5.
        viewById.setChecked(item.getId() == StudyDirectionViewModel.getInstance().getSelectedId());
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemStudyDirectionBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_study_direction, parent, false);
        return new ViewHolder(binding);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemStudyDirectionBinding binding;
        private long itemId;

        ViewHolder(ItemStudyDirectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StudyDirectionViewModel.getInstance().selectDirection(itemId);
                }
            });
        }

    }
}
