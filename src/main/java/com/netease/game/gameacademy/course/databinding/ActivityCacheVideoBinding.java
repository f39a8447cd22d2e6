package com.netease.game.gameacademy.course.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for layout/activity_cache_video.xml, in the argument order of the given Impl: the bottom bar (cache info,
 * its count and size texts), the close button, the title bar and text (received but not stored), the quality
 * selector and its text, and the list.
 */
public abstract class ActivityCacheVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView backButton;

  @NonNull
  public final LinearLayout cacheInfoLayout;

  @NonNull
  public final RecyclerView cacheList;

  @NonNull
  public final TextView currentCacheText;

  @NonNull
  public final TextView hasCacheText;

  @NonNull
  public final ImageView qualitySelector;

  @NonNull
  public final TextView qualityText;

  protected ActivityCacheVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cacheInfoLayout, TextView hasCacheText, TextView currentCacheText, TextView backButton,
      FrameLayout titleLayout, TextView titleText, ImageView qualitySelector, TextView qualityText,
      RecyclerView cacheList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cacheInfoLayout = cacheInfoLayout;
    this.cacheList = cacheList;
    this.currentCacheText = currentCacheText;
    this.hasCacheText = hasCacheText;
    this.qualitySelector = qualitySelector;
    this.qualityText = qualityText;
  }
}
