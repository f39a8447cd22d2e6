/*
 * Creates and fills the row views for one item class. The adapter field is set when the binder is
 * registered with a MultiTypeAdapter, and getAdapter throws until that has happened.
 */
package com.netease.live.middleground.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Creates and binds the rows of one item class in a {@link MultiTypeAdapter}. */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {

    /**
     * Package-private so MultiTypeAdapter's register methods can set it; it stays null until the
     * binder is registered.
     */
    MultiTypeAdapter adapter;

    @NonNull
    protected abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void onBindViewHolder(@NonNull VH holder, @NonNull T item);

    /**
     * Binding that receives payloads; by default it ignores them and does a full bind, so a
     * subclass overrides it to apply partial updates.
     */
    protected void onBindViewHolder(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        onBindViewHolder(holder, item);
    }

    protected final int getPosition(@NonNull RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    @NonNull
    protected final MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            throw new IllegalStateException("ItemViewBinder " + this + " not attached to MultiTypeAdapter");
        }
        return adapter;
    }
}
