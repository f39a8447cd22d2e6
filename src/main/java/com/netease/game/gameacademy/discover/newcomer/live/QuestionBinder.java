/*
 * Binds one live-question row: it shows the asker's name and question, the agree count, and a
 * style that depends on whether the current user has agreed. Click handlers are attached once per
 * holder in createHolder and read holder.getItem() at click time, so a reused holder acts on the
 * item that bindQuestion bound last. Both clicks are forwarded to the listener, cast to
 * LiveStreamingDetailQuestionFragment.
 */
package com.netease.game.gameacademy.discover.newcomer.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemLiveStreamingQuestionBinding;

public class QuestionBinder extends ItemViewBindingTemplate {
    private OnQuestionClick listener;

    public QuestionBinder(Context context, OnQuestionClick listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_live_streaming_question;
    }

    @Override
    protected void bindItem(BaseHolder holder, Object item) {
        QuestionData questionData = (QuestionData) item;
        bindQuestion(holder, questionData);
    }

    @Override
    protected BaseHolder<ItemLiveStreamingQuestionBinding, QuestionData> createHolder(LayoutInflater inflater, ViewGroup container) {
        BaseHolder<ItemLiveStreamingQuestionBinding, QuestionData> holder = super.createHolder(inflater, container);
        holder.getViewDataBinding().questionMore.setOnClickListener(v -> {
            if (listener != null) {
                ((LiveStreamingDetailQuestionFragment) listener).showQuestionActions(holder.getItem());
            }
        });

        // A tap on an already agreed question does nothing; otherwise the fragment is asked to
        // agree. This binder restyles the row only in bindQuestion, so the look changes only when
        // the row is bound again with updated data.
        holder.getViewDataBinding().questionSame.setOnClickListener(v -> {
            QuestionData questionData = holder.getItem();
            if (questionData.getQuestionBean().isAgreed()) {
                //已经赞成过了
                return;
            }
            if (listener != null) {
                ((LiveStreamingDetailQuestionFragment) listener).agreeQuestion(holder.getItem());
            }
        });
        return holder;
    }

    protected void bindQuestion(BaseHolder<ItemLiveStreamingQuestionBinding, QuestionData> holder, QuestionData data) {
        // The item is set before the views are filled, so the click handlers from createHolder act
        // on this question.
        holder.setItem(data);
        holder.getViewDataBinding().executePendingBindings();
        // The more button is hidden for the current user's own questions. Both branches set
        // visibility because holders are reused, and a row left GONE for one question would
        // otherwise stay hidden for the next.
        if (data.getQuestionBean().getStudentId() == UserManager.getInstance().getUserId()) {
            holder.getViewDataBinding().questionMore.setVisibility(View.GONE);
        } else {
            holder.getViewDataBinding().questionMore.setVisibility(View.VISIBLE);
        }
        // Shows the student name, then a colon and space, then the question content.
        holder.getViewDataBinding().questionDetail.setText(data.getQuestionBean().getStudentName() + ": " + data.getQuestionBean().getContent());
        holder.getViewDataBinding().questionNum.setText(String.valueOf(data.getQuestionBean().getAgreeCount()));
        // Agreed rows use the item_question_same_bg background with white text, and other rows use
        // item_question_bg with text_colorD8. As with visibility, each branch sets every property,
        // so a reused row carries no style over from its previous question.
        if (data.getQuestionBean().isAgreed()) {
            holder.getViewDataBinding().questionSame.setBackgroundResource(R.drawable.item_question_same_bg);
            holder.getViewDataBinding().questionNum.setTextColor(App.getAppContext().getResources().getColor(R.color.white));
            holder.getViewDataBinding().questionSameTv.setTextColor(App.getAppContext().getResources().getColor(R.color.white));
        } else {
            holder.getViewDataBinding().questionSame.setBackgroundResource(R.drawable.item_question_bg);
            holder.getViewDataBinding().questionNum.setTextColor(App.getAppContext().getResources().getColor(R.color.text_colorD8));
            holder.getViewDataBinding().questionSameTv.setTextColor(App.getAppContext().getResources().getColor(R.color.text_colorD8));
        }
    }
}
