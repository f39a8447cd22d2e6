/*
 * Base binding type for a layout whose views include a frame container, a VideoView, a bottom
 * action bar, a sliding tab layout, a ViewPager and a title bar. It holds no fields of its own;
 * its constructor hands the binding component, root and observed-field count to ViewDataBinding.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.netease.game.gameacademy.base.video.VideoView;
import com.netease.game.gameacademy.base.widget.BottomActionBar;
import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.base.widget.tablayout.SlidingTabLayout;

public abstract class ActivityVideoCourseDetailsBinding extends ViewDataBinding {

  protected ActivityVideoCourseDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, VideoView courseVideo,
      BottomActionBar courseVideoBottomBar, SlidingTabLayout courseVideoTabLayout,
      ViewPager courseVideoVp, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
