/*
 * Shows a blocking dialog whose content text holds the service agreement and privacy policy names
 * as red links; each link opens its agreement through RouterUtils. The back key is consumed and
 * outside touches do not cancel, so the dialog closes only through its buttons. Accepting writes
 * false to the FIRST_SHOW_NEW_PROTOCOL_DIALOG flag and dismisses. Declining finishes all
 * activities and leaves the flag unchanged.
 */
package com.netease.game.gameacademy.base.utils.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.LayoutNewProtocolDialogBinding;
import com.netease.game.gameacademy.base.router.RouterUtils;

public class NewProtocolDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for KEYCODE_BACK marks the event handled, so the back key never
                // reaches the dialog's cancel handling; all other keys pass through.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        LayoutNewProtocolDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_new_protocol_dialog, container, false);
        String totalContent = App.getAppContext().getString(R.string.protocol_dialog_content);
        String userAgreement = App.getAppContext().getString(R.string.service_agreement);
        String privacyPolicy = App.getAppContext().getString(R.string.privacy_policy);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(totalContent);
        // The content string must contain the agreement name, because otherwise indexOf returns -1
        // and setSpan rejects the negative start. Example: content "Read A and B" with the name
        // "A" gives start 5 and end 6.
        int startIndex = totalContent.indexOf(userAgreement);
        // EXCLUSIVE_INCLUSIVE means text inserted right after the span's end joins the link, while
        // text inserted at its start does not.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouterUtils.openAgreement(0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(App.getAppContext(), R.color.netease_red));
            }
        }, startIndex, startIndex + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        int middleIndex = totalContent.indexOf(privacyPolicy);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouterUtils.openAgreement(1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(App.getAppContext(), R.color.netease_red));
            }
        }, middleIndex, middleIndex + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.tvContent.setText(spannableString);
        // LinkMovementMethod routes touches on the TextView to the ClickableSpans; without it the
        // links do not respond.
        binding.tvContent.setMovementMethod(new LinkMovementMethod());
        binding.tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes every activity tracked by the utility library, not just this dialog, and
                // stores nothing.
                ActivityUtils.finishAllActivities();
            }
        });
        binding.tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Configuration.getInstance().putBoolean("FIRST_SHOW_NEW_PROTOCOL_DIALOG", false);
                dismiss();
            }
        });
        return binding.getRoot();
    }

}
