/*
 * Base binding for a layout holding a ViewPager and a CircleIndicator. It keeps no view fields and
 * only passes the binding component, root and observed-field count to ViewDataBinding.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class BannerViewBinding extends ViewDataBinding {

  protected BannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager bannerVp, CircleIndicator ciIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
