/*
 * Shows a bottom-anchored, full-width input dialog with one text field, and passes the typed text
 * to a SendBackListener when the keyboard's send action fires on non-empty text. onCreateDialog
 * builds the Dialog, wires the editor action and prepares a dismiss callback. The fragment's
 * onDismiss later runs that callback, which hides the soft keyboard after a short delay. The hint
 * and listener come from the two-argument constructor and must be set before onCreateDialog reads
 * them.
 */
package com.netease.game.gameacademy.base.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.LayoutDanmuInputDialogBinding;

public class DanmuInputDialog extends DialogFragment {
    /**
     * Stays null unless passed to the two-argument constructor, and is applied only when
     * FTPReply.isBlank(hint) is false.
     */
    private CharSequence hint = null;
    private LayoutDanmuInputDialogBinding binding;
    /**
     * Kept so the editor listener can dismiss it and onDestroyView can dismiss and drop it.
     */
    private Dialog dialog;
    /**
     * Created inside onCreateDialog, so it is null until the dialog has been built, and onDismiss
     * forwards nothing before then.
     */
    private DialogInterface.OnDismissListener dismissListener;
    public SendBackListener listener;

    public DanmuInputDialog() {}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = new Dialog(getActivity(), R.style.Comment_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_danmu_input_dialog, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1.0f;
        // A zero dim amount keeps FLAG_DIM_BEHIND, added below, from darkening the screen behind
        // the dialog.
        lp.dimAmount = 0.0f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (!FTPReply.isBlank(hint)) {
            binding.etComment.setHint(hint);
        }
        binding.etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the send action is handled. Returning true consumes it even when the text
                // is empty, so the dialog stays open, while other actions return false and get
                // default handling.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    String text = binding.etComment.getText().toString();
                    if (!FTPReply.isEmpty(text)) {
                        // The dialog is dismissed before the listener receives the text.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onSend(text);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        binding.etComment.setFocusable(true);
        binding.etComment.setFocusableInTouchMode(true);
        binding.etComment.requestFocus();
        dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Hiding waits 200 ms on the field's handler, and uses the window of whatever view
                // has focus in the activity at that moment.
                binding.etComment.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }, 200);
            }
        };
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here closes the dialog together with the view, and nulling the field makes a
        // second call do nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @SuppressLint("ValidFragment")
    public DanmuInputDialog(CharSequence hint, SendBackListener listener) {
        this.hint = hint;
        this.listener = listener;
    }

    public interface SendBackListener {
        void onSend(String text);
    }

}
