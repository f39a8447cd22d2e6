/*
 * Binds the task header row at the top of the score list: title, deadline, an HTML body and
 * attachments. Expanding builds a fresh AppWebView for the content and shows the attachments;
 * collapsing destroys that WebView and hides the attachments. The state is held in one shared
 * collapsed flag, and each toggle rebinds the row. The host fragment sets planId and taskId before
 * binding and destroys the last WebView through getWebView.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.score;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.blankj.utilcode.util.GsonUtils;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.network.bean.newcomer.AttachInfo;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.TeacherHomeworkDetail;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.web.AppWebView;
import com.netease.game.gameacademy.base.widget.AttachView;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemScoreListTopBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ScoreTopItemBinding extends ItemViewBindingTemplate<TeacherHomeworkDetail, ItemScoreListTopBinding> {
    /**
     * Managers start expanded and never see the toggle, so for them the header always shows its
     * content.
     */
    private boolean collapsed = !UserManager.getInstance().hasManagerRole();
    private Context context2;

    /**
     * Reused on every bind: it is cleared and refilled from the current detail.
     */
    private List<AttachInfo> attachments;
    private int planId;
    private long taskId;
    /**
     * Most recent WebView created by bindItem, kept so the host fragment can destroy it.
     */
    private WebView webView;
    public ScoreTopItemBinding(Context context) {
        context2 = context;
        attachments = new ArrayList<>();
    }

    /**
     * Destroys the first child only if it is an AppWebView, then empties the container. This keeps
     * a rebind from piling up WebViews.
     */
    private void clearWebView(BaseHolder<ItemScoreListTopBinding, TeacherHomeworkDetail> holder) {
        if (holder.getViewDataBinding().webContainer.getChildCount() > 0) {
            View view = holder.getViewDataBinding().webContainer.getChildAt(0);
            if (view instanceof AppWebView) {
                ((AppWebView) view).destroy();
            }

        }
        holder.getViewDataBinding().webContainer.removeAllViews();

    }
    @Override
    protected int getLayoutId() {
        return R.layout.item_score_list_top;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    protected void bindItem(BaseHolder<ItemScoreListTopBinding, TeacherHomeworkDetail> holder, TeacherHomeworkDetail homeworkDetail) {
        holder.setItem(homeworkDetail);
        holder.getViewDataBinding().executePendingBindings();
        holder.getViewDataBinding().tvTitle.setText(homeworkDetail.getTitle());
        holder.getViewDataBinding().tvDeadline.setText(String.format(Locale.CHINA, "截止时间：%s", BlurBitmapUtil.formatTime(homeworkDetail.getEndAt())));
        if (collapsed) {
            holder.getViewDataBinding().tvExpand.setText("展开");
            holder.getViewDataBinding().ivArrow.animate().rotation(0).start();
            // Collapsing removes the WebView completely, not just hiding it, so expanding again
            // reloads the content.
            clearWebView(holder);
            holder.getViewDataBinding().attachView.setVisibility(View.GONE);

        } else {
            holder.getViewDataBinding().tvExpand.setText("收起");
            holder.getViewDataBinding().ivArrow.animate().rotation(180).start();
            clearWebView(holder);
            // A new WebView is created on each expanded bind and renders the content inside the
            // HTML template stored under "html_mould_board".
            AppWebView webView2 = new AppWebView(context2);
            holder.getViewDataBinding().webContainer.addView(webView2);
            webView2.loadHtml(homeworkDetail.getContent(), Configuration.getInstance().getString("html_mould_board"), false);
            webView = webView2;
            holder.getViewDataBinding().attachView.setVisibility(View.VISIBLE);

        }
        List<TeacherHomeworkDetail.AttachmentBean> attachmentBeans = homeworkDetail.getAttachmentList();


        attachments.clear();
        // Each attachment's content is a JSON string parsed into an AttachInfo and tagged with the
        // attachment's id.
        for(TeacherHomeworkDetail.AttachmentBean attachmentBean:attachmentBeans){
            AttachInfo attachInfo=GsonUtils.fromJson(attachmentBean.getContent(),AttachInfo.class);
            attachInfo.setAttachId(attachmentBean.getId());
            attachments.add(attachInfo);

        }
        AttachView attachView = holder.getViewDataBinding().attachView;
        attachView.setPlanId(planId);
        attachView.setTaskId(taskId);
        attachView.setTask(true);

        holder.getViewDataBinding().attachView.showAttachments(attachments);
        // Managers have no expand toggle or arrow.
        holder.getViewDataBinding().tvExpand.setVisibility(UserManager.getInstance().hasManagerRole()?View.GONE:View.VISIBLE);
        holder.getViewDataBinding().ivArrow.setVisibility(UserManager.getInstance().hasManagerRole()?View.GONE:View.VISIBLE);
        holder.getViewDataBinding().tvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag belongs to this binding, not to one holder. Flipping it and rebinding
                // the row runs bindItem again with the new state.
                collapsed = !collapsed;
                getAdapter().notifyItemChanged(holder.getAdapterPosition());

            }
        });
    }

    public ScoreTopItemBinding setPlanId(int planId) {
        this.planId = planId;
        return this;
    }

    public ScoreTopItemBinding setTaskId(long taskId) {
        this.taskId = taskId;
        return this;
    }
}
