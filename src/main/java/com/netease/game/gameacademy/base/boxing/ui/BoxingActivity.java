/*
 * Opens the system content picker for one image when first created, then returns the chosen
 * image's file path to the caller as a one-item Boxing result list, or a cancel when nothing
 * usable came back.
 */
package com.netease.game.gameacademy.base.boxing.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.netease.game.gameacademy.base.web.AppWebViewUtils;

import java.util.ArrayList;

/**
 * The image picker that Boxing opens (Boxing.withIntent): the user picks an image from the
 * device's gallery, and the picked image (a local copy) comes back as Boxing's result.
 */
public class BoxingActivity extends Activity {

    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the earlier picker's result still arrives here,
        // so launching again would open a second picker.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null when the picker was cancelled, returned no data, or no file path could be resolved
        // from the returned URI.
        String path = resultCode == RESULT_OK && data != null ? AppWebViewUtils.getFilePath(this, data.getData()) : null;
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<BaseMedia> result = new ArrayList<>();
            result.add(new BaseMedia(String.valueOf(path.hashCode()), path));
            setResult(RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, result));
        }
        finish();
    }
}
