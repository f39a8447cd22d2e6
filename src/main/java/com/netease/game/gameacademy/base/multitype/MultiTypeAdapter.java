/*
 * Maps each item to a view type, creates holders, and binds them through the binders held in its
 * TypePool. A view type is simply an index into that pool. getItemViewType picks the index, and
 * onCreateViewHolder and both bind methods turn it back into a binder. For that reason,
 * registrations must be finished before rows are shown, because any change to the pool shifts the
 * indices.
 */
package com.netease.game.gameacademy.base.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items of several classes: each item class is registered
 * with the {@link ItemViewBinder} that makes and binds its rows.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<?> items;
    private final TypePool typePool = new TypePool();

    public MultiTypeAdapter() {
        // With this empty list, getItemCount is 0 until setItems is called.
        this(Collections.emptyList());
    }

    public MultiTypeAdapter(@NonNull List<?> items) {
        this.items = items;
    }

    /** Registers the binder for the class; a later registration of the same class replaces it. */
    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        typePool.unregister(clazz);
        add(clazz, binder, null);
    }

    @NonNull
    public <T> OneToManyFlow<T> registerOneToMany(@NonNull Class<? extends T> clazz) {
        return new OneToManyFlow<>(this, clazz);
    }

    void add(Class<?> clazz, ItemViewBinder<?, ?> binder, ClassLinker<?> linker) {
        typePool.register(clazz, binder, linker);
        binder.adapter = this;
    }

    public void setItems(@NonNull List<?> items) {
        // Only the reference is swapped here; nothing is notified, so the caller must tell the
        // RecyclerView about the change.
        this.items = items;
    }

    @NonNull
    public List<?> getItems() {
        return items;
    }

    @NonNull
    public TypePool getTypePool() {
        return typePool;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // An exact class match wins, otherwise the first registered supertype. An item with no
        // matching entry fails at once.
        int index = typePool.firstIndexOf(item.getClass());
        if (index == -1) {
            throw new IllegalStateException("No ItemViewBinder registered for " + item.getClass().getName());
        }
        ClassLinker linker = typePool.linkers.get(index);
        // A null linker means a plain register call, so that single entry is the type.
        if (linker == null) {
            return index;
        }
        Class<?> binderClass = linker.index(position, item);
        // Only entries of the matched registered class are searched, and binder classes must be
        // equal exactly. For example, with entries [Text→A, Text→B] and a linker returning
        // B.class, i=0 fails and i=1 is returned.
        for (int i = index; i < typePool.size(); i++) {
            if (typePool.classes.get(i) == typePool.classes.get(index)
                    && typePool.binders.get(i).getClass() == binderClass) {
                return i;
            }
        }
        throw new IllegalStateException(binderClass.getName() + " is not among the binders of "
                + item.getClass().getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return typePool.getItemViewBinder(viewType)
                .onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's type is the pool index chosen in getItemViewType, so this is the binder
        // that created the holder.
        ItemViewBinder binder = typePool.getItemViewBinder(holder.getItemViewType());
        binder.onBindViewHolder(holder, items.get(position));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        ItemViewBinder binder = typePool.getItemViewBinder(holder.getItemViewType());
        // Every bind with payloads goes through onBindPayloads, which falls back to a full bind
        // unless the binder overrides it.
        binder.onBindPayloads(holder, items.get(position), payloads);
    }
}
