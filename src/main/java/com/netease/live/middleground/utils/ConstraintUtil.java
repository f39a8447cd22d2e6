/*
 * Copies a ConstraintLayout's current constraints into a ConstraintSet, lets callers change them
 * through chained calls, then applies the whole set back to the layout at once. Changes are staged
 * only in the copy, so nothing shows until commit is called, and each begin() starts from a fresh
 * copy of the layout as it is at that moment.
 */
package com.netease.live.middleground.utils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/** Rewrites constraints of a ConstraintLayout's children in one go: begin(), the changes, commit(). */
public class ConstraintUtil {

    private final ConstraintLayout layout;

    public ConstraintUtil(ConstraintLayout layout) {
        this.layout = layout;
    }

    public ConstraintBegin begin() {
        ConstraintSet set = new ConstraintSet();
        // Cloning keeps the existing constraints, so views that are not touched keep their layout
        // when the set is applied.
        set.clone(layout);
        return new ConstraintBegin(set);
    }

    /**
     * An inner class, so commit can reach the outer layout; every change method returns this so
     * calls can be chained.
     */
    public class ConstraintBegin {
        private final ConstraintSet set;

        ConstraintBegin(ConstraintSet set) {
            this.set = set;
        }

        public ConstraintBegin clear(int... viewIds) {
            for (int id : viewIds) {
                // Removes all constraints of each listed view, usually done before connecting it
                // again.
                set.clear(id);
            }
            return this;
        }

        public ConstraintBegin setWidth(int viewId, int width) {
            set.constrainWidth(viewId, width);
            return this;
        }

        public ConstraintBegin setHeight(int viewId, int height) {
            set.constrainHeight(viewId, height);
            return this;
        }

        /**
         * Ties the view's top edge to the target's top edge; the target can be
         * ConstraintSet.PARENT_ID for the layout itself.
         */
        public ConstraintBegin Top_toTopOf(int viewId, int targetId) {
            set.connect(viewId, ConstraintSet.TOP, targetId, ConstraintSet.TOP);
            return this;
        }

        public ConstraintBegin Bottom_toBottomOf(int viewId, int targetId) {
            set.connect(viewId, ConstraintSet.BOTTOM, targetId, ConstraintSet.BOTTOM);
            return this;
        }

        public ConstraintBegin Right_toRightOf(int viewId, int targetId) {
            set.connect(viewId, ConstraintSet.RIGHT, targetId, ConstraintSet.RIGHT);
            return this;
        }

        public ConstraintBegin setMarginTop(int viewId, int margin) {
            set.setMargin(viewId, ConstraintSet.TOP, margin);
            return this;
        }

        public ConstraintBegin setMarginRight(int viewId, int margin) {
            set.setMargin(viewId, ConstraintSet.RIGHT, margin);
            return this;
        }

        /** Margins (left, top, right, bottom) used while the view each side is tied to is gone. */
        public ConstraintBegin setGoneMargin(int viewId, int left, int top, int right, int bottom) {
            set.setGoneMargin(viewId, ConstraintSet.LEFT, left);
            set.setGoneMargin(viewId, ConstraintSet.TOP, top);
            set.setGoneMargin(viewId, ConstraintSet.RIGHT, right);
            set.setGoneMargin(viewId, ConstraintSet.BOTTOM, bottom);
            return this;
        }

        public void commit() {
            // Without this call none of the staged changes reach the layout.
            set.applyTo(layout);
        }
    }
}
