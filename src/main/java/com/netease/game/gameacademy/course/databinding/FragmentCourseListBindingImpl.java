/*
 * Builds FragmentCourseListBinding from a LinearLayout root. mapBindings returns three slots, the
 * root at 0 and the tab layout and view pager at 1 and 2 per viewIdMap, and the private
 * constructor casts them into tabLayout and viewPager. dirtyFlags, read and written under the
 * instance lock, records whether a rebind is pending.
 */
package com.netease.game.gameacademy.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.netease.game.gameacademy.base.widget.tablayout.SlidingTabLayout;
import com.netease.game.gameacademy.course.R;

public class FragmentCourseListBindingImpl extends FragmentCourseListBinding {

  /**
   * The ids differ from the field names: course_list_fragment_tl fills slot 1, which is passed as
   * tabLayout, and course_list_fragment_vp fills slot 2, which is passed as viewPager.
   */
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.course_list_fragment_tl, 1);
    viewIdMap.put(R.id.course_list_fragment_vp, 2);
  }

  private long dirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;

  public FragmentCourseListBindingImpl(@Nullable DataBindingComponent view, @NonNull View root) {
    // 3 is the root plus two mapped ids.
    this(view, root, ViewDataBinding.mapBindings(view, root, 3, null, viewIdMap));
  }

  private FragmentCourseListBindingImpl(DataBindingComponent view, View root, Object[] bindings) {
    super(view, root, 0, (SlidingTabLayout) bindings[1],
        (ViewPager) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root tag read by mapBindings before setRootTag links this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, so the first rebind is requested with all fields set.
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Always returns true, with nothing stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // After this, hasPendingBindings returns false until invalidateAll is called again.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
