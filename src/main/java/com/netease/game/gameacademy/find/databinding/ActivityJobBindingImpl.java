/*
 * Binds the job screen to its views. The constructor maps six view IDs into a 7-slot array and
 * passes them, with the root in slot 0, to ActivityJobBinding. There are no variables, so the rest
 * of the class manages one dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without changing any view.
 */
package com.netease.game.gameacademy.find.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.web.AppWebView;
import com.netease.game.gameacademy.discover.job.MpLoadingView;
import com.netease.game.gameacademy.discover.job.MpOptionView;
import com.netease.game.gameacademy.find.R;

public class ActivityJobBindingImpl extends ActivityJobBinding {

    /**
     * Maps each view ID to its slot, from 1 to 6. Slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleBar, 1);
        viewIdMap.put(R.id.iv_leftImage, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.mp_option, 4);
        viewIdMap.put(R.id.webView, 5);
        viewIdMap.put(R.id.mp_loading_view, 6);
    }

    public ActivityJobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root slot plus the six mapped IDs. It must stay above the largest
        // slot in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private ActivityJobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the public rootLayout field, and the other casts follow the parameter
        // order. For example, slot 2 (iv_leftImage) becomes backImage, and slot 6
        // (mp_loading_view) becomes loadingView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[2]
            , (MpLoadingView) bindings[6]
            , (MpOptionView) bindings[4]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[1]
            , (AppWebView) bindings[5]
            );
        // Reads the inherited rootLayout, which super has already set from slot 0. The root's tag
        // is cleared, and setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones starting flag with 1 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because nothing is bound. Every access after
                // construction locks on this object.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted and reported as set, yet nothing is stored.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
