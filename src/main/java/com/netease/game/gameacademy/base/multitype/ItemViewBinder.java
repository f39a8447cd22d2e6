package com.netease.game.gameacademy.base.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Makes and binds the rows of one item type for {@link MultiTypeAdapter}.
 *
 * @param <T>  the item class
 * @param <VH> the holder class
 */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {

    MultiTypeAdapter adapter;

    @NonNull
    protected abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void onBindViewHolder(@NonNull VH holder, @NonNull T item);

    /** A bind with the payloads of notifyItemChanged(position, payload); without them a full bind. */
    protected void onBindPayloads(@NonNull VH holder, @NonNull T item, @NonNull List payloads) {
        onBindViewHolder(holder, item);
    }

    /** The adapter this binder is registered with (null before registration). */
    public final MultiTypeAdapter getAdapter() {
        return adapter;
    }
}
