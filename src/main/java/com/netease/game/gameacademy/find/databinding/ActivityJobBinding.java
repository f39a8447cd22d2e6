/*
 * Holds the seven views of the job screen as public final fields, typed as the layout declares
 * them. They are a LinearLayout root, a title bar with a back image and a title, an option view, a
 * web view and a loading view. The constructor passes the binding component, root view and field
 * count to ViewDataBinding and then assigns each field. ActivityJobBindingImpl supplies the views.
 */
package com.netease.game.gameacademy.find.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.web.AppWebView;
import com.netease.game.gameacademy.discover.job.MpLoadingView;
import com.netease.game.gameacademy.discover.job.MpOptionView;

public abstract class ActivityJobBinding extends ViewDataBinding {

    /**
     * The layout's root. Unlike the other fields, the implementation fills it from slot 0 rather
     * than by view ID.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final MpLoadingView loadingView;

    @NonNull
    public final MpOptionView optionView;

    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout titleBar;

    @NonNull
    public final AppWebView webView;

    /**
     * Parameter order is the contract the implementation's casts follow, so reordering these means
     * reordering its casts as well.
     */
    protected ActivityJobBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull LinearLayout rootLayout
        , @NonNull ImageView backImage
        , @NonNull MpLoadingView loadingView
        , @NonNull MpOptionView optionView
        , @NonNull TextView title
        , @NonNull FrameLayout titleBar
        , @NonNull AppWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.loadingView = loadingView;
        this.optionView = optionView;
        this.title = title;
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
