/*
 * A title-less dialog with a transparent window background, plus a builder that configures its
 * window. The builder collects the content view, gravity, dim, full-screen and animation settings,
 * and build applies them to a new dialog's window attributes in one pass. Dismissing first hides
 * the soft keyboard when focus is on a text field.
 */
package com.netease.game.gameacademy.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public class CustomDialog extends Dialog {
    /**
     * 自定义dialog的样式，不使用系统默认dialog框样式
     * @param context dialog所依附的活动上下文
     */
    public CustomDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The no-title feature is requested in the constructor because it must come before any
        // content view is set, and build sets the content view afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent); //设置window背景为透明
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before the window goes away, while the focused view still has a
        // window token.
        View v = getCurrentFocus();//关闭前收起软键盘
        if (v instanceof TextView) {//此处判断当前获取焦点是否为输入框
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        super.dismiss();
    }

    //静态类Builder，链式获取CustomDialog对象,创建一个返回当前对象的内容
    public static class Builder {
        private Context context;
        private int gravity;
        private View contentView;
        private boolean dimEnabled;

        /**
         * Defaults are centered, with a dimmed background, not full screen, and no animation.
         */
        public Builder(Context context) {
            this.context = context;
            gravity = Gravity.CENTER;
            dimEnabled = true;
            fullScreen = false;
        }

        public Builder setContentView(@NonNull View v) {
            contentView = v;
            return this;
        }

        private boolean fullScreen;
        private int animations;

        public CustomDialog build() {
            // Theme 0 selects the context's default dialog theme.
            CustomDialog customDialog = new CustomDialog(context, 0);
            if (contentView != null) {
                customDialog.setContentView(contentView);
            }
            customDialog.setCancelable(true);

            final Window dialogWindow = customDialog.getWindow(); //获取window窗体

            if (animations != 0) {
                //设置窗口弹出动画0为默认，即不用动画
                dialogWindow.setWindowAnimations(animations);
            }

            final WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
            lp.gravity = gravity; //设置位置

            // Full screen removes the decor view's padding and stretches the height to the parent;
            // the width keeps its default.
            if (fullScreen) {
                int paddingX = 0;
                int paddingY = 0;
                dialogWindow.getDecorView().setPadding(paddingX, paddingY, paddingX, paddingY);
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            }

            if (!dimEnabled) {
                // A dim amount of 0 leaves the area behind the dialog undimmed.
                dialogWindow.setDimAmount(0f);
            }

            // The changed gravity and height take effect only once the attributes are written back
            // to the window.
            dialogWindow.setAttributes(lp);
            return customDialog;
        }

        public Builder setDimEnabled(boolean dimEnabled) {
            this.dimEnabled = dimEnabled;
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setAnimations(int resId) {
            this.animations = resId;
            return this;
        }
    }
}
