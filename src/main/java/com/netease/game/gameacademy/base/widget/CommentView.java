/*
 * Shows one comment: avatar, nick, date, like state and count, body text, up to two reply
 * previews, a "more replies" link and a report button. bind fills everything from a
 * ParentCommentData and stores it, and the click listener later reads that stored parent to open
 * the comment detail page or to pass a tapped reply to the ICommentCallback. bindChildComment and
 * setParentComment set only the comment used for reporting and the report button's visibility. A
 * stored child comment is reported in preference to the parent, and the report button is hidden
 * when the comment's author id matches the visitor id.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.comment.ICommentCallback;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.HighlightUtil;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionItemBean;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionSheetUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentView extends LinearLayout {
    /**
     * Passed as the third argument to the ActionItemBean this view builds.
     */
    public static final int DEFAULT_VALUE = 0;
    private TextView tag;
    private TextView nick;
    private ImageView avatar;
    private TextView date;
    private TextView likeCount;
    private ImageView likeIcon;
    private TextView content;

    private LinearLayout replyLayout;
    private TextView childComment1Nick;
    private TextView childComment2Nick;
    private LinearLayout childComment2Layout;
    private TextView childCommentMore;
    private LinearLayout childComment1Layout;
    private LinearLayout likeLayout;
    /**
     * Receives reply taps; while it is null, reply taps do nothing.
     */
    private ICommentCallback callback;
    private ImageView reportButton;

    /**
     * Set by bind or setParentComment; setChildComments with a non-empty list and the click
     * listener both read it, so it must be set before either runs.
     */
    CommentBean.ParentCommentData parentComment;
    /**
     * When non-null, its id is reported instead of the parent's.
     */
    CommentBean.CommentData childComment;

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_comment, this, true);

        avatar = findViewById(R.id.widget_comment_iv_avatar);

        likeCount = findViewById(R.id.widget_comment_tv_like);
        likeIcon = findViewById(R.id.widget_comment_iv_like);

        tag = findViewById(R.id.widget_comment_tv_tag);
        nick = findViewById(R.id.widget_comment_tv_nick);
        content = findViewById(R.id.widget_comment_tv_content);
        date = findViewById(R.id.widget_comment_tv_date);


        childComment1Nick = findViewById(R.id.widget_comment_tv_child_comment1_nick);
        childComment2Nick = findViewById(R.id.widget_comment_tv_child_comment2_nick);
        childCommentMore = findViewById(R.id.widget_comment_tv_child_comment_more);
        childComment2Layout = findViewById(R.id.widget_comment_lyt_child_comment2);
        childComment1Layout = findViewById(R.id.widget_comment_lyt_child_comment1);

        replyLayout = findViewById(R.id.widget_comment_lyt_reply);
        likeLayout = findViewById(R.id.widget_comment_lyt_like);

        reportButton = findViewById(R.id.report_comment);
        // Only the report button gets the listener here; the reply rows and the more-replies link
        // are wired when data is bound.
        reportButton.setOnClickListener(clickListener);
    }

    public CommentView setAvatar(String s) {
        if (!TextUtils.isEmpty(s)) {
            BitmapUtil.loadImageUrl(avatar.getContext(), s, avatar);
        } else {
            avatar.setImageResource(R.drawable.icon_avatar_default_student);
        }
        return this;
    }

    public CommentView setChildComments(List<CommentBean.CommentData> childComment) {
        // With no replies, the reply block is removed and the body may use any number of lines.
        if (childComment == null || childComment.size() <= 0) {
            replyLayout.setVisibility(GONE);
            content.setMaxLines(Integer.MAX_VALUE);
            return this;
        }

        replyLayout.setVisibility(VISIBLE);

        CommentBean.CommentData commentData1 = childComment.get(0);
        childComment1Layout.setOnClickListener(clickListener);

        // Uses the parent's total reply count, not the list size: above 2 replies, each preview is
        // cut to two lines with an ellipsis; otherwise up to 100 lines are allowed.
        if (parentComment.childCommentCount > 2) {
            childComment1Nick.setMaxLines(2);
            childComment1Nick.setEllipsize(TextUtils.TruncateAt.END);
            childComment2Nick.setMaxLines(2);
            childComment2Nick.setEllipsize(TextUtils.TruncateAt.END);
            content.setMaxLines(Integer.MAX_VALUE);
            content.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            childComment1Nick.setMaxLines(100);
            childComment2Nick.setMaxLines(100);
            content.setMaxLines(Integer.MAX_VALUE);
        }

        new StringBuilder("tvChildComment1Nick : ").append(childComment1Nick).append(" commentData1.content : ").append(commentData1.content).append(" commentData1.userName : ").append(commentData1.userName).append(" commentData1.replyUserName : ").append(commentData1.replyUserName).toString();

        HighlightUtil.setNickText(childComment1Nick, commentData1.content, commentData1.userName, commentData1.replyUserName);
        // The second preview row appears only when the list holds at least two replies; otherwise
        // it is hidden with GONE.
        if (childComment.size() > 1) {
            childComment2Layout.setVisibility(VISIBLE);
            CommentBean.CommentData commentData2 = childComment.get(1);
            childComment2Layout.setOnClickListener(clickListener);
            String contentString = commentData2.content;

            HighlightUtil.setNickText(childComment2Nick, commentData2.content, commentData2.userName, commentData2.replyUserName);
        } else {
            childComment2Layout.setVisibility(GONE);
        }



        return this;
    }


    /**
     * One listener serves four views and switches on the view id.
     */
    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.widget_comment_tv_child_comment_more) {
                RouterUtils.openCommentDetail(parentComment);
            } else if (view.getId() == R.id.widget_comment_lyt_child_comment1){
                if(callback != null) {
                    // The reply rows map to fixed indexes 0 and 1 of the stored parent's child
                    // list, matching the order used when the previews were filled.
                    callback.onReplyClick(parentComment.childComments.get(0), parentComment);
                }
            } else if(view.getId() == R.id.widget_comment_lyt_child_comment2){
                if(callback != null) {
                    callback.onReplyClick(parentComment.childComments.get(1), parentComment);
                }
            } else if (view.getId() == R.id.report_comment) {
                List<ActionItemBean> actionItemBeans = new ArrayList<>();
                actionItemBeans.add(new ActionItemBean(getContext().getString(R.string.comment_report), new Runnable() {
                    @Override
                    public void run() {
                        // Reporting requires a login; a visitor who is not logged in is sent to
                        // phone login instead.
                        if (UserManager.getInstance().isLogin()) {
                            long reportId;
                            // The child comment takes precedence. The parent id is used only when
                            // no child is set.
                            if (childComment != null) {
                                reportId = childComment.id;
                            } else {
                                reportId = parentComment.id;
                            }
                            // The report screen is opened by route path with the chosen comment
                            // id, report type 1, and null creation and update times.
                            Postcard arouter = ARouter.getInstance().build("/me/reportActivity");
                            arouter.withLong("reportId", reportId);
                            arouter.withInt("reportType", 1);
                            arouter.withString("commentCreatTime", null);
                            arouter.withString("commentUpdateTime", null);
                            arouter.navigation();

                        } else {
                            RouterUtils.openPhoneLogin();
                        }
                    }
                }, DEFAULT_VALUE));
                // The cast requires this view to sit in a BaseActivity context; otherwise a
                // ClassCastException is thrown.
                ActionSheetUtils.showActionSheet((BaseActivity) getContext(), null, actionItemBeans);
            }
        }
    };


    public CommentView setContent(String s, String replyUsername) {
        if (TextUtils.isEmpty(replyUsername)) {
            content.setText(s);
        } else {
            // A non-empty reply name wraps the text in the comment_content_reply format string,
            // with the name and the content as arguments.
            content.setText(App.getAppContext().getString(R.string.comment_content_reply, replyUsername, s));
        }

        return this;
    }

    public CommentView setDate(long updatedAt) {
        date.setText(BlurBitmapUtil.formatTime(updatedAt));
        return this;
    }

    public CommentView showHostTag() {
        tag.setVisibility(VISIBLE);
        tag.setBackgroundResource(R.drawable.base_icon_host);
        return this;
    }

    public CommentView setLike(boolean isLike, int like) {
        likeIcon.setVisibility(VISIBLE);
        likeCount.setVisibility(VISIBLE);
        if (isLike) {
            likeIcon.setImageResource(R.drawable.icon_function_liked);
        } else {
            likeIcon.setImageResource(R.drawable.icon_like_disable);
        }

        // Counts above 1000 are shown in thousands as a float, for example 1500 shows "1.5" and
        // 12345 shows "12.345". Exactly 1000 falls through and shows "1000", and zero shows an
        // empty label.
        if (like > 1000) {
            float likeF = like / 1000f;

            likeCount.setText(String.valueOf(likeF));
        } else if (like == 0) {
            likeCount.setText("");
        } else {
            likeCount.setText(String.valueOf(like));
        }
        return this;
    }

    public CommentView setNick(String s) {
        nick.setText(s);
        return this;
    }

    public CommentView setCallback(ICommentCallback callback) {
        this.callback = callback;
        return this;
    }

    public CommentView bind(CommentBean.ParentCommentData commentData) {
        if (commentData == null) {
            return this;
        }

        // Stored before anything else so that setChildComments below can read childCommentCount
        // from it.
        parentComment = commentData;

        setDate(commentData.updatedAt);
        setLike(commentData.liked, commentData.likeCount);
        setAvatar(commentData.userAvatar);
        setNick(commentData.userName);
        setContent(commentData.content, commentData.replyUserName);

        int childCommentCount = commentData.childCommentCount;
        // More than two replies shows the "more" link with the total count through the reply_sum
        // format string; tapping it opens the comment detail for this parent.
        if (childCommentCount > 2) {
            childCommentMore.setVisibility(VISIBLE);
            childCommentMore.setText(App.getAppContext().getString(R.string.reply_sum, childCommentCount));
            childCommentMore.setOnClickListener(clickListener);
        } else {
            childCommentMore.setVisibility(GONE);
        }

        setChildComments(commentData.childComments);

        // The numeric user id is compared as text with the visitor id, so the author of the
        // comment sees no report button.
        if (TextUtils.equals(String.valueOf(commentData.userId), UserManager.getInstance().getVisitorId())) {
            reportButton.setVisibility(GONE);
        } else {
            reportButton.setVisibility(VISIBLE);
        }

        return this;
    }

    public CommentView bindChildComment(CommentBean.CommentData commentData) {
        // Only the report target and the report button change here; the displayed texts are left
        // as they are.
        childComment = commentData;
        if (TextUtils.equals(String.valueOf(commentData.userId), UserManager.getInstance().getVisitorId())) {
            reportButton.setVisibility(GONE);
        } else {
            reportButton.setVisibility(VISIBLE);
        }
        return this;
    }

    public CommentView setParentComment(CommentBean.ParentCommentData parentComment) {
        this.parentComment = parentComment;
        if (TextUtils.equals(String.valueOf(parentComment.userId), UserManager.getInstance().getVisitorId())) {
            reportButton.setVisibility(GONE);
        } else {
            reportButton.setVisibility(VISIBLE);
        }
        return this;
    }

    public CommentView setLikeVisible(boolean b) {
        // Only hides the like area, keeping its space with INVISIBLE; passing true leaves the
        // current visibility unchanged.
        if (!b) {
            likeLayout.setVisibility(INVISIBLE);
        }
        return this;
    }

}
