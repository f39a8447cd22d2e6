package com.netease.game.gameacademy.base.multitype;

import androidx.annotation.NonNull;

/**
 * Picks, for an item registered one-to-many, the class of the binder that shows it; the class must
 * be one of those passed to {@link OneToManyFlow#to}.
 */
public interface ClassLinker<T> {
    @NonNull
    Class<? extends ItemViewBinder> index(int position, @NonNull T t);
}
