/*
 * Shows toasts through one shared Toast, created in the static initializer with the application
 * context. Each call posts to the main looper, where the shared toast's text, duration, text
 * style, optional top icon and gravity are set before show. Because every call reconfigures the
 * same instance, each branch must undo what an earlier call may have set.
 */
package com.netease.game.gameacademy.base.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.App;

public class ToastUtils {
    public static final int LENGTH_SHORT;
    private static Toast toast;

    private static void showToast(final String text, final int duration, final int position, final @DrawableRes int iconId) {
        // Null or empty text shows nothing, including an empty string resource passed through
        // showStringRes.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Posting to the main looper lets callers on any thread show a toast, since the view is
        // changed on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                toast.setText(text);
                toast.setDuration(duration);
                View view = toast.getView().findViewById(android.R.id.message);
                // Styling is skipped when the message view is missing or is not a TextView.
                if(view instanceof TextView){
                    TextView toastText =((TextView)view);
                    toastText.setTextColor(0xFFFFFFFF);
                    toastText.setTextSize(13);
                    // Because the toast is shared, this branch clears the icon, drawable padding
                    // and padding left by an earlier call that had an icon.
                    if(iconId == -1){
                        toastText.setCompoundDrawables(null,null,null,null);
                        toastText.setCompoundDrawablePadding(0);
                        toastText.setPadding(0,0,0,0);
                    }else {
                        Drawable top = App.getAppContext().getResources().getDrawable(iconId);
                        // setCompoundDrawables draws nothing without bounds, so the drawable is
                        // sized to its minimum dimensions first.
                        top.setBounds(0,0,top.getMinimumWidth(),top.getMinimumHeight());
                        toastText.setCompoundDrawables(null,top,null,null);
                        toastText.setCompoundDrawablePadding(CommonUtils.c(App.getAppContext(),15));
                        int padding = CommonUtils.c(App.getAppContext(),10);
                        toastText.setPadding(padding,padding,padding,padding);
                    }


                }
                // Position 1 centers the toast, 2 places it at the bottom offset by
                // CommonUtils.c(context, 80), and any other value places it at the top with the
                // same offset.
                if(position == 1) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }else if(position == 2) {
                    toast.setGravity(Gravity.BOTTOM,0,CommonUtils.c(App.getAppContext(),80));
                }else {
                    toast.setGravity(Gravity.TOP,0,CommonUtils.c(App.getAppContext(),80));
                }

                toast.show();
            }
        });
    }

    static{
        LENGTH_SHORT = Toast.LENGTH_SHORT;
        // Created once with null text; showToast sets the text before every show.
        toast = Toast.makeText(App.getAppContext(),null,LENGTH_SHORT);
    }

    /**
     * 居中显示的toast
     * @param resId 提示语
     * @param iconId 图标资源, -1 表示不显示图标
     */
    public static void showStringRes(int resId,@DrawableRes int iconId){
        showToast(App.getAppContext().getString(resId),LENGTH_SHORT,1,iconId);
    }

    /**
     * 默认toast - 不含图标
     */
    public static void showText(String text){
        // Passes position 0, so this toast appears at the top, and icon -1 clears any icon left
        // from a previous call.
        showToast(text,LENGTH_SHORT,0, -1);
    }
}
