/*
 * Binds a layout with a LinearLayout root to the eleven view fields of FragmentStudyHistoryBinding
 * and wires two of its buttons to a StudyHistoryOnclickListener: delete_button calls onDelete and
 * enter_button calls onSelectAllClick. invalidateAll marks bit 0x2, the bit executeBindings checks
 * before attaching those handlers, while setClickListener stores the listener and sets bit 0x1.
 * Because the handlers look up mClickListener when clicked, the listener called is the current
 * one.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.me.R;

public class FragmentStudyHistoryBindingImpl extends FragmentStudyHistoryBinding {

    /**
     * Eleven ids fill slots 1 to 11, in the order the private constructor casts them, and slot 0
     * is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_bar, 1);
        sViewsWithIds.put(R.id.delete_button, 2);
        sViewsWithIds.put(R.id.empty_icon, 3);
        sViewsWithIds.put(R.id.empty_layout, 4);
        sViewsWithIds.put(R.id.empty_text, 5);
        sViewsWithIds.put(R.id.enter_button, 6);
        sViewsWithIds.put(R.id.line_view, 7);
        sViewsWithIds.put(R.id.list_view, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.study_button, 10);
        sViewsWithIds.put(R.id.title_bar, 11);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentStudyHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is the root plus the eleven table ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentStudyHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of these views, only delete_button and enter_button get handlers in executeBindings.
        // study_button in slot 10 is left as it is.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (com.netease.game.gameacademy.base.widget.TitleBar) bindings[11]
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
            // Every id is rejected, so the listener is set through setClickListener.
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable com.netease.game.gameacademy.me.interfaces.StudyHistoryOnclickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules a pass, but with only bit 0x1 set that pass attaches no handlers. The handlers
        // already attached read the new listener.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: the constructor leaves 0x2, so the first pass attaches both handlers. Bit
        // 0x1 alone would fail this test.
        if ((dirtyFlags & 0x2L) != 0) {
            this.deleteButton.setOnClickListener(v -> {
                // The null check makes a click before setClickListener a no-op.
                if (mClickListener != null) {
                    mClickListener.onDelete();
                }
            });
            this.enterButton.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.onSelectAllClick();
                }
            });
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
