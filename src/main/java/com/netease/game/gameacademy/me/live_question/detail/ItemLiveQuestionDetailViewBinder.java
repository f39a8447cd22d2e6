/*
 * Renders one live question row in a RecyclerView list. It shows the agree count and a title
 * formatted from the asker's name and the question content, and styles the agree button filled red
 * once agreed or red-outlined otherwise. Each holder gets a click handler on the agree area that
 * ignores already-agreed items and otherwise hands the bound bean to the hosting
 * LiveQuestionDetailFragment's agreeQuestion. Binding goes through bindBean, which stores the bean
 * on the holder so the click handler reads the row's current item rather than the one it was
 * created with.
 */
package com.netease.game.gameacademy.me.live_question.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.LiveQuestionDataBean;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemLiveQuestionDetailBinding;

public class ItemLiveQuestionDetailViewBinder extends ItemViewBindingTemplate {

    /**
     * Receiver of agree clicks. It may be null, in which case clicks on the agree area do nothing.
     * When used, it is cast to LiveQuestionDetailFragment.
     */
    OnQuestionClick questionClickListener;

    public ItemLiveQuestionDetailViewBinder(Context context, OnQuestionClick questionClickListener) {
        super(context);
        this.questionClickListener = questionClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseHolder<ItemLiveQuestionDetailBinding, LiveQuestionDataBean> holder = super.createHolder(inflater, parent);
        holder.getViewDataBinding().agreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveQuestionDataBean bean = holder.getItem();
                // The item is read at click time, so a recycled holder acts on whatever bean
                // bindBean last stored. A question already agreed is not sent again.
                if (bean.isAgreed()) return;
                if (questionClickListener != null) {
                    // the listener is always the hosting fragment
                    ((LiveQuestionDetailFragment) questionClickListener).agreeQuestion(holder.getItem());
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Both bind hooks funnel into bindBean, so rows render the same way whichever one the
        // template calls.
        bindBean((BaseHolder<ItemLiveQuestionDetailBinding, LiveQuestionDataBean>) holder, (LiveQuestionDataBean) item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_live_question_detail;
    }

    @Override
    protected void bindItem(BaseHolder holder, @NonNull Object item) {
        bindBean(holder, (LiveQuestionDataBean) item);
    }

    @Override
    protected BaseHolder<ItemLiveQuestionDetailBinding, LiveQuestionDataBean> createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The same agree-click wiring as in onCreateViewHolder, so a holder created through either
        // path gets the handler.
        BaseHolder<ItemLiveQuestionDetailBinding, LiveQuestionDataBean> holder = super.createHolder(inflater, parent);
        holder.getViewDataBinding().agreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveQuestionDataBean bean = holder.getItem();
                if (bean.isAgreed()) return;
                if (questionClickListener != null) {
                    // the listener is always the hosting fragment
                    ((LiveQuestionDetailFragment) questionClickListener).agreeQuestion(holder.getItem());
                }
            }
        });
        return holder;
    }

    protected void bindBean(BaseHolder<ItemLiveQuestionDetailBinding, LiveQuestionDataBean> holder, LiveQuestionDataBean bean) {
        // Storing the bean first is what lets the agree click handler find this row's item.
        // executePendingBindings then applies data-binding changes immediately instead of on the
        // next frame.
        holder.setItem(bean);
        holder.getViewDataBinding().executePendingBindings();

        holder.getViewDataBinding().agreeNumText.setText(String.valueOf(bean.agreeCount));
        // The format string takes the student name and the content as its two arguments, combining
        // both into one title line.
        holder.getViewDataBinding().titleText.setText(App.getAppContext().getString(R.string.live_question_from_content,bean.studentName,bean.getContent()));
        // Agreed rows get the solid red background with white text, and the others the red outline
        // with the D8 text color. Both branches set the background and both text colors, which
        // matters because holders are reused and would otherwise keep a previous row's styling.
        if (bean.isAgreed()) {
            holder.getViewDataBinding().agreeLayout.setBackgroundResource(R.drawable.rectangle_solid_red);
            holder.getViewDataBinding().agreeNumText.setTextColor(App.getAppContext().getResources().getColor(R.color.white));
            holder.getViewDataBinding().agreeDescText.setTextColor(App.getAppContext().getResources().getColor(R.color.white));
        } else {
            holder.getViewDataBinding().agreeLayout.setBackgroundResource(R.drawable.rectangle_stroke_red);
            holder.getViewDataBinding().agreeNumText.setTextColor(App.getAppContext().getResources().getColor(R.color.text_colorD8));
            holder.getViewDataBinding().agreeDescText.setTextColor(App.getAppContext().getResources().getColor(R.color.text_colorD8));
        }

    }

    /**
     * Marker interface with no methods. Implementing it is how the fragment is passed into the
     * binder as the click receiver.
     */
    public interface OnQuestionClick {

    }
}
