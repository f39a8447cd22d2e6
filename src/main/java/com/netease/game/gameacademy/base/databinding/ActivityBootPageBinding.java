/*
 * Binding base for the boot page layout, exposing its ViewPager2 banner. The Impl subclass passes
 * both the banner and the skip TextView from its mapped views.
 */
package com.netease.game.gameacademy.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityBootPageBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 banner;

  protected ActivityBootPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 banner, TextView skipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }
}
