/*
 * Binding for the news detail layout, with no variables. The constructor resolves eleven child
 * views by id, from the app bar to the scroll view, and passes them to the base binding in the
 * order of their slot numbers. Afterwards, binding reduces to one dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package com.netease.game.gameacademy.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.course.R;

public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the index the constructor casts for that id. For example, R.id.news_web
        // is slot 10 and is cast to AppWebView, and R.id.scroll_view is slot 11 and is cast to
        // ObservableScrollView.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.comment_icon, 2);
        sViewsWithIds.put(R.id.comment_list, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.loadingLayout, 5);
        sViewsWithIds.put(R.id.news_action_bar, 6);
        sViewsWithIds.put(R.id.news_info, 7);
        sViewsWithIds.put(R.id.news_title, 8);
        sViewsWithIds.put(R.id.news_title_bar, 9);
        sViewsWithIds.put(R.id.news_web, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityNewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at index 0 plus the eleven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the class the layout declares for that id, or creating the binding
        // throws ClassCastException. Slot 2 is cast only to View, so any view class serves as the
        // comment icon.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.view.View) bindings[2]
                , (com.netease.game.gameacademy.base.comment.CommentRecyclerView) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (com.netease.game.gameacademy.base.error.layout.LoadingLayout) bindings[5]
                , (com.netease.game.gameacademy.base.widget.BottomActionBar) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (com.netease.game.gameacademy.base.widget.SearchableTitleBar) bindings[9]
                , (com.netease.game.gameacademy.base.web.AppWebView) bindings[10]
                , (com.netease.game.gameacademy.base.widget.ObservableScrollView) bindings[11]
                );
        // Slot 0 is the layout root, a LinearLayout that has no id entry of its own.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables or observed fields need tracking.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: every id is reported as set, as in the other bindings without any.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The views are only exposed, never written, so a rebind just clears the flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set keeps the binding pending from creation until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
