/*
 * Binds the widest item layout here: a LinearLayout root with fourteen child views found by id,
 * and no variables. mapBindings gathers the views into a fifteen-slot array. The private
 * constructor casts each slot in table order, including two TagTextView slots and one plain View.
 * A dirty-flag word guarded by the instance lock connects invalidateAll, hasPendingBindings and
 * executeBindings. A rebind only clears that word.
 */
package com.netease.game.gameacademy.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.R;

public class ItemBaseBindingImpl extends ItemBaseBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers follow the ids in alphabetical order from 1 to 14, with slot 0 kept for
        // the root. Adding an id means renumbering the slots after it, raising the array size, and
        // inserting a cast at the matching position.
        sViewsWithIds.put(R.id.checkBox, 1);
        sViewsWithIds.put(R.id.comment_summary, 2);
        sViewsWithIds.put(R.id.comment_text, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.highlight_icon, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.iv_arrow, 7);
        sViewsWithIds.put(R.id.iv_image, 8);
        sViewsWithIds.put(R.id.llComment, 9);
        sViewsWithIds.put(R.id.res_count, 10);
        sViewsWithIds.put(R.id.title_view, 11);
        sViewsWithIds.put(R.id.tvComment, 12);
        sViewsWithIds.put(R.id.tv_description, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is fourteen mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ItemBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // highlight_icon (slot 5) is passed as a plain View. title_view (slot 11) and tv_title
        // (slot 14) are both cast to TagTextView, so their layout elements must be that widget or
        // a subclass of it.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (com.netease.game.gameacademy.base.widget.TagTextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (com.netease.game.gameacademy.base.widget.TagTextView) bindings[14]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check is done under the same lock that invalidateAll and executeBindings use, so it
        // reads a consistent value. The return is false only after executeBindings has cleared the
        // flags.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * This all-ones start is overwritten with 0x1 by invalidateAll at the end of the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
