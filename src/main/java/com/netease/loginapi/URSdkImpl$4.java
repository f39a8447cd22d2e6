/*
 * Alert button handler that starts WebviewActivity from the captured activity, passing val$loadUrl
 * under the "url" extra.
 */
package com.netease.loginapi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ray.toolkit.pocketx.activity.WebviewActivity;
import ray.toolkit.pocketx.widgets.dialog.DialogBuilder;

class URSdkImpl$4 implements URSdkImpl.AlertClickListener {
    final URSdkImpl this$0;
    final String val$loadUrl;
    final Activity val$activity;

    URSdkImpl$4(URSdkImpl this$0, String loadUrl, Activity activity) {
        this.this$0 = this$0;
        this.val$loadUrl = loadUrl;
        this.val$activity = activity;
    }

    @Override
    public boolean onClick(View view, DialogBuilder fragment) {
        // The intent uses URSdk.getContext() as its context, while startActivity is called on
        // val$activity.
        Intent intent = new Intent(URSdk.getContext(), WebviewActivity.class);
        // The URL is passed on unchanged.
        intent.putExtra("url", val$loadUrl);
        val$activity.startActivity(intent);
        return false;
    }
}
