/*
 * Shows one parent comment and its replies. A logged-in user can reply to the parent or to a
 * tapped reply, and the list supports pull-to-refresh. init reads the parent from the
 * "comment_detail" extra, hands it to ChildCommentViewModel, starts the first load and gives a
 * MultiTypeAdapter the view model's items list. ParentData rows and CommentData rows have separate
 * binders. As the ICommentCallback, the activity reacts to taps on a reply by setting replyTarget
 * and opening the input dialog. send posts through CommentRepository with the view model as
 * callback, so the new comment appears through dataChanged. Users who are not logged in are sent
 * to phone login instead.
 */
package com.netease.game.gameacademy.base.comment;

import com.netease.game.gameacademy.base.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.databinding.ActivityCommentDetailBinding;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.repositories.CommentRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CommentDetailActivity extends BaseActivity<ActivityCommentDetailBinding> implements ICommentCallback {
    private MultiTypeAdapter adapter;
    ChildCommentViewModel viewModel;
    ParentData parentData;
    private CommentBean.ParentCommentData parentComment;

    @Override
    public void onInputText(String text) {
        // Text reported by the dialog is kept in the input field, which is passed back as the
        // dialog's initial text the next time it opens.
        getDataBinding().commentInput.setText(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    public void init() {
        getDataBinding().titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // This extra is required: parentComment is dereferenced below without a null check.
            parentComment = (CommentBean.ParentCommentData)bundle.getSerializable("comment_detail");
            parentData = new ParentData(parentComment);
        }
        // ViewModelProviders keeps the same instance across configuration changes, but init still
        // resets parentComment and reloads.
        viewModel = ViewModelProviders.of(this).get(ChildCommentViewModel.class);
        viewModel.parentComment = parentComment;
        // Loading starts before the observer exists. LiveData hands its latest value to a new
        // observer, so an early result still triggers a redraw.
        viewModel.loadComments(parentData);
        adapter = new MultiTypeAdapter();

        long userId = parentComment.userId;
        adapter.register(CommentBean.CommentData.class, new ChildCommentViewBinder(this));
        adapter.register(ParentData.class, new CommentDetailParentBinder(this));
        RecyclerView recyclerView = getDataBinding().commentDetailRv;
        WrapLinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        
        // The view model edits items in place, so the screen refreshes only through
        // notifyDataSetChanged when dataChanged fires.
        adapter.setItems(viewModel.items);
        getDataBinding().commentInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    // Clearing the target makes send reply to the parent comment.
                    viewModel.replyTarget = null;
                    CommentPopupUtil.showActivityCommentDialog(CommentDetailActivity.this, null, getDataBinding().commentInput.getText().toString(), CommentDetailActivity.this);
                } else {
                    RouterUtils.openPhoneLogin();
                }
            }
        });

        // Every true value redraws the whole list; false ends a pull refresh as failed.
        viewModel.dataChanged.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                Boolean ob = (Boolean) o;
                // A null value is ignored. True arrives both after a reload and after a posted
                // reply.
                if (ob != null && ob) {
                    adapter.notifyDataSetChanged();
                    getDataBinding().refreshLayout.finishRefresh();
                } else if (ob != null) {
                    getDataBinding().refreshLayout.finishRefresh(false);
                }
            }
        });
        // Only pull-down refresh is offered, so the list never grows past the first page of 10
        // replies.
        getDataBinding().refreshLayout.setEnableLoadMore(false);
        getDataBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadComments(parentData);
            }
        });
    }

    @Override
    public void onCommentClick(CommentBean.CommentData commentData) {
        if (UserManager.getInstance().isLogin()) {
            // Remembered so send posts under this reply, and so the view model can fill in its
            // name when the post succeeds.
            viewModel.replyTarget = commentData;
            viewModel.parentComment = parentComment;
            CommentPopupUtil.showActivityCommentDialog(this, commentData.userName, getDataBinding().commentInput.getText().toString(), CommentDetailActivity.this);
        } else {
            RouterUtils.openPhoneLogin();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against a resume before init has created the adapter.
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void send(String content) {
        // The isEmpty check runs first, so trim never sees null. Whitespace-only text is rejected
        // with a toast.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
            // The id passed as parent is the tapped reply's id when one is targeted; otherwise it
            // is the parent comment's id.
            if (viewModel.replyTarget != null) {
                CommentRepository.getInstance().addComment(
                        viewModel.parentComment.resourceId, viewModel.parentComment.resourceType, content,
                        viewModel.replyTarget.id, viewModel);
            } else {
                CommentRepository.getInstance().addComment(
                        viewModel.parentComment.resourceId, viewModel.parentComment.resourceType, content,
                        viewModel.parentComment.id, viewModel);
            }
            // The field is cleared as soon as the request is issued, without waiting for its
            // result.
            getDataBinding().commentInput.setText("");
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.toast_comment_empty);
        }
    }

    @Override
    public void onReplyClick(CommentBean.CommentData comment, CommentBean.ParentCommentData host) {

    }

    @Override
    public void onDismiss() {

    }
}
