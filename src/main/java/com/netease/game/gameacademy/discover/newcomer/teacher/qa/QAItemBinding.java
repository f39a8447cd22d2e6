/*
 * Binds one student question row and holds the multi-select state shared by all rows. selectMode,
 * set by QAFragment.togglePanel, decides whether a row tap toggles the bean in selectedItems or
 * opens the reply screen for that question. A full bind fills the name, question, course source
 * and answer, sets the divider, and applies the checkbox state without animation. Partial binds
 * with an Integer payload only animate the checkbox in or out over 100ms.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.qa;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.QuestionDetailBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemQaBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QAItemBinding extends ItemViewBindingTemplate {

    /**
     * One value for every row this binder binds; click handlers read it at click time, so a change
     * affects rows that are already bound.
     */
    private boolean selectMode = false;
    /**
     * The list itself is handed to QAFragment; membership is checked with the bean's equals.
     */
    private ArrayList<QuestionDetailBean> selectedItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.item_qa;
    }

    /**
     * Both template entry points route to the typed bindItem below.
     */
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        bindItem((BaseHolder) holder, (QuestionDetailBean) data);
    }

    @Override
    protected void bindItem(BaseHolder holder, Object data) {
        bindItem(holder, (QuestionDetailBean) data);
    }

    public ArrayList<QuestionDetailBean> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Assumes the bean has a student with a job category and a parent category;
     * QAFragment.reloadData already drops beans without a student.
     */
    protected void bindItem(BaseHolder<ItemQaBinding, QuestionDetailBean> holder, QuestionDetailBean bean) {
        holder.setItem(bean);
        holder.getViewDataBinding().executePendingBindings();

        // loading icon.
        BitmapUtil.loadImage(holder.getViewDataBinding().avatar.getContext(), bean.getStudent().getAvatar(), R.drawable.icon_avatar_default_student, holder.getViewDataBinding().avatar);

        String rootCategoryName = bean.getStudent().getJobCategory().getParentCategory().getName();
        String jobCategoryName = bean.getStudent().getJobCategory().getName();
        String name = bean.getStudent().getName();
        // Name, three spaces, then the parent and job category joined by a middle dot: name N with
        // categories P and J gives "N   P·J".
        String nameText = String.format(Locale.CHINA, "%s   %s·%s", name, rootCategoryName, jobCategoryName);
        holder.getViewDataBinding().nameText.setText(nameText);

        if (bean.getQuestion() != null) {
            String questionText = bean.getQuestion().trim();
            holder.getViewDataBinding().questionText.setText(questionText);
        }

        // The answer area is hidden only when there is neither a course nor an answer; otherwise
        // each part shows on its own, and the extra label appears only when both exist.
        if (bean.getCourse() == null && TextUtils.isEmpty(bean.getAnswer())) {
            holder.getViewDataBinding().answerArea.setVisibility(View.GONE);
        } else {
            holder.getViewDataBinding().answerArea.setVisibility(View.VISIBLE);

            if (bean.getCourse() != null) {
                holder.getViewDataBinding().courseText.setVisibility(View.VISIBLE);

                holder.getViewDataBinding().courseText.setText(new StringBuilder("来源：《")
                        .append(bean.getCourse().getTitle())
                        .append("》")
                        .toString());

                holder.getViewDataBinding().courseText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // In select mode, a tap on the course text is forwarded to the row, so it
                        // toggles selection instead of opening the course.
                        if (selectMode) {
                            holder.getViewDataBinding().getRoot().performClick();
                        } else {
                            RouterUtils.openCourseDetailNewComer(bean.getCourse().getId(), Long.valueOf(1).intValue(), true);
                        }
                    }
                });
            } else {
                holder.getViewDataBinding().courseText.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(bean.getAnswer())) {
                holder.getViewDataBinding().answerText.setVisibility(View.GONE);
            } else {
                holder.getViewDataBinding().answerText.setVisibility(View.VISIBLE);
                holder.getViewDataBinding().answerText.setText(String.format(Locale.CHINA, "答：%s", bean.getAnswer()));

                holder.getViewDataBinding().answerText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Answer-text taps always go to the row's handler, so they select the row
                        // or open the reply just as the rest of the row does.
                        holder.getViewDataBinding().getRoot().performClick();
                    }
                });
            }

            if (bean.getCourse() != null && !TextUtils.isEmpty(bean.getAnswer())) {
                holder.getViewDataBinding().extraLabel.setVisibility(View.VISIBLE);
            } else {
                holder.getViewDataBinding().extraLabel.setVisibility(View.GONE);
            }
        }

        // The divider is hidden on the last item and on any question directly followed by a date
        // string, so each day's group ends without a line.
        if (holder.getAdapterPosition() == getAdapter().getItems().size() - 1) {
            holder.getViewDataBinding().divider.setVisibility(View.GONE);
        } else {
            if (getAdapter().getItems().get(holder.getAdapterPosition() + 1) instanceof String) {
                holder.getViewDataBinding().divider.setVisibility(View.GONE);
            } else {
                holder.getViewDataBinding().divider.setVisibility(View.VISIBLE);
            }
        }

        holder.getViewDataBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectMode) {
                    if (selectedItems.contains(bean)) {
                        selectedItems.remove(bean);
                        holder.getViewDataBinding().checkbox.setImageResource(R.drawable.bg_cb_unselect);
                    } else {
                        selectedItems.add(bean);
                        holder.getViewDataBinding().checkbox.setImageResource(R.drawable.bg_cb_selected);
                    }
                } else {
                    RouterUtils.openQAPeply(String.valueOf(bean.getId()));
                }
            }
        });

        // Duration 0 applies the current mode instantly on a full bind, for example when a
        // recycled row appears during select mode.
        updateCheckbox(holder, bean, selectMode, 0);
    }

    @Override
    protected void onBindPayloads(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data, @NonNull List payloads) {
        BaseHolder<ItemQaBinding, QuestionDetailBean> holder1 = (BaseHolder<ItemQaBinding, QuestionDetailBean>) holder;
        QuestionDetailBean item = (QuestionDetailBean) data;

        if (payloads.isEmpty()) {
            bindItem(holder1, item);
        } else {
            Object payload = payloads.get(0);

            if (payload instanceof Integer) {
                updateCheckbox(holder1, item, ((Integer) payload).intValue() == 1, 100);
            }
        }
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Entering select mode shows the checkbox, slides the content 40dp right (120px at density 3)
     * and shows the current selection. Leaving hides the checkbox, slides the content back and
     * removes the bean from selectedItems, so selection entries are dropped as each row is rebound
     * with select mode off.
     */
    private void updateCheckbox(@NonNull BaseHolder<ItemQaBinding, QuestionDetailBean> holder, @NonNull QuestionDetailBean item, boolean selectMode, int duration) {
        if (selectMode) {
            holder.getViewDataBinding().checkbox.setVisibility(View.VISIBLE);

            int offset = CommonUtils.dp2px(holder.itemView.getContext(), 40);

            holder.getViewDataBinding().contentLayout
                    .animate()
                    .translationX(offset)
                    .setDuration(duration)
                    .start();

            holder.getViewDataBinding().checkbox
                    .setImageResource(selectedItems.contains(item) ? R.drawable.bg_cb_selected : R.drawable.bg_cb_unselect);
        } else {
            holder.getViewDataBinding().checkbox.setVisibility(View.GONE);
            holder.getViewDataBinding()
                    .contentLayout
                    .animate()
                    .translationX(0)
                    .setDuration(duration)
                    .start();

            if (selectedItems.contains(item)) {
                selectedItems.remove(item);
                holder.getViewDataBinding().checkbox.setImageResource(R.drawable.bg_cb_unselect);
            }
        }
    }
}
