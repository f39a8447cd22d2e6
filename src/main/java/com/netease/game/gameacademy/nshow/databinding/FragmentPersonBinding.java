/*
 * Holds typed references to fourteen views of the person page layout: a scroll view, a banner,
 * author views (avatar, name, title and intro texts, a label, a layout and an authorLine view),
 * intro and content labels and texts, a web view, and a comment list. The subclass constructor
 * assigns all of them once, in slot order 0 to 13.
 */
package com.netease.game.gameacademy.nshow.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.netease.game.gameacademy.base.comment.CommentRecyclerView;
import com.netease.game.gameacademy.base.web.AppWebView;
import com.netease.game.gameacademy.base.widget.ObservableScrollView;

/**
 * The views of layout/fragment_person.xml that the code uses; the Impl fills them from the inflated layout.
 */
public abstract class FragmentPersonBinding extends ViewDataBinding {
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final BGABanner banner;
    @NonNull
    public final TextView authorLabel;
    @NonNull
    public final ConstraintLayout authorLayout;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvAuthorIntro;
    /**
     * Typed only as View, so its slot needs no cast beyond the base view type.
     */
    @NonNull
    public final View authorLine;
    @NonNull
    public final TextView introLabel;
    @NonNull
    public final TextView tvIntro;
    @NonNull
    public final TextView contentLabel;
    @NonNull
    public final AppWebView contentWeb;
    @NonNull
    public final CommentRecyclerView commentList;

    /**
     * Each argument must come in the same order as the Impl's casts of slots 0 to 13. Swapping two
     * TextView arguments would still compile but would bind the wrong views.
     */
    protected FragmentPersonBinding(Object _bindingComponent, View _root, int _localFieldCount, ObservableScrollView scrollView, BGABanner banner, TextView authorLabel, ConstraintLayout authorLayout, ImageView ivAvatar, TextView tvName, TextView tvTitle, TextView tvAuthorIntro, View authorLine, TextView introLabel, TextView tvIntro, TextView contentLabel, AppWebView contentWeb, CommentRecyclerView commentList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.banner = banner;
        this.authorLabel = authorLabel;
        this.authorLayout = authorLayout;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvAuthorIntro = tvAuthorIntro;
        this.authorLine = authorLine;
        this.introLabel = introLabel;
        this.tvIntro = tvIntro;
        this.contentLabel = contentLabel;
        this.contentWeb = contentWeb;
        this.commentList = commentList;
    }
}
