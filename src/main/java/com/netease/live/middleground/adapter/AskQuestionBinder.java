/*
 * Binds each question row in a list, showing the asker's nickname, the question text in the danmu
 * bubble view and the creation time as hours and minutes. Holder creation runs once per row view:
 * it gives the bubble its background and registers the row root for clicks. Binding then runs on
 * every reuse and fills the fields from the question bean.
 */
package com.netease.live.middleground.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.live.middleground.R;
import com.netease.live.middleground.base.BaseHolder;
import com.netease.live.middleground.base.ItemViewBindingTemplate;
import com.netease.live.middleground.databinding.ItemAskQuestionsBinding;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.network.bean.AskQuestionResultBean.ExtraBean;
import com.netease.live.middleground.network.bean.QuestionBean;
import com.netease.live.middleground.utils.OtherUtils;
import com.netease.live.middleground.widget.ListItemDrawable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AskQuestionBinder extends ItemViewBindingTemplate<QuestionBean, ItemAskQuestionsBinding> {
    private static final int MAX_WIDTH = ConvertUtils.dp2px(260);
    /**
     * Formats the creation time on a 24-hour clock in the device's default time zone. For example,
     * a timestamp falling at 14:05 local time shows as "14:05".
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

    public AskQuestionBinder(Context context) {
        // Passes a null listener, so rows still register for clicks but no listener is handed to
        // the template.
        this(context, null);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_ask_questions;
    }

    public AskQuestionBinder(Context context, OnItemChildClickListener onItemChildClickListener) {
        super(context, onItemChildClickListener);
    }

    @Override
    protected BaseHolder<ItemAskQuestionsBinding, QuestionBean> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseHolder<ItemAskQuestionsBinding, QuestionBean> holder = super.onCreateViewHolder(inflater, parent);
        // Each holder gets its own background drawable, set once at creation rather than on every
        // bind.
        holder.getViewDataBinding().danmu.setBackground(new ListItemDrawable());
        // The whole row root is the click target, not a single child view.
        addOnClickListener(holder, holder.getViewDataBinding().getRoot());
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseHolder<ItemAskQuestionsBinding, QuestionBean> holder, @NonNull QuestionBean data) {
        super.onBindViewHolder(holder, data);
        final ExtraBean extra = data.getExtra();
        // When extra is null the name view is left untouched, so it keeps whatever text it had
        // before.
        if (null != extra) {
            String nickname = extra.getNickname();
            // For the current user's own questions, the nickname is passed through the self_name
            // format string instead of being shown raw.
            if (OtherUtils.isMe(data.getCreatorUserNo())) {
                nickname = context.getString(R.string.self_name, nickname);
            }

            holder.getViewDataBinding().tvName.setText(nickname);
        }

        holder.getViewDataBinding().danmu.bind(data);
        holder.getViewDataBinding().danmu.setContent(data.getContent());
        // getCreatedAt is read as epoch milliseconds by the Date constructor.
        holder.getViewDataBinding().tvTime.setText(simpleDateFormat.format(new Date(data.getCreatedAt())));
    }
}
