/*
 * Factory methods that build CommonDialog and SingleLineDialog instances with their texts and a
 * DialogClickCallBack already wired. Each callback dismisses the dialog only while it is visible
 * and then runs the matching Runnable if one was given; the Context argument is not used. The
 * caller still has to show the returned dialog.
 */
package com.netease.game.gameacademy.base.utils.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogUtils {
    /**
     * @param message 展示的消息文案
     * @return 返回生成的对话框
     */
    public static CommonDialog createCommonDialog(String message, String title, boolean cancelable, @Nullable final Runnable cancelAction,
                                                  @Nullable final Runnable confirmAction) {
        final CommonDialog dialog = new CommonDialog();
        dialog.setMessage(message);
        dialog.setTitle(title);
        // The fragment's cancelable setting decides whether a back press or an outside touch may
        // close the dialog.
        dialog.setCancelable(cancelable);
        dialog.setCallBack(new DialogClickCallBack() {
            @Override
            public void onConfirm(Context context) {
                // isVisible is false while the fragment is hidden or not added, so dismiss is
                // skipped then, but the action below still runs.
                if (dialog.isVisible()){
                    dialog.dismiss();
                }
                if (confirmAction != null) {
                    confirmAction.run();
                }

            }

            @Override
            public void onCancel(Context context) {
                if (dialog.isVisible()){
                    dialog.dismiss();
                }
                if (cancelAction != null) {
                    cancelAction.run();
                }

            }

        });
        return dialog;
    }


    /**
     * @param message 展示的消息文案
     * @return 返回生成的对话框
     */
    public static CommonDialog createCommonDialogWithButtons(String message, String title, boolean cancelable,
                                                             @NonNull String cancelText,
                                                             @Nullable final Runnable cancelAction,
                                                             @NonNull String confirmText,
                                                             @Nullable final Runnable confirmAction) {

        final CommonDialog dialog = new CommonDialog();
        dialog.setMessage(message);
        dialog.setTitle(title);
        // The labels are stored now and applied when CommonDialog creates its view.
        dialog.setConfirmText(confirmText);
        dialog.setCancelText(cancelText);
        dialog.setCancelable(cancelable);
        dialog.setCallBack(new DialogClickCallBack() {
            @Override
            public void onConfirm(Context context) {
                if (dialog.isVisible()){
                    dialog.dismiss();
                }
                if (confirmAction != null) {
                    confirmAction.run();
                }
            }

            @Override
            public void onCancel(Context context) {
                if (dialog.isVisible()){
                    dialog.dismiss();
                }
                if (cancelAction != null) {
                    cancelAction.run();
                }
            }
        });
        return dialog;
    }


    /**
     * The arguments are mapped across the dialog's setters: title becomes the message text,
     * message becomes the confirm text (the layout's title variable), and cancel becomes the
     * cancel text (the layout's message variable).
     */
    public static SingleLineDialog createSingleLineDialog(@Nullable String title, String message, String cancel, boolean cancelable, @Nullable final Runnable cancelAction) {
        final SingleLineDialog dialog = new SingleLineDialog();
        dialog.setMessage(title);
        dialog.setConfirmText(message);
        dialog.setCancelable(cancelable);
        dialog.setCancelText(cancel);

        dialog.setCallBack(new DialogClickCallBack() {
            @Override
            public void onConfirm(Context context) {

            }

            @Override
            public void onCancel(Context context) {
                if (dialog.isVisible()){
                    dialog.dismiss();
                }
                if (cancelAction != null) {
                    cancelAction.run();
                }
            }
        });
        return dialog;
    }
}
