/*
 * Holds public final references to the six id-carrying views of the verification-code layout,
 * including the custom VerifyCodeView, handed in once by a subclass constructor.
 */
package com.netease.game.gameacademy.login.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.netease.game.gameacademy.widget.VerifyCodeView;

/**
 * The views of layout/activity_ver_code.xml that the code uses; the Impl fills them from the inflated layout.
 */
public abstract class ActivityVerCodeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvVerCodeHint;
    @NonNull
    public final VerifyCodeView verifyCodeView;
    @NonNull
    public final TextView tvVerCodeTips;
    @NonNull
    public final TextView tvVerCodeError;
    @NonNull
    public final TextView tvGetVerCode;

    /**
     * Parameter order fixes which bindings slot each field receives in the subclass constructor.
     */
    protected ActivityVerCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvVerCodeHint, VerifyCodeView verifyCodeView, TextView tvVerCodeTips, TextView tvVerCodeError, TextView tvGetVerCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvVerCodeHint = tvVerCodeHint;
        this.verifyCodeView = verifyCodeView;
        this.tvVerCodeTips = tvVerCodeTips;
        this.tvVerCodeError = tvVerCodeError;
        this.tvGetVerCode = tvGetVerCode;
    }
}
