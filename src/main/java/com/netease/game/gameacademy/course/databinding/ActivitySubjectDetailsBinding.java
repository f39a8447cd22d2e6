/*
 * Declares direct references to the views of a layout built around a coordinator layout: an app
 * bar, a background frame, three text views, an image, a recycler view, a toolbar and three
 * toolbar image views. Each reference is a public final field, set once in the protected
 * constructor. ActivitySubjectDetailsBindingImpl resolves the views from the inflated layout,
 * casts them and passes them in.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivitySubjectDetailsBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout subjectBg;

  @NonNull
  public final TextView subjectDes;

  /**
   * This is the androidx RecyclerView. The subclass casts a layout view to this type, so the
   * layout must declare that class.
   */
  @NonNull
  public final RecyclerView subjectDetailRv;

  @NonNull
  public final ImageView subjectImg;

  @NonNull
  public final TextView subjectTitle;

  @NonNull
  public final TextView subjectViewCount;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar. If the layout declared the platform
   * class, the subclass's (Toolbar) cast would throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarCollect;

  @NonNull
  public final ImageView toolbarShare;

  /**
   * Receives views already resolved and cast by the subclass. The super call comes first, so
   * ViewDataBinding records the binding component, root view and observed-field count before any
   * field is assigned.
   */
  protected ActivitySubjectDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout coordinatorLayout, FrameLayout subjectBg, TextView subjectDes,
      RecyclerView subjectDetailRv, ImageView subjectImg, LinearLayout subjectLayout,
      TextView subjectTitle, TextView subjectViewCount, Toolbar toolbar, ImageView toolbarBack,
      ImageView toolbarCollect, ImageView toolbarShare) {
    super(_bindingComponent, _root, _localFieldCount);
    // These assignments only keep references and change no view property, so every view keeps its
    // layout-defined state until a caller edits it.
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.subjectBg = subjectBg;
    this.subjectDes = subjectDes;
    this.subjectDetailRv = subjectDetailRv;
    this.subjectImg = subjectImg;
    this.subjectTitle = subjectTitle;
    this.subjectViewCount = subjectViewCount;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarCollect = toolbarCollect;
    this.toolbarShare = toolbarShare;
  }
}
