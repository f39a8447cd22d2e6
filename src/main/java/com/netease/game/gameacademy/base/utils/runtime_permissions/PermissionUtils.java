/*
 * Runs one dangerous-permission request at a time through one shared instance. A caller sets the
 * permission, listener and message, then calls request. If the permission is missing on M and
 * above, PermissionActivity is started, and the requesting flag blocks further requests until
 * handleResult clears it. The outcome goes to the listener, and after a first denial a dialog can
 * offer a retry.
 */
package com.netease.game.gameacademy.base.utils.runtime_permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 辅助工具类，用于申请危险权限时的回调
 */
public class PermissionUtils {
    private static PermissionUtils instance;
    private Activity activity;
    private String permission;
    private PermissionListener listener;
    /**
     * True from request until a result is handled. request ignores calls while it is set.
     */
    private boolean requesting;
    private String message;

    PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call rebinds the activity, but permission, listener and message persist across calls
     * until they are set again.
     */
    public static PermissionUtils getInstance(Activity activity) {
        if (null == instance) {
            instance = new PermissionUtils(activity);
        } else {
            instance.activity = activity;
        }
        return instance;
    }

    /**
     * 设置申请权限的回调监听
     */
    public PermissionUtils setListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置申请的权限
     */
    public PermissionUtils setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    /**
     * 设置申请权限被拒绝后的弹窗信息
     */
    public PermissionUtils setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * A no-op listener stands in when none is set, so result paths never call a null listener.
     */
    private PermissionListener getListener() {
        if (listener == null) {
            listener = new PermissionListener() {
                @Override
                public void onGranted() {

                }

                @Override
                public void onDenied() {

                }
            };
        }

        return listener;
    }

    /**
     * 判断并开始申请权限
     */
    public void request() {
        if (null == permission || requesting) {
            return;
        }

        requesting = true;

        // Below M, permissions are granted at install, so the request counts as granted at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) { // 开始申请

            startPermissionActivity();
        } else {  // 已授权
            requesting = false;
            getListener().onGranted();
        }
    }

    final void startPermissionActivity() {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra("permissions", new String[]{permission});
        // NEW_TASK allows the launch even if the stored activity is not the one on screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public interface PermissionListener {
        void onGranted();

        void onDenied();
    }

    void handleResult(int[] grantResults) {
        // An empty result (an interrupted prompt) only clears the flag, and neither listener
        // method is called.
        if (null == grantResults || grantResults.length == 0) {
            requesting = false;
            return;
        }


        // Only the first result is read, since exactly one permission is requested.
        boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

        // 申请通过
        if (granted) {
            requesting = false;
            getListener().onGranted();
        }
        else {

            // 拒绝一次
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                requesting = false;
                // When called from PermissionActivity, activity is that already finishing
                // activity, so this branch reports onDenied instead of showing the dialog.
                if (!activity.isFinishing()) {
                    new AlertDialog.Builder(activity)
                            .setMessage(message)
                            .setPositiveButton(android.R.string.ok, new RetryRequestClickListener(this))
                            .setCancelable(false)
                            .show();
                } else {
                    getListener().onDenied();
                }
            }
            // 拒绝且不再提醒
            else {
                requesting = false;
                getListener().onDenied();
            }
        }

    }

    /**
     * The retry launches PermissionActivity directly, bypassing request, so requesting stays false
     * while the retry prompt is open.
     */
    static class RetryRequestClickListener implements DialogInterface.OnClickListener {
        final PermissionUtils utils;

        RetryRequestClickListener(PermissionUtils permissionUtils) {
            utils = permissionUtils;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            utils.startPermissionActivity();
        }
    }
}
