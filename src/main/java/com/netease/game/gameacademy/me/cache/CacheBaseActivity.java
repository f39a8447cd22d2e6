/*
 * Base activity for the cache screens. It holds the edit-mode and select-all flags that subclasses
 * and the nested click listeners read. bindCacheSize passes VideoCacheManager's total-size
 * observable, with a CacheSizeConsumer for a given bottom view, to FTPReply.subscribe.
 * showEmptyView and hideEmptyView keep at most one empty-state overlay. The nested listeners
 * either finish the activity or run one of two actions depending on isEditMode.
 */
package com.netease.game.gameacademy.me.cache;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.BaseShareActivity;
import com.netease.game.gameacademy.base.video.VideoCacheManager;

import java.util.Objects;

abstract public class CacheBaseActivity<T extends ViewDataBinding> extends BaseShareActivity<T> {
    public boolean isSelectAllChecked = false;
    /**
     * EditModeClickListener reads this flag when a click happens; the flag is not changed by
     * anything shown here.
     */
    public boolean isEditMode = false;


    protected void bindCacheSize(CacheBottomView bottomView) {
        // A null view fails here with NullPointerException, before anything is subscribed.
        Objects.requireNonNull(bottomView);
        FTPReply.subscribe(VideoCacheManager.getInstance().observeTotalSize(), new CacheBottomView.CacheSizeConsumer(bottomView));
    }

    /**
     * This is the empty-state view currently shown, or null when none is shown.
     */
    private android.view.View emptyView;

    /** Shows the empty state, an icon over a text and, given a retry listener, a retry button, on top of the parent's content; hideEmptyView takes it away. */
    public void showEmptyView(android.view.View.OnClickListener retry, android.view.ViewGroup parent, int iconRes, int textRes, int buttonTextRes) {
        // Any earlier empty view is removed first, so repeated calls never stack overlays.
        hideEmptyView();
        android.widget.LinearLayout empty = new android.widget.LinearLayout(this);
        empty.setOrientation(android.widget.LinearLayout.VERTICAL);
        empty.setGravity(android.view.Gravity.CENTER);
        android.widget.ImageView icon = new android.widget.ImageView(this);
        icon.setImageResource(iconRes);
        empty.addView(icon);
        android.widget.TextView text = new android.widget.TextView(this);
        text.setText(textRes);
        empty.addView(text);
        if (retry != null) {
            android.widget.Button button = new android.widget.Button(this);
            button.setText(buttonTextRes);
            button.setOnClickListener(retry);
            empty.addView(button);
        }
        // Adding it last, with MATCH_PARENT in both directions, lets it fill the parent and sit
        // above children added earlier.
        parent.addView(empty, new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = empty;
    }

    public void hideEmptyView() {
        if (emptyView != null) {
            ((android.view.ViewGroup) emptyView.getParent()).removeView(emptyView);
            // Clearing the reference makes a second hideEmptyView call do nothing.
            emptyView = null;
        }
    }

    static class FinishClickListener implements View.OnClickListener {
        final CacheBaseActivity activity;

        FinishClickListener(CacheBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /**
     * Picks an action at click time from the activity's isEditMode: ifNotEditing while the flag is
     * false, otherwise ifEditing. Neither runnable may be null.
     */
    static class EditModeClickListener implements View.OnClickListener {
        final CacheBaseActivity activity;
        final Runnable ifNotEditing;
        final Runnable ifEditing;

        EditModeClickListener(CacheBaseActivity activity, Runnable ifNotEditing, Runnable ifEditing) {
            this.activity = activity;
            this.ifNotEditing = ifNotEditing;
            this.ifEditing = ifEditing;
        }

        @Override
        public void onClick(View v) {
            if (!this.activity.isEditMode) {
                this.ifNotEditing.run();
            } else {
                this.ifEditing.run();
            }
        }
    }
}
