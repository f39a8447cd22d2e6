package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.game.gameacademy.me.R;

/**
 * Binds the edit-team layout. The submit layout is the only clickable view, and it forwards to
 * onTeamNameClick.
 */
public class FragmentEditTeamBindingImpl extends FragmentEditTeamBinding implements com.netease.game.gameacademy.me.generated.callback.OnClickListener.Listener {

    /**
     * Maps view ids to slots 2 to 4. Slot 0 holds the root and slot 1 holds the submit layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.edit_team_tv_tname, 3);
        sViewsWithIds.put(R.id.edit_team_rv, 4);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout submitLayout;
    @Nullable
    private final android.view.View.OnClickListener onClickListener;
    // 0x1: click listener changed, 0x2: view click listener still to be bound
    private long dirtyFlags = -1;

    public FragmentEditTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, for indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentEditTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.netease.game.gameacademy.base.widget.TitleBar) bindings[2]
        );
        // Neither the root nor the submit layout is in sViewsWithIds. Each one's tag is cleared
        // after it is stored.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitLayout = (android.widget.LinearLayout) bindings[1];
        this.submitLayout.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        // Created before invalidateAll, so the first binding pass has a non-null wrapper to
        // attach.
        onClickListener = new com.netease.game.gameacademy.me.generated.callback.OnClickListener(this, 1);
        // Sets the mask to 0x2 and requests the first binding pass.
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
            // Overwrites the mask instead of ORing into it. The 0x1 bit is lost, but
            // executeBindings never tests it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the binding variable id of the click listener
        if (4 == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setClickListener((com.netease.game.gameacademy.me.interfaces.EditTeamOnclickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.netease.game.gameacademy.me.interfaces.EditTeamOnclickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // After notifying callbacks for id 4, the rebind attaches nothing new unless 0x2 is still
        // set.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so bits set afterward are kept for a
            // later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the invalidateAll bit attaches the wrapper. For example, a mask of 0x1 alone, from
        // setClickListener, skips this.
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitLayout.setOnClickListener(this.onClickListener);
        }
    }

    /**
     * sourceId is not checked, because the only wrapper that calls back here has id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.netease.game.gameacademy.me.interfaces.EditTeamOnclickListener listener = this.mClickListener;
        boolean listenerJavaLangObjectNull1 = false;

        listenerJavaLangObjectNull1 = (listener) != (null);
        // If no listener is set, the click is ignored.
        if (listenerJavaLangObjectNull1) {

            listener.onTeamNameClick();
        }
    }
}
