/*
 * Builds the landscape input component binding over a LinearLayout root. The static table assigns
 * seven ids to slots 1 to 7, and mapBindings fills an eight-slot array with the root in slot 0.
 * The private constructor hands those slots to the parent. Construction ends with invalidateAll,
 * which sets the dirty flag to 1 and requests a rebind; executeBindings then only resets the flag
 * to 0, because no data value feeds any view.
 */
package com.netease.live.middleground.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public class LayoutInputComponentLandscapeBindingImpl extends LayoutInputComponentLandscapeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_outer, 1);
        sViewsWithIds.put(R.id.iv_role, 2);
        sViewsWithIds.put(R.id.iv_quick_danmu, 3);
        sViewsWithIds.put(R.id.iv_danmu_color, 4);
        sViewsWithIds.put(R.id.et_input, 5);
        sViewsWithIds.put(R.id.tv_send, 6);
        // These slots are numbered differently from the other input component binding. For
        // example, et_input is slot 5 here but slot 3 there, so indices cannot be copied between
        // the two.
        sViewsWithIds.put(R.id.fl_container, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LayoutInputComponentLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the seven tabled ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutInputComponentLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Taking etInput from slot 5, tvSend from slot 6 and vOuter from slot 1 follows the
        // parent's parameter order.
        super(bindingComponent, root, 0
            , (com.netease.live.middleground.widget.DanmuInoutEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The starting value -1 and the value 1 set here both count as pending, because
                // hasPendingBindings tests only for nonzero.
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
}
