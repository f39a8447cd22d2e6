/*
 * A dialog with the live dialog theme whose window is configured by a builder. The builder
 * collects the content view, placement, size, dimming, cancel behaviour, animation and padding,
 * and build() applies them all to a new dialog's window. build() does not show the dialog; the
 * caller calls show().
 */
package com.netease.live.middleground.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.netease.live.middleground.R;

/** A plain dialog window for the live room's pop-ups, set up by its {@link Builder}. */
public class CustomDialog extends Dialog {

    public CustomDialog(@NonNull Context context) {
        this(context, R.style.LiveDialog);
    }

    public CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int gravity = Gravity.CENTER;
        private boolean fullWidth;
        private boolean fullHeight;
        /**
         * Dimming and cancelling are on unless turned off; the other options default to off, zero
         * or null.
         */
        private boolean dimEnable = true;
        private boolean cancelable = true;
        private int animation;
        private int x;
        private int y;
        /**
         * Set only by xy(); it switches the gravity to top-left so that x and y count from the
         * screen corner.
         */
        private boolean positioned;
        private int[] padding;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * build() passes this view to setContentView, so it must be set before build() is called.
         */
        public Builder View(View view) {
            this.view = view;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder fullWidth(boolean fullWidth) {
            this.fullWidth = fullWidth;
            return this;
        }

        public Builder fullHeight(boolean fullHeight) {
            this.fullHeight = fullHeight;
            return this;
        }

        public Builder dimEnable(boolean dimEnable) {
            this.dimEnable = dimEnable;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder withAnimation(int styleRes) {
            this.animation = styleRes;
            return this;
        }

        /** Places the window at x, y from the top left of the screen. */
        public Builder xy(int x, int y) {
            this.x = x;
            this.y = y;
            this.positioned = true;
            return this;
        }

        public Builder windowPadding(int left, int top, int right, int bottom) {
            this.padding = new int[]{left, top, right, bottom};
            return this;
        }

        public CustomDialog build() {
            CustomDialog dialog = new CustomDialog(context);
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            // One flag controls both cancelling by back press and cancelling by a touch outside
            // the window.
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                if (padding != null) {
                    // The padding goes on the decor view, so it adds space between the window edge
                    // and the content.
                    window.getDecorView().setPadding(padding[0], padding[1], padding[2], padding[3]);
                }
                WindowManager.LayoutParams params = window.getAttributes();
                // After xy() the window is anchored top-left and x, y are offsets from there;
                // otherwise the chosen gravity applies and x, y stay 0, which leaves the window
                // unshifted.
                params.gravity = positioned ? Gravity.TOP | Gravity.START : gravity;
                params.x = x;
                params.y = y;
                // Full width or full height fills the screen in that direction; otherwise the
                // window wraps its content.
                params.width = fullWidth ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = fullHeight ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
                // An animation of 0 keeps the theme's window animation.
                if (animation != 0) {
                    params.windowAnimations = animation;
                }
                window.setAttributes(params);
                // Dimming is set or cleared explicitly, so the result does not depend on what the
                // theme sets.
                if (dimEnable) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            return dialog;
        }
    }
}
