/*
 * Holds typed references to eight views of a list item layout: an inner LinearLayout, cover and
 * play images, and five texts for category, title, intro, author name and author title. The outer
 * root view is not among them; the subclass keeps it privately.
 */
package com.netease.game.gameacademy.nshow.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout/show_item.xml that the code uses; the Impl fills them from the inflated layout.
 */
public abstract class ShowItemBinding extends ViewDataBinding {
    /**
     * Comes from slot 1, found by id, not from the root view in slot 0.
     */
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView introText;
    @NonNull
    public final TextView authorNameText;
    @NonNull
    public final TextView authorTitleText;

    /**
     * Parameters follow slots 1 to 8 of the Impl's array; slot 0, the root, is not passed here.
     */
    protected ShowItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout, ImageView coverImage, ImageView playIcon, TextView categoryText, TextView titleText, TextView introText, TextView authorNameText, TextView authorTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.coverImage = coverImage;
        this.playIcon = playIcon;
        this.categoryText = categoryText;
        this.titleText = titleText;
        this.introText = introText;
        this.authorNameText = authorNameText;
        this.authorTitleText = authorTitleText;
    }
}
