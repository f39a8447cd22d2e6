/*
 * Declares the auth-info screen's editable inputs, text displays, containers, verify button and
 * title bar as final fields. The constructor assigns each of them once from views the subclass has
 * located. A bindable listener receives the screen's clicks; subclasses store it through
 * setListener and read it when a click arrives.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.me.interfaces.AuthOnclickListener;

public abstract class FragmentAuthInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView authInfoBtnVerify;
    @NonNull
    public final LinearLayout authInfoLytEmployee;
    @NonNull
    public final CardView authInfoLytFail;
    @NonNull
    public final LinearLayout authInfoLytResult;
    @NonNull
    public final EditText authInfoTvCompany;
    @NonNull
    public final TextView authInfoTvDegree;
    @NonNull
    public final TextView authInfoTvFailReason;
    @NonNull
    public final EditText authInfoTvField;
    @NonNull
    public final EditText authInfoTvName;
    @NonNull
    public final EditText authInfoTvPosition;
    @NonNull
    public final TextView authInfoTvRole;
    @NonNull
    public final EditText authInfoTvSchool;
    @NonNull
    public final TextView authInfoTvStartYear;
    @NonNull
    public final TitleBar titlebar;
    /**
     * Protected for the subclass; a null value means clicks on the bound views call nothing.
     */
    @Bindable
    protected AuthOnclickListener mListener;

    /**
     * The subclass passes views by position, so swapping two parameters of different types fails
     * with a ClassCastException at its cast, and swapping two of the same type, such as two
     * EditTexts, quietly binds the wrong view to a field.
     */
    protected FragmentAuthInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView authInfoBtnVerify, ImageView authInfoIvFail, LinearLayout authInfoLytEmployee, CardView authInfoLytFail, LinearLayout authInfoLytResult, EditText authInfoTvCompany, TextView authInfoTvDegree, TextView authInfoTvFailReason, TextView authInfoTvFailTitle, EditText authInfoTvField, EditText authInfoTvName, EditText authInfoTvPosition, TextView authInfoTvRole, EditText authInfoTvSchool, TextView authInfoTvStartYear, TitleBar titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authInfoBtnVerify = authInfoBtnVerify;
        this.authInfoLytEmployee = authInfoLytEmployee;
        this.authInfoLytFail = authInfoLytFail;
        this.authInfoLytResult = authInfoLytResult;
        this.authInfoTvCompany = authInfoTvCompany;
        this.authInfoTvDegree = authInfoTvDegree;
        this.authInfoTvFailReason = authInfoTvFailReason;
        this.authInfoTvField = authInfoTvField;
        this.authInfoTvName = authInfoTvName;
        this.authInfoTvPosition = authInfoTvPosition;
        this.authInfoTvRole = authInfoTvRole;
        this.authInfoTvSchool = authInfoTvSchool;
        this.authInfoTvStartYear = authInfoTvStartYear;
        this.titlebar = titlebar;
    }

    /**
     * FragmentAuthInfoBindingImpl implements this by setting mListener, marking dirty bit 0x1 and
     * requesting a rebind.
     */
    public abstract void setListener(@Nullable AuthOnclickListener listener);
}
