/*
 * A bottom sheet whose height is set before it is shown. On start it sizes the sheet view to that
 * height, uses the same value as the peek height and expands the sheet.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.netease.live.middleground.R;

/** The live info sheet: a bottom sheet of a fixed height, opened fully. */
public class LiveBottomSheetDialog extends BottomSheetDialog {

    private int height;

    public LiveBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.SheetDialog);
    }

    public void updateHeight(int height) {
        // Read in onStart, so it takes effect the next time the dialog starts; a value of 0 or
        // less keeps the default sheet size.
        this.height = height;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The Material library's sheet container; its layout height and its behavior are changed
        // here.
        View sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null && height > 0) {
            sheet.getLayoutParams().height = height;
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
            behavior.setPeekHeight(height);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
