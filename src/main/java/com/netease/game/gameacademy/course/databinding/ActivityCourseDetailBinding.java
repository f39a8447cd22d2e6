/*
 * Abstract binding base for the course detail layout. It holds final references to six views: the
 * app bar, a container, a bottom action bar, a title bar, a fragment container and a comment
 * image. A subclass resolves these views and passes them to the protected constructor. The
 * constructor forwards the binding component, the root and the tracked field count to
 * ViewDataBinding, then stores each view.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.game.gameacademy.base.widget.BottomActionBar;
import com.netease.game.gameacademy.base.widget.TitleBar;

public abstract class ActivityCourseDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout  appBarLayout;
    @NonNull
    public final LinearLayout  container;
    @NonNull
    public final BottomActionBar  courseDetailBottomBar;
    @NonNull
    public final TitleBar  courseDetailTitleBar;
    @NonNull
    public final FrameLayout  fragmentContainer;
    @NonNull
    public final ImageView  ivComment;

    protected ActivityCourseDetailBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBarLayout
        , LinearLayout container
        , BottomActionBar courseDetailBottomBar
        , TitleBar courseDetailTitleBar
        , FrameLayout fragmentContainer
        , ImageView ivComment
        ) {
        super(bindingComponent, root, localFieldCount);
        // Each view field is final, so it is assigned only here and cannot be replaced later.
        this.appBarLayout = appBarLayout;
        this.container = container;
        this.courseDetailBottomBar = courseDetailBottomBar;
        this.courseDetailTitleBar = courseDetailTitleBar;
        this.fragmentContainer = fragmentContainer;
        this.ivComment = ivComment;
    }
}
