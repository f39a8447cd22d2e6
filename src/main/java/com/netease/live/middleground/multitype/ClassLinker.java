package com.netease.live.middleground.multitype;

import androidx.annotation.NonNull;

/** Picks, per item, which of the binders registered for one class draws it. */
public interface ClassLinker<T> {
    @NonNull
    Class<? extends ItemViewBinder<T, ?>> index(int position, @NonNull T t);
}
