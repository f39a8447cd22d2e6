/*
 * Shows a document-type course: title, intro, first author, attachments, a tap target that opens
 * the document URL in a web view, and a comment list inside a scroll view. init wires every view,
 * marks the course's document as read through StudyHistoryRepository, and subscribes to
 * CommentViewModeNew LiveData, so it relies on the binding and the inherited course fields being
 * ready. Comment paging goes through the static observeComments, which the list's load listener
 * calls. New comments from the model are inserted and scrolled into view. The fragment is its own
 * ICommentCallback: it handles reply navigation, comment clicks that open a reply dialog, and
 * sending typed text.
 */
package com.netease.game.gameacademy.course.details;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.comment.CommentPopupUtil;
import com.netease.game.gameacademy.base.comment.CommentRecyclerView;
import com.netease.game.gameacademy.base.comment.CommentViewModeNew;
import com.netease.game.gameacademy.base.comment.ICommentCallback;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.AttachInfo;
import com.netease.game.gameacademy.base.repositories.StudyHistoryRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.FragmentDocumentDetailBinding;

import java.util.List;

public class DocumentDetailFragment extends CourseDetailFragment<FragmentDocumentDetailBinding> implements ICommentCallback {

    /**
     * Filled from getAttachInfos() during init; the attachment view is shown only when this list
     * has at least one entry.
     */
    private List<AttachInfo> attachInfos;

    /**
     * Created in init; the comment handlers and observeComments all read it, so they depend on
     * init having run first.
     */
    CommentViewModeNew commentViewModel;

    @Override
    public void refreshData() {
        // getTop is the list's offset inside its parent, so scrolling the outer view there brings
        // the comment section to the top before the list is reset to its first item.
        int bottom = getDataBinding().rvComment.getTop();
        getDataBinding().graphicScrollView.scrollTo(0,bottom);
        getDataBinding().rvComment.scrollToPosition(0);
    }

