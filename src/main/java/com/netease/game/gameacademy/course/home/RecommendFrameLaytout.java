/*
 * A banner slide container that inflates banner_image into itself and exposes that layout's
 * banner_img view. BannerAdapter loads each slide's picture into that view.
 */
package com.netease.game.gameacademy.course.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.game.gameacademy.course.R;

public class RecommendFrameLaytout extends FrameLayout {
    private ImageView imageView ;

    public RecommendFrameLaytout(@NonNull Context context) {
        this(context,null);
    }

    public RecommendFrameLaytout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendFrameLaytout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Because a root is given, inflate attaches the layout to this view and returns this view.
        // The lookup below therefore searches this view's own children.
        View view = inflater.inflate( R.layout.banner_image, this);
        imageView = view.findViewById(R.id.banner_img);
    }

    /**
     * Returns null if banner_image has no view with the banner_img id.
     */
    public ImageView getImageView() {
        return imageView;
    }
}
