/*
 * Resolves a FrameLayout-rooted layout with one RecyclerView. mapBindings returns two slots, the
 * root at 0 and course_kind_rv at 1, and the private constructor casts them. dirtyFlags, held
 * under the instance lock, tracks whether a rebind is pending: invalidateAll raises it during
 * construction and executeBindings clears it.
 */
package com.netease.game.gameacademy.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.course.R;

public class FragmentCourseKindBindingImpl extends FragmentCourseKindBinding {

  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    // Slot 1 is the only id entry; slot 0 is the root.
    viewIdMap.put(R.id.course_kind_rv, 1);
  }

  private long dirtyFlags = -1L;
  @NonNull
  private final FrameLayout rootLayout;

  public FragmentCourseKindBindingImpl(@Nullable DataBindingComponent view, @NonNull View root) {
    // 2 slots: the root and the RecyclerView.
    this(view, root, ViewDataBinding.mapBindings(view, root, 2, null, viewIdMap));
  }

  private FragmentCourseKindBindingImpl(DataBindingComponent view, View root, Object[] bindings) {
    super(view, root, 0,
        (RecyclerView) bindings[1]);
    // This cast fails if the layout's root is not a FrameLayout.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called after the root tag is set, so the first rebind sees a fully built binding.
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
    // Any id is accepted and nothing is kept.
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
