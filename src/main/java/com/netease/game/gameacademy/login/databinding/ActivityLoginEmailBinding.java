/*
 * Declares as final fields the eleven views the email login layout exposes, and stores each of
 * them once in the constructor. ActivityLoginEmailBindingImpl supplies these views, reading
 * argument N from slot N of its mapped views. The parameter order here must therefore stay in step
 * with that class's id table.
 */
package com.netease.game.gameacademy.login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.netease.game.gameacademy.base.AgreementsView;

/**
 * The views of layout/activity_login_email.xml that the code uses; the Impl fills them from the inflated layout.
 */
public abstract class ActivityLoginEmailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final EditText emailEdit;
    @NonNull
    public final ImageView clearEmailView;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final ImageView clearPasswordView;
    @NonNull
    public final ImageView passwordToggleView;
    @NonNull
    public final TextView loginButton;
    @NonNull
    public final LinearLayout footerView;
    /**
     * A custom view from the base package, filled from agreement_check_box in slot 10.
     */
    @NonNull
    public final AgreementsView agreementCheckBox;
    /**
     * Filled from the loading id in slot 11, the last slot.
     */
    @NonNull
    public final ProgressBar loadingView;

    /**
     * _localFieldCount is the number of observable fields, and the Impl passes 0. The parameters
     * after it follow slot order: for example emailEdit is slot 3 (et_email) and loadingView is
     * slot 11 (loading).
     */
    protected ActivityLoginEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeView, TextView titleView, EditText emailEdit, ImageView clearEmailView, EditText passwordEdit, ImageView clearPasswordView, ImageView passwordToggleView, TextView loginButton, LinearLayout footerView, AgreementsView agreementCheckBox, ProgressBar loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.titleView = titleView;
        this.emailEdit = emailEdit;
        this.clearEmailView = clearEmailView;
        this.passwordEdit = passwordEdit;
        this.clearPasswordView = clearPasswordView;
        this.passwordToggleView = passwordToggleView;
        this.loginButton = loginButton;
        this.footerView = footerView;
        this.agreementCheckBox = agreementCheckBox;
        this.loadingView = loadingView;
    }
}
