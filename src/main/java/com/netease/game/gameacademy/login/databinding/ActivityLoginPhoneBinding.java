/*
 * Holds public final references to the eleven id-carrying views of the phone-login layout. A
 * subclass constructor hands them in once, in parameter order, and the base ViewDataBinding keeps
 * the root view and binding component.
 */
package com.netease.game.gameacademy.login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.netease.game.gameacademy.base.AgreementsView;

/**
 * The views of layout/activity_login_phone.xml that the code uses; the Impl fills them from the inflated layout.
 */
public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final ImageView ivClean;
    @NonNull
    public final TextView tvLogin;
    /**
     * A custom view type, so the subclass must cast its slot to this exact class or the cast fails
     * at construction.
     */
    @NonNull
    public final AgreementsView agreementCheckBox;
    @NonNull
    public final TextView keyboardTips;
    @NonNull
    public final ImageView ivWeChat;
    @NonNull
    public final ImageView ivQq;
    @NonNull
    public final ImageView ivWeibo;
    @NonNull
    public final ImageView ivWy;

    /**
     * The _localFieldCount goes to the base class, which sizes its observable-field tracking by
     * it; the subclass passes 0.
     */
    protected ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeView, EditText phoneInput, TextView tvCode, ImageView ivClean, TextView tvLogin, AgreementsView agreementCheckBox, TextView keyboardTips, ImageView ivWeChat, ImageView ivQq, ImageView ivWeibo, ImageView ivWy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.phoneInput = phoneInput;
        this.tvCode = tvCode;
        this.ivClean = ivClean;
        this.tvLogin = tvLogin;
        this.agreementCheckBox = agreementCheckBox;
        this.keyboardTips = keyboardTips;
        this.ivWeChat = ivWeChat;
        this.ivQq = ivQq;
        this.ivWeibo = ivWeibo;
        this.ivWy = ivWy;
    }
}
