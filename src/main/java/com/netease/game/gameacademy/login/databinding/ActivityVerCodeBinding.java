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
    public final ImageView a;
    @NonNull
    public final TextView e;
    @NonNull
    public final VerifyCodeView f;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;

    protected ActivityVerCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView a, TextView e, VerifyCodeView f, TextView b, TextView c, TextView d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.e = e;
        this.f = f;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
