/*
 * A ViewPager whose paging can be switched off with setLocked. While it is locked, the pager
 * neither intercepts nor handles touch events, so they stay with its children. While it is
 * unlocked, it uses the normal ViewPager handling, but an IllegalArgumentException thrown during
 * interception is swallowed and treated as not intercepting.
 */
package com.netease.game.gameacademy.base.boxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {
  private boolean locked = false;

  public HackyViewPager(Context context) {
    super(context);
  }

  public HackyViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (locked) {
      return false;
    }
    try {
      return super.onInterceptTouchEvent(ev);
    } catch (IllegalArgumentException ex) {
      return false;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // The short-circuit keeps every event away from the pager while it is locked, so no drag can
    // start.
    return !locked && super.onTouchEvent(ev);

  }

  public void setLocked(boolean locked) {
    this.locked = locked;
  }
}
