/*
 * Binds one history record as a milestone row. The row shows the record's formatted date and time
 * inside a description string, a tag-and-title view, a highlight mark, and an image loaded from
 * the record's subTitle2 with rounded corners. The view holder keeps the generated data binding
 * for the row layout.
 */
package com.netease.game.gameacademy.me.study_statistics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.items.models.StudyHistoryModel;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemStudyMilestoneBinding;

public class StudyMilestoneItemViewBinder extends ItemViewBinder {

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {

        ViewHolder holder1 = (ViewHolder) holder;
        StudyHistoryModel item = (StudyHistoryModel) data;

        // The date and time text is inserted into the desc_study_milestone format string.
        holder1.binding.tvDesc.setText(App.getAppContext().getString(R.string.desc_study_milestone, BlurBitmapUtil.formatDateTime(item.timestamp)));
        // Uses title2 and tag from the model, with 0 passed as the third argument.
        holder1.binding.tagTitleView.setTagWithBackground(item.title2, item.tag, 0);
        // INVISIBLE rather than GONE keeps the row height and layout the same whether or not the
        // mark shows.
        holder1.binding.highlightMark.setVisibility(item.isHighlighted() ? View.VISIBLE : View.INVISIBLE);
        ImageView ivPic = holder1.binding.ivPic;
        // Corner radius is 8 dp converted to pixels. The image source is the model's subTitle2
        // field.
        BitmapUtil.loadRoundedImage(ivPic.getContext(), item.subTitle2, ivPic, FTPReply.dp2px(8.0F));

    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToParent is false because RecyclerView attaches item views itself.
        ItemStudyMilestoneBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_study_milestone, container, false);
        return new ViewHolder(binding);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemStudyMilestoneBinding binding;
        public static final int initialIndex = 0;

        ViewHolder(ItemStudyMilestoneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
