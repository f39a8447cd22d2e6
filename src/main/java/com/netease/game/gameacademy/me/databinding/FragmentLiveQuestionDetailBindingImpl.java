/*
 * Implements the live question detail binding without variables. The constructor locates seven
 * views by slot, hands six to the base class and keeps the root RelativeLayout. The pending flag
 * exists only so that one binding pass runs after construction. That pass clears the flag and
 * updates no views.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.game.gameacademy.me.R;

public class FragmentLiveQuestionDetailBindingImpl extends FragmentLiveQuestionDetailBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 1 to 6. Slot 0 is the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_streaming_board, 1);
        sViewsWithIds.put(R.id.base_list_refresh, 2);
        sViewsWithIds.put(R.id.question_rv, 3);
        sViewsWithIds.put(R.id.base_list_lyt_empty, 4);
        sViewsWithIds.put(R.id.base_list_iv_empty, 5);
        sViewsWithIds.put(R.id.base_list_tv_empty, 6);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public FragmentLiveQuestionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots, for indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentLiveQuestionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // question_rv in slot 3 becomes questionList, base_list_refresh in slot 2 becomes
        // refreshLayout, and live_streaming_board in slot 1 becomes liveStreamingBoard. The
        // argument order follows the base constructor, not the slot numbers.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
                , (com.netease.game.gameacademy.base.widget.SearchNoResultTextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting this bit makes hasPendingBindings true until the next executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the mask under the lock. There are no expressions to evaluate.
            this.dirtyFlags = 0;
        }
    }
}
