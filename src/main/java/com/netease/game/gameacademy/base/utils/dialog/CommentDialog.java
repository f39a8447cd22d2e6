/*
 * Shows a dialog with no title and a transparent background that asks the user to accept a comment
 * protocol, built from a data-bound layout. Each of its two buttons saves the choice under the
 * same Configuration key, dismisses the dialog and then notifies the optional callback. The
 * callback is read when a button is pressed, so it can be set any time before that.
 */
package com.netease.game.gameacademy.base.utils.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.BaseDialogCommentBinding;

public class CommentDialog extends DialogFragment {
    private BaseDialogCommentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features have to be requested before the dialog's content is added, so this runs
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // With a transparent window background, only the inflated layout draws and the default
        // dialog frame is not shown.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(inflater, R.layout.base_dialog_comment, container, false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning false consumes no key, so every key event goes on to the dialog's
                // default handling.
                return false;
            }
        });
        binding.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is saved before dismissing, so the flag is stored even when no
                // callback is registered.
                Configuration.getInstance().putBoolean("agree_comment_protocol",true);
                dismiss();
                if (callBack != null) {
                    callBack.onAgree();
                }
            }
        });
        binding.disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Configuration.getInstance().putBoolean("agree_comment_protocol",false);
                dismiss();
                if (callBack != null) {
                    callBack.onDisagree();
                }
            }
        });
        return binding.getRoot();
    }

    public interface ICommentCallBack{
         void onAgree();
         void onDisagree();
    }

    /**
     * Optional listener; while it is null, a click only saves the flag and dismisses.
     */
    private  ICommentCallBack callBack;
    public void setCallBack(ICommentCallBack callBack ){
        this.callBack = callBack;
    }



}
