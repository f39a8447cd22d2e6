/*
 * Alert button handler that starts WebviewActivity from the captured activity and passes the URL
 * of the captured URSErrorInfo under the "url" extra.
 */
package com.netease.loginapi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.netease.loginapi.expose.vo.URSErrorInfo;

import ray.toolkit.pocketx.activity.WebviewActivity;
import ray.toolkit.pocketx.widgets.dialog.DialogBuilder;

/**
 * Opens the URL of the error info in a web view.
 */
class URSdkImpl$1 implements URSdkImpl.AlertClickListener {
    final URSdkImpl this$0;
    final URSErrorInfo val$ursErrorInfo;
    final Activity val$activity;

    URSdkImpl$1(URSdkImpl this$0, URSErrorInfo info, Activity activity) {
        this.this$0 = this$0;
        this.val$ursErrorInfo = info;
        this.val$activity = activity;
    }

    @Override
    public boolean onClick(View view, DialogBuilder fragment) {
        // The intent is built with URSdk.getContext() but launched through val$activity, so that
        // activity must still be usable when the button is pressed.
        Intent intent = new Intent(URSdk.getContext(), WebviewActivity.class);
        intent.putExtra("url", this.val$ursErrorInfo.getUrl());
        this.val$activity.startActivity(intent);
        // Returns false after launching, as the handlers in URSdkImpl$3, $4 and $5 also do.
        return false;
    }
}
