/*
 * Holds typed references to six views of the details screen layout: a FrameLayout root, an
 * AppBarLayout, a TitleBar, a VideoView, a BottomActionBar and an ImageView named commentButton.
 * The subclass constructor supplies every view once, and the final fields then stay fixed for the
 * life of the binding.
 */
package com.netease.game.gameacademy.nshow.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.game.gameacademy.base.video.VideoView;
import com.netease.game.gameacademy.base.widget.BottomActionBar;
import com.netease.game.gameacademy.base.widget.TitleBar;

/**
 * The views of layout/activity_nshow_details.xml that the code uses; the Impl fills them from the inflated layout.
 */
public abstract class ActivityNshowDetailsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final VideoView videoPlayer;
    @NonNull
    public final BottomActionBar bottomActionBar;
    @NonNull
    public final ImageView commentButton;

    /**
     * Takes the views the Impl has already found and cast, in slot order 0 to 5. The base class
     * gets the local field count, which the Impl passes as 0 because nothing in this layout is
     * observed.
     */
    protected ActivityNshowDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, AppBarLayout appBarLayout, TitleBar titleBar, VideoView videoPlayer, BottomActionBar bottomActionBar, ImageView commentButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.appBarLayout = appBarLayout;
        this.titleBar = titleBar;
        this.videoPlayer = videoPlayer;
        this.bottomActionBar = bottomActionBar;
        this.commentButton = commentButton;
    }
}
