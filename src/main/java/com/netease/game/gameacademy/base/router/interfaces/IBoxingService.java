/*
 * Routing-service contract, found through ARouter as an IProvider, for opening a media picker that
 * carries earlier selections, and for opening a preview.
 */
package com.netease.game.gameacademy.base.router.interfaces;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

public interface IBoxingService extends IProvider {
    void openMediaPicker(Activity activity, int pickerType, int requestCode, ArrayList<BaseMedia> prevSelectedMedias);
    void openPreview();
}
