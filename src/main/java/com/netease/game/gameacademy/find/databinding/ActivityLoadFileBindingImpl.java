/*
 * Binds the file download screen to its views. The constructor maps seven view IDs into an 8-slot
 * array, passes them to ActivityLoadFileBinding and keeps slot 0 as the LinearLayout root. No
 * variables are declared, so invalidateAll, hasPendingBindings and executeBindings only manage one
 * dirty flag.
 */
package com.netease.game.gameacademy.find.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.widget.RoundProgressbar;
import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.find.R;

public class ActivityLoadFileBindingImpl extends ActivityLoadFileBinding {

    /**
     * View ID to slot, 1 to 7. Slot 0 belongs to the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.load_file_title, 1);
        viewIdMap.put(R.id.file_icon, 2);
        viewIdMap.put(R.id.file_name, 3);
        viewIdMap.put(R.id.file_status, 4);
        viewIdMap.put(R.id.load_file_progress, 5);
        viewIdMap.put(R.id.load_file_pause, 6);
        viewIdMap.put(R.id.file_load, 7);
    }
    /**
     * Root layout from slot 0.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityLoadFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus the seven mapped IDs. It must exceed the largest slot in
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }
    private ActivityLoadFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parameter order. For example, slot 7 (file_load) becomes loadButton,
        // slot 5 (load_file_progress) becomes the RoundProgressbar, and slot 1 (load_file_title)
        // becomes titleBar.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            , (RoundProgressbar) bindings[5]
            , (TitleBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag and attaches this binding to the root view for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Swaps the all-ones starting flag for 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is needed, because nothing is bound. It is guarded by this object's
                // lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Set from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are reported as set, but nothing is kept.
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
