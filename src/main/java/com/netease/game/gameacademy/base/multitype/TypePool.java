package com.netease.game.gameacademy.base.multitype;

import java.util.ArrayList;
import java.util.List;

/**
 * The registrations of a {@link MultiTypeAdapter}: one entry per (item class, binder) pair; the
 * entry index is the view type. An item class registered one-to-many has several entries sharing
 * one linker.
 */
public class TypePool {
    final List<Class<?>> classes = new ArrayList<>();
    final List<ItemViewBinder<?, ?>> binders = new ArrayList<>();
    final List<ClassLinker<?>> linkers = new ArrayList<>();

    void register(Class<?> clazz, ItemViewBinder<?, ?> binder, ClassLinker<?> linker) {
        classes.add(clazz);
        binders.add(binder);
        linkers.add(linker);
    }

    /** Drops the earlier registrations of the class, so a new one replaces them. */
    void unregister(Class<?> clazz) {
        for (int i = classes.size() - 1; i >= 0; i--) {
            if (classes.get(i).equals(clazz)) {
                classes.remove(i);
                binders.remove(i);
                linkers.remove(i);
            }
        }
    }

    public int size() {
        return classes.size();
    }

    public ItemViewBinder<?, ?> getItemViewBinder(int index) {
        return binders.get(index);
    }

    /** First entry for the exact class, else for the nearest registered superclass or interface. */
    int firstIndexOf(Class<?> clazz) {
        int index = classes.indexOf(clazz);
        if (index != -1) {
            return index;
        }
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(clazz)) {
                return i;
            }
        }
        return -1;
    }
}
