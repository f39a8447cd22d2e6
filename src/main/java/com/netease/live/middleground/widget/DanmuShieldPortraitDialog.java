/*
 * Bottom-sheet dialog that hosts a DanmuShieldPortraitView and closes when the view's cancel
 * control is clicked. It hides the soft keyboard before every dismissal, and setScreenData passes
 * the filter list through to the view.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.netease.live.middleground.R;
import com.netease.live.middleground.network.bean.DanmuFilter;

import java.util.List;

public class DanmuShieldPortraitDialog extends BottomSheetDialog {

    private final DanmuShieldPortraitView mScreeningView;

    public DanmuShieldPortraitDialog(@NonNull Context context) {
        super(context, R.style.SheetDialog);

        setCanceledOnTouchOutside(true);
        getWindow().setWindowAnimations(R.style.RightInOut);
        // With hiding disabled, the sheet cannot be dragged away; it closes through an outside
        // touch, the cancel control or a direct dismiss.
        getBehavior().setHideable(false);

        mScreeningView = new DanmuShieldPortraitView(getContext());
        mScreeningView.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(mScreeningView);
    }

    /**
     * Dialog.cancel ends in dismiss, so the keyboard is hidden on the cancel click, an outside
     * touch and direct calls alike.
     */
    @Override
    public void dismiss() {
        View view = getCurrentFocus();
        // An EditText is a TextView, so a focused input field has its keyboard hidden before the
        // window goes away.
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        super.dismiss();
    }

    public void setScreenData(List<DanmuFilter> data) {
        mScreeningView.setScreenData(data);
    }
}
