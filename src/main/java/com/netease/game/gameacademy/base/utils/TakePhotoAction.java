/*
 * Runnable that asks the PermissionUtils singleton for the camera permission. When granted, it
 * opens the camera for the held activity; when denied, it shows a short toast. Both outcomes clear
 * the singleton's listener, so the anonymous listener and the activity it captures are not kept
 * there.
 */
package com.netease.game.gameacademy.base.utils;

import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.utils.runtime_permissions.PermissionUtils;

final class TakePhotoAction implements Runnable {
    final BaseActivity activity;

    TakePhotoAction(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PermissionUtils instance = PermissionUtils.getInstance(activity);
        instance.setPermission("android.permission.CAMERA");
        instance.setMessage("GameAcademy requests some permission to rock and roll~");
        instance.setListener(new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                BitmapUtil.openCamera(activity);
                PermissionUtils.getInstance(null).setListener(null);
            }

            @Override
            public void onDenied() {
                PermissionUtils.getInstance(null).setListener(null);
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.boxing_camera_permission_deny);
            }
        });
        // The request goes out only after the permission, message and listener are set, because
        // the listener is what receives the result.
        instance.request();
    }
}
