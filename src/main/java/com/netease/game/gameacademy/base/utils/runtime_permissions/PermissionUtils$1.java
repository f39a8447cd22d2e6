package com.netease.game.gameacademy.base.utils.runtime_permissions;

import android.content.DialogInterface;

class PermissionUtils$1 implements DialogInterface.OnClickListener {
    final PermissionUtils utils;

    PermissionUtils$1(PermissionUtils permissionUtils) {
        utils = permissionUtils;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        utils.startPermissionActivity();
    }
}
