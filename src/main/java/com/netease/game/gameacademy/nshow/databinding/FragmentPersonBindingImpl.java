/*
 * Builds the person page binding from an inflated root. mapBindings fills a fourteen-slot array,
 * and the constructor casts every slot into the parent's fields. The dirty flag starts set and is
 * cleared by a rebind that binds nothing. The flag is read and written only inside synchronized
 * blocks on this instance, and invalidateAll, hasPendingBindings and executeBindings all share it.
 */
package com.netease.game.gameacademy.nshow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.netease.game.gameacademy.base.comment.CommentRecyclerView;
import com.netease.game.gameacademy.base.web.AppWebView;
import com.netease.game.gameacademy.base.widget.ObservableScrollView;
import com.netease.game.gameacademy.nshow.R;

/**
 * Slot 0 is the root (tagged layout/fragment_person_0); the views with ids take the slots listed below.
 * The layout binds no variables, so a rebind has nothing to set.
 */
public class FragmentPersonBindingImpl extends FragmentPersonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Thirteen ids take slots 1 to 13; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.author_label, 2);
        sViewsWithIds.put(R.id.author_layout, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_author_intro, 7);
        sViewsWithIds.put(R.id.author_line, 8);
        sViewsWithIds.put(R.id.intro_label, 9);
        sViewsWithIds.put(R.id.tv_intro, 10);
        sViewsWithIds.put(R.id.content_label, 11);
        sViewsWithIds.put(R.id.content_web, 12);
        sViewsWithIds.put(R.id.comment_list, 13);
    }

    private long mDirtyFlags;

    public FragmentPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is root slot 0 plus 13 id slots, so indexes 0 to 13 used in the casts below all
        // exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field type, so if the inflated layout has a different view
        // class at a slot, construction throws ClassCastException. Slot 8 stays a plain View.
        super(bindingComponent, root, 0
                , (ObservableScrollView) bindings[0]
                , (BGABanner) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (AppWebView) bindings[12]
                , (CommentRecyclerView) bindings[13]
        );
        // All bits are set first; invalidateAll then narrows them to 0x1 and requests a rebind.
        this.mDirtyFlags = 0xffffffffffffffffL;
        // Clears the root's layout tag after mapBindings has read it; setRootTag then stores this
        // binding on the root.
        this.scrollView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so running it only resets the flag to 0. hasPendingBindings then returns
     * false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
