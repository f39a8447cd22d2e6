/*
 * Declares five final view fields for the phone bind login layout, and the constructor assigns
 * each one once from its matching argument.
 */
package com.netease.game.gameacademy.login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout/activity_login_phone_bind.xml that the code uses; the Impl fills them from the inflated layout.
 */
public abstract class ActivityLoginPhoneBindBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final ImageView ivClean;
    @NonNull
    public final TextView tvLogin;

    /**
     * A subclass must pass the views in this parameter order; _localFieldCount goes to the
     * superclass as the number of observed fields.
     */
    protected ActivityLoginPhoneBindBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeView, EditText etPhone, TextView tvCode, ImageView ivClean, TextView tvLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.etPhone = etPhone;
        this.tvCode = tvCode;
        this.ivClean = ivClean;
        this.tvLogin = tvLogin;
    }
}
