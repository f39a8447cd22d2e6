/*
 * Declares the feedback result binding as public final references to a close button, a result
 * image, a description text, a title text and a title bar. A concrete subclass constructor assigns
 * them once. No variables or setters are declared, so a subclass only has to supply the views.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.widget.TitleBar;

public abstract class FragmentFeedbackResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final ImageView resultImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Three parameters are TextViews, so a caller that swapped their order would still compile but
     * bind the wrong views.
     */
    protected FragmentFeedbackResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeButton, ImageView resultImage, TextView descriptionText, TextView titleText, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.closeButton = closeButton;
        this.resultImage = resultImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.titleBar = titleBar;
    }

}
