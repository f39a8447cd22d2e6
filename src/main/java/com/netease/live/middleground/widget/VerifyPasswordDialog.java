/*
 * Shows a dimmed dialog that collects a six-digit password through VerifyCodeView. Each code
 * change hides the error hint; a complete six-character code shows the verifying text and is
 * handed to the confirm listener as its lowercase MD5 hex string. The caller answers through
 * showErrorHint, which swaps the verifying text for an error. The close button finishes the
 * hosting activity rather than only dismissing, and back or outside touches do not cancel the
 * dialog.
 */
package com.netease.live.middleground.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.netease.live.middleground.R;
import com.netease.live.middleground.databinding.LayoutVerifyPasswordDialogBinding;

public class VerifyPasswordDialog extends Dialog implements View.OnClickListener {
    private LayoutVerifyPasswordDialogBinding mBinding;
    private OnConfirmListener mListener;
    private Activity mActivity;

    public VerifyPasswordDialog(@NonNull Context context) {
        this(context, 0);
    }

    public VerifyPasswordDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The context must be an Activity, or this cast throws; it is kept so the close button can
        // finish it.
        mActivity = (Activity) context;
        //去掉默认标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉dialog默认背景
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // init sets the content view, so it runs after requestWindowFeature, which must come
        // before setContentView.
        init(context);
    }

    private void init(Context context) {
        //加载布局并绑定DataBinding
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_verify_password_dialog, null, false);
        setContentView(mBinding.getRoot());
        //改变背景透明度为0.8
        getWindow().setDimAmount(0.8f);

        //点击关闭 => 退出本页面
        mBinding.ivClose.setOnClickListener(this);

        // 定义监听
        mBinding.verifyCodeView.setOnChangeListener(new VerifyCodeView.OnChangeListener() {

            @Override
            public void onChange(String code) {
                //隐藏错误Hint
                hideErrorHint();
                //输满6位时回调
                boolean result = !TextUtils.isEmpty(code) && code.length() == 6;
                // Only an exact length of six triggers confirmation; with no listener set, nothing
                // is shown or sent.
                if (result) {
                    if (mListener != null) {
                        // 正在校验中...
                        mBinding.tvVerifying.setVisibility(View.VISIBLE);
                        // encryptMD5ToString yields uppercase hex, so it is lowered before being
                        // passed on.
                        mListener.onConfirm(EncryptUtils.encryptMD5ToString(code).toLowerCase());
                    }
                }
            }
        });

        // Back press and outside touches no longer dismiss the dialog.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        View v = getCurrentFocus();
        // The focused code box is a TextView, so the keyboard opened for it is hidden before the
        // window goes.
        if (v instanceof TextView) {
            InputMethodManager systemService = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            systemService.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        super.dismiss();
    }

    /**
     * 密码输入完成回调
     */
    public interface OnConfirmListener {
        void onConfirm(String password);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    /**
     * 显示一般错误hint
     */
    public void showErrorHint() {
        showErrorHint(null);
    }

    /**
     * 显示自定义提示信息错误hint
     */
    public void showErrorHint(String content) {
        mBinding.tvVerifying.setVisibility(View.INVISIBLE);
        mBinding.tvErrorHint.setVisibility(View.VISIBLE);
        // A null or empty message keeps whatever text the hint already shows.
        if (!TextUtils.isEmpty(content)) {
            mBinding.tvErrorHint.setText(content);
        }
    }

    /**
     * 隐藏错误hint
     */
    public void hideErrorHint() {
        mBinding.tvErrorHint.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // After release the activity reference is null and the close button does nothing.
            if (mActivity != null) mActivity.finish();
        }
    }

    public void release() {
        // Clears the activity reference held since construction.
        mActivity = null;
    }
}
