/*
 * Shows a text field for typing a question inside a CustomDialog pinned to the bottom, full width
 * and without dimming. show switches the activity window to resize for the keyboard, opens the
 * dialog, then focuses the field and raises the keyboard. Pressing the keyboard's send action
 * hands non-empty text to the OnSendListener but neither closes the dialog nor clears the field;
 * dismiss clears the text and closes it.
 */
package com.netease.live.middleground.widget;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.KeyboardUtils;
import com.netease.live.middleground.R;
import com.netease.live.middleground.databinding.LayoutQuestionInputBinding;
import com.netease.live.middleground.utils.OnSendListener;

public class QuestionInputDialog {
    private final CustomDialog mDialog;
    private final LayoutQuestionInputBinding mBinding;
    private Activity mActivity;
    private OnSendListener mOnSendListener;

    public QuestionInputDialog(Activity activity) {
        mActivity = activity;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_question_input, null, false);
        mDialog = new CustomDialog.Builder(activity)
                .gravity(Gravity.BOTTOM)
                .fullWidth(true)
                .dimEnable(false)
                .View(mBinding.getRoot())
                .build();
        mBinding.etInput.setStrokeColor(Color.parseColor("#80FFFFFF"));
        mBinding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is consumed, even when the text is empty or no listener is
                // set; other actions return false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String msg = mBinding.etInput.getText().toString();
                    if (!TextUtils.isEmpty(msg) && mOnSendListener != null) {
                        mOnSendListener.onSend(msg);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void dismiss() {
        // Clearing before closing means the next show starts with an empty field.
        mBinding.etInput.setText("");
        mDialog.dismiss();
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        mOnSendListener = onSendListener;
    }

    public void show() {
        // This changes the activity's own window mode, and dismiss does not restore it.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mDialog.show();
        // The field takes focus before showSoftInput so the keyboard has a target to type into.
        mBinding.etInput.requestFocus();
        KeyboardUtils.showSoftInput(mBinding.etInput);
    }
}