    @Override
    public void onReplyClick(CommentBean.CommentData replyData, CommentBean.ParentCommentData parentData) {
        // A reply opens the parent comment's thread in its own screen rather than expanding it
        // inline.
        RouterUtils.openCommentDetail(parentData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_document_detail;
    }

    @Override
    public void init() {
        getDataBinding().documentCourseTitle.setText(getCourseTitle());
        // A null courseBean leaves the intro blank instead of failing.
        getDataBinding().documentCourseDes.setText(courseBean != null ? courseBean.getIntro() : "");

        getDataBinding().pdfParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches open the same URL with the more option set; fresh only decides
                // whether RouterUtils or a direct ARouter build of the web view route does it.
                if (fresh) {
                    RouterUtils.openWebViewWithMore(getDocumentUrl(), true);
                } else {
                    Postcard postcard = ARouter.getInstance().build("/base/webViewActivity");
                    postcard.withString("web_url", getDocumentUrl());
                    postcard.withBoolean("web_more", true);
                    postcard.navigation();
                }
            }
        });
        getDataBinding().ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment popup lives in the host's bottom bar, so the tap does nothing under
                // any other activity.
                if(getActivity() != null && getActivity() instanceof CourseDetailsActivity){
                    ((CourseDetailsActivity)getActivity()).getDataBinding().courseDetailBottomBar.showCommentPopup();
                }
            }
        });
        // Only the first author is shown, falling back to the default teacher drawable when the
        // avatar URL is empty; with no authors the teacher views keep their layout defaults.
        if (authorInfos != null && authorInfos.size() > 0) {
            getDataBinding().teacherName.setText(authorInfos.get(0).getAuthorName());
            if (!TextUtils.isEmpty(authorInfos.get(0).getAuthorAvatar())) {
                BitmapUtil.loadImageInFragment(this, authorInfos.get(0).getAuthorAvatar(), getDataBinding().teacherIv);
            } else {
                BitmapUtil.loadDrawable(getContext(), R.drawable.icon_avatar_default_teacher, getDataBinding().teacherIv);
            }
        }

        // 文档 类型 为阅读
        StudyHistoryRepository.getInstance().markDocumentRead(getCourseId());

        attachInfos = getAttachInfos();
        // An empty list leaves the attachment view in its layout state.
        if(attachInfos.size() > 0){
            getDataBinding().attachView.setVisibility(View.VISIBLE);
            getDataBinding().attachView.showAttachments(attachInfos);
        }

        // The scroll view's height is known only after layout, so capping the list at one viewport
        // height is posted to run afterwards.
        getDataBinding().graphicScrollView.post(new Runnable() {
            @Override
            public void run() {
                getDataBinding().rvComment.setMaxHeight(getDataBinding().graphicScrollView.getHeight());
            }
        });
        getDataBinding().graphicScrollView.setTarget(getDataBinding().rvComment);

        commentViewModel = ViewModelProviders.of(this).get(CommentViewModeNew.class);
        commentViewModel.loadComments(getCourseId(), courseType).observe(this, new Observer<List<CommentBean.ParentCommentData>>() {
            @Override
            public void onChanged(@Nullable List<CommentBean.ParentCommentData> parentCommentData) {
                // When the first page arrives, the fragment subscribes to loadMore, sets the list
                // from the model's full comment list plus the new batch, and then updates whether
                // more pages exist.
                commentViewModel.loadMore().observe(DocumentDetailFragment.this, new Observer<List<CommentBean.ParentCommentData>>() {
                    @Override
                    public void onChanged(@Nullable List<CommentBean.ParentCommentData> comments) {
                        getDataBinding().rvComment.setComments(commentViewModel.getComments(), comments);
                        getDataBinding().rvComment.setHasMore(commentViewModel.isHasMore());
                    }
                });
            }
        });
        commentViewModel.getCommentLiveData().observe(this, new Observer<CommentBean.ParentCommentData>() {
            @Override
            public void onChanged(@Nullable CommentBean.ParentCommentData parentCommentData) {
                // A newly sent comment is inserted, then the outer scroll and the list both move
                // so that it is visible.
                getDataBinding().rvComment.addNewComment(parentCommentData);
                int bottom = getDataBinding().rvComment.getTop();
                getDataBinding().graphicScrollView.scrollTo(0,bottom);
                getDataBinding().rvComment.scrollToNewComment();
            }
        });

        getDataBinding().rvComment.setLoadListener(new CommentRecyclerView.LoadListener() {
            @Override
            public void onLoadMore() {
                observeComments(DocumentDetailFragment.this);
            }
        });
        getDataBinding().rvComment.setCommentCallback(this);
    }

    @Override
    public void onCommentClick(CommentBean.CommentData viewData) {
        // Logged-out users are sent to phone login instead; otherwise the clicked comment is
        // recorded in the model as the reply parent before the dialog opens.
        if (UserManager.getInstance().isLogin()) {
            commentViewModel.setReplyParent((CommentBean.ParentCommentData) viewData);
            CommentPopupUtil.showCommentDialog(DocumentDetailFragment.this, viewData.userName, null, this,  null);
        } else {
            RouterUtils.openPhoneLogin();
        }
    }

    @Override
    public void onInputText(String text) {

    }

    @Override
    public void send(String text) {
        // Null, empty or whitespace-only text is rejected with a toast and never reaches the
        // model; for example, "  " trims to empty.
        if(TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())){
            ToastUtils.showShort(com.netease.game.gameacademy.base.R.string.toast_comment_empty);
            return;
        }
        commentViewModel.sendComment(text);
        ((BaseActivity)getActivity()).hideKeyboard();
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Each call subscribes to the next loadMore result. While the model still reports more pages,
     * the batch is appended normally; otherwise it is added through appendLastPage.
     */
    static void observeComments(DocumentDetailFragment fragment) {
        fragment.commentViewModel.loadMore().observe(fragment, new Observer<List<CommentBean.ParentCommentData>>() {
            @Override
            public void onChanged(@Nullable List<CommentBean.ParentCommentData> comments) {
                if (fragment.commentViewModel.isHasMore()) {
                    fragment.getDataBinding().rvComment.appendComments(comments);
                } else {
                    fragment.getDataBinding().rvComment.appendLastPage(comments);
                }
            }
        });
    }
}
