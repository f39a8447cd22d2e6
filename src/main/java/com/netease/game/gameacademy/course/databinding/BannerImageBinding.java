/*
 * Base binding for a layout made of a single ImageView, exposed as bannerImage and assigned once
 * in the constructor after ViewDataBinding is initialised.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BannerImageBinding extends ViewDataBinding {

  @NonNull
  public final ImageView bannerImage;

  protected BannerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }
}
