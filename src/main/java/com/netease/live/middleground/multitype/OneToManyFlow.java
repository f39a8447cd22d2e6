package com.netease.live.middleground.multitype;

import androidx.annotation.NonNull;

/** The registration of one item class to several binders, finished by a {@link ClassLinker}. */
public class OneToManyFlow<T> {

    private final MultiTypeAdapter adapter;
    private final Class<T> clazz;
    private ItemViewBinder<T, ?>[] binders;

    OneToManyFlow(MultiTypeAdapter adapter, Class<T> clazz) {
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
        adapter.registerAll(clazz, binders, linker);
    }
}
