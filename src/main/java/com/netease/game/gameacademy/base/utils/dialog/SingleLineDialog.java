/*
 * Shows a dialog with no title bar, one message line and buttons that a DialogClickCallBack drives
 * through the layout binding. The confirm text feeds the layout's title variable and the cancel
 * text feeds its message variable. The message string is written straight into messageView, which
 * is hidden when the message is empty. Setters store their value and apply it at once if the view
 * exists; onCreateView replays the stored values.
 */
package com.netease.game.gameacademy.base.utils.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.BaseDialogSingleBinding;

public class SingleLineDialog extends DialogFragment {

    private String message;

    private DialogClickCallBack callBack;

    BaseDialogSingleBinding binding;

    /**
     * Requires binding to be set: this runs only from onCreateView after inflation and from
     * setMessage inside its binding check.
     */
    private void updateMessageVisibility() {
        int visibility;
        if (TextUtils.isEmpty(message)) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        binding.messageView.setVisibility(visibility);
    }

    public void setMessage(String message) {
        this.message = message;
        if (binding != null) {

            binding.messageView.setText(message == null ? "" : message);


            updateMessageVisibility();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.inflate(inflater, R.layout.base_dialog_single, container, false);
        // The callback reaches the layout only here, so calling setCallBack after the view is
        // created does not change the buttons.
        binding.setCallback(callBack);
        binding.setTitle(confirmText);
        binding.setMessage(cancelText);
        binding.messageView.setText(message == null ? "" : message);
        updateMessageVisibility();
        return binding.getRoot();
    }


    public void setCallBack(@NonNull DialogClickCallBack callBack) {
        this.callBack = callBack;
    }

    private String confirmText;
    private String cancelText;
    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (binding != null) {
            binding.setTitle(confirmText);
        }

    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
        if (binding != null) {
            binding.setMessage(cancelText);
        }
    }
}
