/*
 * Binds a layout whose root is itself the ImageView. mapBindings is called with one slot and no id
 * map, so slot 0, the root, is cast straight to ImageView and becomes bannerImage. dirtyFlags is
 * raised by invalidateAll during construction and cleared by executeBindings, with nothing else to
 * bind.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BannerImageBindingImpl extends BannerImageBinding {

  private long dirtyFlags = -1L;

  public BannerImageBindingImpl(@Nullable DataBindingComponent view, @NonNull View root) {
    // A null id map means only the root is collected. A root that is not an ImageView throws
    // ClassCastException here.
    super(view, root, 0,
        (ImageView) ViewDataBinding.mapBindings(view, root, 1, null, null)[0]);
    // bannerImage is the root, so this clears the root's tag before setRootTag attaches the
    // binding.
    this.bannerImage.setTag(null);
    setRootTag(root);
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
        // True from construction until the first executeBindings.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
