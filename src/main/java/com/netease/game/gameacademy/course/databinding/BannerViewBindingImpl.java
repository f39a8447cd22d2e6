/*
 * Resolves a FrameLayout-rooted layout. mapBindings returns three slots, the root at 0 and
 * banner_vp and ci_indicator at 1 and 2 per viewIdMap, and the private constructor casts them. The
 * only state is dirtyFlags, guarded by the instance lock: construction sets it to 0x1L through
 * invalidateAll, and executeBindings clears it.
 */
package com.netease.game.gameacademy.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.netease.game.gameacademy.course.R;

import me.relex.circleindicator.CircleIndicator;

public class BannerViewBindingImpl extends BannerViewBinding {

  /**
   * Maps ids to slot numbers. Slot 0 is reserved for the root, which has no entry here.
   */
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.banner_vp, 1);
    viewIdMap.put(R.id.ci_indicator, 2);
  }

  private long dirtyFlags = -1L;
  @NonNull
  private final FrameLayout rootLayout;

  public BannerViewBindingImpl(@Nullable DataBindingComponent view, @NonNull View root) {
    // 3 slots: the root, the ViewPager and the indicator.
    this(view, root, ViewDataBinding.mapBindings(view, root, 3, null, viewIdMap));
  }

  private BannerViewBindingImpl(DataBindingComponent view, View root, Object[] bindings) {
    super(view, root, 0,
        (ViewPager) bindings[1],
        (CircleIndicator) bindings[2]);
    // The root comes from slot 0 and must be a FrameLayout in the layout, or this cast fails.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Requests the first rebind only after setup is complete.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until executeBindings sets the flags to 0.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id is accepted and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
