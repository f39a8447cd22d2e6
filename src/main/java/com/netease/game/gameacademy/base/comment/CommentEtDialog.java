/*
 * Shows a bottom-anchored, full-width comment input dialog that reports back through an
 * ICommentCallback: send when the send button is pressed, onInputText with the unsent text when
 * the dialog is cancelled, and onDismiss whenever it closes. setCommentParams must be called
 * before the dialog is shown, because onCreateDialog reads replyName, initialText and hint to fill
 * the field. onResume then focuses the field and asks for the soft keyboard.
 */
package com.netease.game.gameacademy.base.comment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.netease.game.gameacademy.base.R;

public class CommentEtDialog extends DialogFragment implements View.OnClickListener {
    private Dialog dialog;
    private TextView sendButton;
    private EditText editText;
    private ICommentCallback callback;
    private String replyName;
    private String initialText;
    private String hint;

    /**
     * Reached on back press or on a touch outside (enabled in onCreateDialog); the current text
     * goes to onInputText so the caller can keep it as a draft, and onDismiss follows as the
     * dialog closes.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if(callback != null){
            callback.onInputText(editText.getText().toString());
        }
    }

    @Override
    public void onClick(View v) {
        // The text is passed untrimmed, so the receiver does its own blank check
        // (CommentListFragment.send rejects whitespace-only text); dismissing afterwards also
        // fires onDismiss.
        if(v.getId() == R.id.comment_btn_send){
            if(callback != null){
                callback.send(editText.getText().toString());
            }
            this.dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomCommentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_comment_et);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity with MATCH_PARENT width pins the dialog across the bottom edge of the
        // screen.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        editText = (EditText) dialog.findViewById(R.id.comment_et);
        sendButton = (TextView)dialog.findViewById(R.id.comment_btn_send);
        sendButton.setOnClickListener(this);
        // The reply hint is set first so that a non-empty hint, applied further down, replaces it;
        // a reply name with an empty hint keeps the reply hint.
        if(!TextUtils.isEmpty(replyName)) {
            editText.setHint(getString(R.string.comment_hint_dialog_reply, replyName));
        }
        if(!TextUtils.isEmpty(initialText)) {
            editText.setText(initialText);
            // Moving the cursor to the end of a restored draft lets typing continue it.
            editText.setSelection(initialText.length());
            sendButton.setEnabled(true);
        }
        if(!TextUtils.isEmpty(hint)){
            editText.setHint(hint);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only when the text has non-space characters, so "  " keeps it
                // disabled; this runs only after an edit, so an untouched draft relies on the
                // setEnabled(true) above.
                sendButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(callback!=null){
            callback.onDismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to the field's queue so that focus and showSoftInput run after the current pass,
        // once the dialog window is up; SHOW_IMPLICIT asks for the keyboard without forcing it.
        editText.post(new Runnable() {
             @Override
             public void run() {
                 editText.requestFocus();
                 InputMethodManager inputManager =
                         (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                 if(inputManager!=null) {
                     inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                 }
             }
         }
        );
    }

    /**
     * Only stores the values; the texts take effect in onCreateDialog, so changing them after the
     * dialog is created leaves the open field as it is, while callback is read at each event.
     */
    public void setCommentParams(String replyName, String initialText, String hint, final ICommentCallback callback) {
        this.callback = callback;
        this.initialText = initialText;
        this.replyName = replyName;
        this.hint = hint;
    }

}
