/*
 * Maps each list item to a view type, which is the index of a binder registration, and hands
 * creating and binding of rows to that binder. The three parallel lists classes, binders and
 * linkers always grow together, so entry i pairs one class with one binder and, for one-to-many
 * registrations, their shared linker. Registration order decides matching, because getItemViewType
 * takes the first registered class the item is an instance of.
 */
package com.netease.live.middleground.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A RecyclerView adapter whose rows are drawn by the {@link ItemViewBinder} registered for each item's class. */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<?> items;
    /**
     * Parallel to binders and linkers; index i across all three lists is one registration and also
     * serves as the view type.
     */
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder<?, ?>> binders = new ArrayList<>();
    private final List<ClassLinker<?>> linkers = new ArrayList<>();

    public MultiTypeAdapter() {
        this(Collections.emptyList());
    }

    public MultiTypeAdapter(@NonNull List<?> items) {
        this.items = items;
    }

    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        classes.add(clazz);
        binders.add(binder);
        // A null linker marks a one-to-one registration and keeps the three lists the same length.
        linkers.add(null);
        binder.adapter = this;
    }

    @NonNull
    public <T> OneToManyFlow<T> register(@NonNull Class<? extends T> clazz) {
        @SuppressWarnings("unchecked") Class<T> c = (Class<T>) clazz;
        return new OneToManyFlow<>(this, c);
    }

    <T> void registerAll(Class<T> clazz, ItemViewBinder<T, ?>[] all, ClassLinker<T> linker) {
        for (ItemViewBinder<T, ?> binder : all) {
            classes.add(clazz);
            binders.add(binder);
            linkers.add(linker);
            binder.adapter = this;
        }
    }

    public void setItems(@NonNull List<?> items) {
        this.items = items;
    }

    @NonNull
    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Registrations are scanned in order, so a superclass registered before a subclass wins;
        // for example, with Object at 0 and String at 1, a String item gets type 0.
        for (int i = 0; i < classes.size(); i++) {
            if (!classes.get(i).isInstance(item)) {
                continue;
            }
            ClassLinker linker = linkers.get(i);
            if (linker == null) {
                return i;
            }
            Class<?> chosen = linker.index(position, item);
            // The entries added by one registerAll call are contiguous and share one linker
            // instance, so the scan stops at the first entry with a different linker; the chosen
            // binder is matched by its exact runtime class.
            for (int j = i; j < classes.size() && linkers.get(j) == linker; j++) {
                if (binders.get(j).getClass() == chosen) {
                    return j;
                }
            }
            throw new IllegalStateException(chosen + " is not registered for " + item.getClass());
        }
        throw new IllegalStateException("No ItemViewBinder registered for " + item.getClass());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The holder's view type is the index of the binder that created it, so the same binder
        // binds it.
        ItemViewBinder binder = binders.get(holder.getItemViewType());
        binder.onBindViewHolder(holder, items.get(position), payloads);
    }
}
