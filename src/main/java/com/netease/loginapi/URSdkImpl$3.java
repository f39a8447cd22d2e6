/*
 * Alert button handler that opens an SMS composer. It starts an ACTION_VIEW intent from the
 * captured activity, with an smsto: URI for val$number and val$unlockCode as the message body.
 */
package com.netease.loginapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.text.TextUtils2;

import ray.toolkit.pocketx.widgets.dialog.DialogBuilder;

class URSdkImpl$3 implements URSdkImpl.AlertClickListener {
    final URSdkImpl this$0;
    final String val$number;
    final String val$unlockCode;
    final Activity val$activity;

    URSdkImpl$3(URSdkImpl this$0, String number, String unlockCode, Activity activity) {
        this.this$0 = this$0;
        this.val$number = number;
        this.val$unlockCode = unlockCode;
        this.val$activity = activity;
    }

    @Override
    public boolean onClick(View view, DialogBuilder fragment) {
        // The number is appended as given, with no check, so number 123 gives the URI smsto:123.
        Uri uri = Uri.parse(TextUtils2.newStringBuilder("smsto:").append(val$number).toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // "sms_body" is the extra key that prefills the message text.
        intent.putExtra("sms_body", val$unlockCode);
        val$activity.startActivity(intent);
        // Returns false after launching, like the other alert handlers here.
        return false;
    }
}
