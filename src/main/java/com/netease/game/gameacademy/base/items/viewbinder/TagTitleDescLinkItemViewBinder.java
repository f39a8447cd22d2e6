/*
 * Binds ITagTitleDescLink items into the image-less item_base_no_img layout. Each row shows a
 * title with an optional tag badge and a sub-text line. When enabled, an extra tvLink line shows
 * the link URL text. Tapping the row opens a question detail by link id, and tapping tvLink opens
 * the newcomer course detail by link time, both through RouterUtils. Navigation happens only when
 * a linkCallback was given, and that callback must be a StuQuestionListFragment.
 */
package com.netease.game.gameacademy.base.items.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ItemBaseNoImgBinding;
import com.netease.game.gameacademy.base.items.interfaces.ITagTitleDescLink;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.discover.newcomer.stu_question.StuQuestionListFragment;

import java.util.Objects;

/***
 * 用于带有tag的title、描述及链接的item；
 * tvLink—— 显示额外的补充内容；
 */
public class TagTitleDescLinkItemViewBinder extends ItemViewBinder {
    /**
     * Fixed per binder; the bind step combines it with the item's URL to decide whether tvLink
     * appears.
     */
    private boolean showExtraText;//是否显示额外的内容

    /**
     * Declares no methods; the binder only tests an instance for null and casts it.
     */
    public interface ILinkCallback{

    }

    private ILinkCallback linkCallback;


    public TagTitleDescLinkItemViewBinder(boolean showExtraText,ILinkCallback linkCallback){
        this.linkCallback = linkCallback;
        this.showExtraText = showExtraText;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ITagTitleDescLink link = (ITagTitleDescLink) o;
        holder.link = link;
        // A null or empty tag gives a plain title; otherwise the item's own tag type styles the
        // badge.
        if (TextUtils.isEmpty(link.getTag())){
            holder.binding.tvTitle.setText(link.getTitle());
        }else{
            holder.binding.tvTitle.setTagWithBackground(link.getTitle(),link.getTag(),link.getTagType());
        }
        holder.binding.tvDesc.setText(link.getSubText());
        String linktext = link.getLinkUrl();
        // Hidden when the binder was created with showExtraText false or the item has no URL. Both
        // branches set visibility because recycled holders keep the previous item's state.
        if (!showExtraText || TextUtils.isEmpty(linktext)){
            holder.binding.tvLink.setVisibility(View.GONE);
        }else{
            holder.binding.tvLink.setText(linktext);
            holder.binding.tvLink.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemBaseNoImgBinding binding = DataBindingUtil.inflate(inflater,R.layout.item_base_no_img,parent,false);
        return new ViewHolder(binding);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ITagTitleDescLink link;
        private ItemBaseNoImgBinding binding;

        ViewHolder(ItemBaseNoImgBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (linkCallback !=null){
                        // Throws a ClassCastException if the callback is any ILinkCallback other
                        // than a StuQuestionListFragment.
                        Objects.requireNonNull((StuQuestionListFragment)linkCallback);
                        RouterUtils.openQuestionDetail(link.getLinkId());
                    }
                }
            });
            // A GONE view takes no touches, so this path runs only on rows where the bind step
            // made tvLink visible.
            binding.tvLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (linkCallback !=null){
                        Objects.requireNonNull((StuQuestionListFragment)linkCallback);
                        // Uses the item's link time rather than its link id; the other two
                        // arguments are the same for every row.
                        RouterUtils.openCourseDetailNewComer(link.getLinkTime(), 1, true);
                    }
                }
            });
        }

    }
}
