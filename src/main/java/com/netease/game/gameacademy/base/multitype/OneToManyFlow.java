/*
 * Collects binders with to() and commits them in withClassLinker, which adds one pool entry per
 * binder, all sharing the linker. Nothing is registered until withClassLinker runs.
 */
package com.netease.game.gameacademy.base.multitype;

import androidx.annotation.NonNull;

/**
 * {@code adapter.registerOneToMany(Item.class).to(binderA, binderB).withClassLinker(linker)}:
 * one item class shown by several binders, the linker choosing per item.
 */
public class OneToManyFlow<T> {
    private final MultiTypeAdapter adapter;
    private final Class<? extends T> clazz;
    private ItemViewBinder<T, ?>[] binders;

    OneToManyFlow(MultiTypeAdapter adapter, Class<? extends T> clazz) {
        this.adapter = adapter;
        this.clazz = clazz;
    }

    @SafeVarargs
    @NonNull
    public final OneToManyFlow<T> to(@NonNull ItemViewBinder<T, ?>... binders) {
        this.binders = binders;
        return this;
    }

    public void withClassLinker(@NonNull ClassLinker<T> linker) {
        // Clearing old entries first makes a repeat call replace the earlier ones. to must have
        // been called before, because binders is null until then.
        adapter.getTypePool().unregister(clazz);
        for (ItemViewBinder<T, ?> binder : binders) {
            adapter.add(clazz, binder, linker);
        }
    }
}
