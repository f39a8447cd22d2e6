/*
 * Inflates the announcement layout through its view binding, shows the given text and makes the
 * close icon cancel the dialog. The dialog is already showing when it is returned, so the caller
 * only keeps it to dismiss it later.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.netease.live.middleground.databinding.DialogAnnouncementBinding;

/** Shows the whole announcement of a live. */
public class AnnoncementDialog {

    public static AlertDialog show(Context context, String text) {
        DialogAnnouncementBinding binding = DialogAnnouncementBinding.inflate(LayoutInflater.from(context));
        binding.tvContent.setText(text);
        // Declared final so the close listener can cancel this same dialog.
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
        return dialog;
    }
}
