/*
 * Binds a layout with a LinearLayout root to FragmentStudyDirectionBinding and wires its two
 * buttons to a StudyDirectionFragment listener. invalidateAll sets bit 0x2, and the click handlers
 * are attached only by a pass that sees that bit. setClickListener stores the listener and sets
 * bit 0x1. The handlers read mClickListener at click time, so a listener given after the first
 * pass is still called.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.me.R;

public class FragmentStudyDirectionBindingImpl extends FragmentStudyDirectionBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.direction_list, 1);
        sViewsWithIds.put(R.id.primary_button, 2);
        sViewsWithIds.put(R.id.secondary_button, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentStudyDirectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentStudyDirectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                , (com.netease.game.gameacademy.base.widget.TitleBar) bindings[4]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        {
            // Every id is rejected, so the listener goes in through setClickListener instead.
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable com.netease.game.gameacademy.me.study_direction.StudyDirectionFragment clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a bit set during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2, so 0x2 & 0x2 is nonzero and both
        // handlers are attached. A later setClickListener alone leaves 0x1, so 0x1 & 0x2 is 0 and
        // the handlers stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(v -> {
                // A click before any listener is set does nothing.
                if (mClickListener != null) {
                    mClickListener.onDirectionConfirm();
                }
            });
            this.secondaryButton.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.onDirectionSkip();
                }
            });
        }
    }
    /**
     * Bit 0x1 tracks the listener and bit 0x2 a full rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
