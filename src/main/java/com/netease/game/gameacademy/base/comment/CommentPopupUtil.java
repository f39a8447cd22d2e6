/*
 * Opens the comment input dialog only once the user has agreed to the comment terms, read from the
 * "agree_comment_protocol" configuration flag. When the flag is set, a CommentEtDialog opens at
 * once; otherwise a CommentDialog is shown first, and its onAgree callback opens the
 * CommentEtDialog with the same arguments. The fragment variants show dialogs through the
 * fragment's child fragment manager, and the activity variant uses the activity's support fragment
 * manager.
 */
package com.netease.game.gameacademy.base.comment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.utils.dialog.CommentDialog;

public class CommentPopupUtil {
    /**
     * <p> Comment 声明文本相关的逻辑，统一放到这里做。
     * @param hint 提示信息
     * @param initialText 初始评论内容
     * @param callback 评论弹框逻辑回调
     * @param symbol 如有，在 onDisagree 时恢复显示
     */
    public static void showCommentDialog(Fragment fragment, String hint, String initialText, ICommentCallback callback, View symbol) {
        // An empty content string means no override hint, so the reply-name hint built from the
        // hint argument stays.
        showCommentDialogWithProtocol(fragment, hint, initialText, "", callback, symbol);
    }

    /**
     * @param content 提示信息
     */
    public static void showCommentDialogWithProtocol(Fragment fragment, String hint, String initialText, String content, ICommentCallback callback, View symbol) {
        // A null fragment shows nothing and calls no callback.
        if (fragment != null) {
            boolean agreeCommentProtocol = Configuration.getInstance().getBoolean("agree_comment_protocol");
            if (agreeCommentProtocol) {
                CommentEtDialog dialog = new CommentEtDialog();
                // Argument order shifts here. The hint parameter becomes the dialog's reply name,
                // which is formatted into the reply hint, and content becomes the dialog's hint,
                // which replaces the reply hint when non-empty.
                dialog.setCommentParams(hint, initialText, content, callback);
                dialog.show(fragment.getChildFragmentManager(), "CommentDialogFragment");
            } else {
                CommentDialog.ICommentCallBack dialogCallback = new CommentDialog.ICommentCallBack() {
                    @Override
                    public void onAgree() {
                        // A new dialog is built on agreement from the values captured in this
                        // call.
                        CommentEtDialog dialog = new CommentEtDialog();
                        dialog.setCommentParams(hint, initialText, content, callback);
                        dialog.show(fragment.getChildFragmentManager(), "CommentDialogFragment");
                    }

                    @Override
                    public void onDisagree() {
                        // symbol is the view the caller hid before this call, restored on refusal;
                        // null means there is nothing to restore.
                        if (symbol != null) {
                            symbol.setVisibility(View.VISIBLE);
                        }
                    }
                };
                CommentDialog dialog = new CommentDialog();
                dialog.show(fragment.getChildFragmentManager(), "comment");
                dialog.setCallBack(dialogCallback);
            }
        }
    }


    public static void showActivityCommentDialog(BaseActivity activity, String hint, String initialText, ICommentCallback callback) {
        // A null or finishing activity returns early, so no dialog is added to a fragment manager
        // that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        boolean agreeCommentProtocol = Configuration.getInstance().getBoolean("agree_comment_protocol");
        if (agreeCommentProtocol) {
            CommentEtDialog dialog = new CommentEtDialog();
            // No content is passed, so hint here always acts as the reply name.
            dialog.setCommentParams(hint, initialText, "", callback);
            dialog.show(activity.getSupportFragmentManager(), "CommentDialogFragment");
        } else {
            CommentDialog.ICommentCallBack dialogCallback = new CommentDialog.ICommentCallBack() {
                @Override
                public void onAgree() {
                    CommentEtDialog dialog = new CommentEtDialog();
                    dialog.setCommentParams(hint, initialText, "", callback);
                    dialog.show(activity.getSupportFragmentManager(), "CommentDialogFragment");
                }

                @Override
                public void onDisagree() {
                }
            };
            CommentDialog dialog = new CommentDialog();
            dialog.show(activity.getSupportFragmentManager(), "comment");
            dialog.setCallBack(dialogCallback);
        }
    }
}
