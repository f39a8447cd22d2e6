/*
 * Concrete binding for a layout whose bindings copy nothing into views. mapBindings collects the
 * root LinearLayout and eight id-mapped views into one array, and these are handed to the
 * ActivityActDetailBinding constructor. After that only one dirty flag is tracked. invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports it, each under this object's
 * lock.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import com.netease.game.gameacademy.me.R;

/**
 * An implementation of {@link ActivityActDetailBinding}
 * bound to available data.
 */
public class ActivityActDetailBindingImpl extends ActivityActDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 8.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.titlebar, 1);
        viewIdMap.put(R.id.activity_detail_iv_preview, 2);
        viewIdMap.put(R.id.activity_detail_tv_title, 3);
        viewIdMap.put(R.id.activity_detail_tv_duration, 4);
        viewIdMap.put(R.id.activity_detail_tv_stage, 5);
        viewIdMap.put(R.id.activity_detail_tv_address, 6);
        viewIdMap.put(R.id.activity_detail_tv_more, 7);
        viewIdMap.put(R.id.activity_detail_vp_container, 8);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityActDetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 9 is the array size: the root plus the eight mapped views. With sIncludes null, no
        // included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, viewIdMap));
    }
    private ActivityActDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle. The casts follow the base constructor's parameter order, not slot order; for
        // example, slot 2 comes first as the ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (com.netease.game.gameacademy.base.widget.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value. The lock keeps this write from
                // interleaving with the read in hasPendingBindings or the clear in
                // executeBindings.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Nothing is stored, and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind only resets the flag, so hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
