/*
 * Handlers for a dialog's confirm and cancel buttons, each given a Context.
 */
package com.netease.game.gameacademy.base.utils.dialog;

import android.content.Context;

public interface DialogClickCallBack {
    void onConfirm(Context context);

    void onCancel(Context context);
}
