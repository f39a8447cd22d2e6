/*
 * Shows a title, an optional message and two buttons from a data-bound layout, and hands button
 * clicks to a DialogClickCallBack held by the binding. Each setter stores its value in a field
 * and, once the view exists, also pushes it into the binding. onCreateView then replays the stored
 * fields, so values set before or after the view is created both take effect. The message view is
 * hidden whenever the message is null or empty.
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
import com.netease.game.gameacademy.base.databinding.BaseDialogCommonBinding;

public class CommonDialog extends DialogFragment {
    private String message;
    private String title;

    private DialogClickCallBack callBack;

    BaseDialogCommonBinding binding;

    /**
     * Before the view exists this does nothing; onCreateView calls it again after inflating.
     */
    private void updateMessageVisibility() {
        int visibility;
        if (TextUtils.isEmpty(message)) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        if (binding != null) {
            binding.messageView.setVisibility(visibility);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(inflater, R.layout.base_dialog_common, container, false);
        // The callback reaches the layout only here, so setCallBack must run before the view is
        // created to affect the buttons.
        binding.setCallback(callBack);
        binding.setMessage(message);
        updateMessageVisibility();
        binding.setTitle(title);
        // Null or empty texts leave the layout's own button labels in place.
        if(!TextUtils.isEmpty(confirmText)){
            binding.confirmView.setText(confirmText);
        }
        if(!TextUtils.isEmpty(cancelText)){
            binding.cancelView.setText(cancelText);
        }
        return binding.getRoot();
    }

    public void setMessage(String message) {
        this.message = message;
        if (binding != null) {
            binding.setMessage(message);
        }
        updateMessageVisibility();
    }

    public void setTitle(String title) {
        this.title = title;
        if (binding != null) {
            binding.setTitle(title);
        }
    }

    public void setCallBack(@NonNull DialogClickCallBack callBack) {
        this.callBack = callBack;
    }

    private String confirmText;
    private String cancelText;
    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (binding != null) {
            // After creation, a null text clears the label to an empty string instead of restoring
            // the layout default.
            binding.confirmView.setText(confirmText == null ? "" : confirmText);
        }

    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
        if (binding != null) {
            binding.cancelView.setText(cancelText == null ? "" : cancelText);
        }
    }
}
