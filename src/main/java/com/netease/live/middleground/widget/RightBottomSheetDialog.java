package com.netease.live.middleground.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.netease.live.middleground.R;

/** The danmu settings and shield sheets of the portrait room: bottom sheets without dimming. */
public class RightBottomSheetDialog extends BottomSheetDialog {

    public RightBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.SheetDialog);
    }
}
