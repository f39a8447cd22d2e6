package com.netease.live.middleground.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.live.middleground.utils.GlideRoundTransformCenterCrop;

/** The live module's image loads (Glide). */
public class ImageLoader {

    public static void load(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void loadCircle(ImageView view, String url) {
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    /** Loads a drawable resource (animated ones play). */
    public static void loadImageResources(ImageView view, int resId) {
        Glide.with(view).load(resId).into(view);
    }

    /** Center-crops the image and rounds its corners by radiusDp. */
    public static void loadImageRoundCenterCrop(ImageView view, String url, int radiusDp) {
        Glide.with(view).load(url).transform(new GlideRoundTransformCenterCrop(radiusDp)).into(view);
    }
}
