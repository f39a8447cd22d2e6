/*
 * Binds String group titles (the hot and new comment headers that CommentRecyclerView adds) to the
 * item_comment_group_title layout, setting the title text and a divider. showNewMark is shared by
 * every row, so setShowNewMark redraws the whole adapter to apply it.
 */
package com.netease.game.gameacademy.base.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ItemCommentGroupTitleBinding;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;

public class CommentGroupTitleBinder extends ItemViewBindingTemplate<String, ItemCommentGroupTitleBinding> {
    private boolean showNewMark;

    public CommentGroupTitleBinder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_comment_group_title;
    }

    @Override
    protected void bindItem(BaseHolder<ItemCommentGroupTitleBinding, String> holder, String item) {
        // executePendingBindings applies the item to the binding at once instead of on the next
        // frame, so a recycled row doesn't briefly show its old title.
        holder.setItem(item);
        holder.getViewDataBinding().executePendingBindings();
        // The divider shows only when showNewMark is true and the item equals
        // FTPReply.getString(R.string.new_comment). Every other case hides it, so recycled rows never keep
        // a stale divider.
        if(showNewMark){
            if(TextUtils.equals(FTPReply.getString(R.string.new_comment), item)){
                holder.getViewDataBinding().divider.setVisibility(View.VISIBLE);
            }else{
                holder.getViewDataBinding().divider.setVisibility(View.GONE);
            }
        }else{
            holder.getViewDataBinding().divider.setVisibility(View.GONE);
        }
        holder.getViewDataBinding().groupName.setText(item);
    }

    /**
     * The binder must already be registered with an adapter, since getAdapter() is used for the
     * refresh.
     */
    public void setShowNewMark(boolean showNewMark) {
        this.showNewMark = showNewMark;
        getAdapter().notifyDataSetChanged();
    }
}
