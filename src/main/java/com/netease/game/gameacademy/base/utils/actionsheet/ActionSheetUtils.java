/*
 * Shows a bottom action sheet as a full-screen PopupWindow over an activity and dims the host
 * window while it is open. showActionSheet builds a RecyclerView of ActionItemBean rows through
 * ActionItemBinder, fills the optional title, shows the popup and fades the window down. Every way
 * of closing it (the cancel view, the empty space, or an item click) ends in dismiss, whose
 * listener fades the window back. animateWindowAlpha is public so ShareActionSheet reuses the same
 * dim and restore.
 */
package com.netease.game.gameacademy.base.utils.actionsheet;

import android.animation.ValueAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;

import java.util.List;

public class ActionSheetUtils {

    /**
     * Animates the window's alpha over 200 ms, writing each frame into the window's layout params:
     * show goes from 1 to 0.5, hide from 0.5 back to 1. A null window does nothing.
     */
    public static void animateWindowAlpha(Window window, boolean show) {
        if (window == null) {
            return;
        }

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(show ? 1f : 0.5f, show ? 0.5f : 1f);
        alphaAnimator.setDuration(200);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                String message = "onAnimationUpdate: " + value;
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = value;
                window.setAttributes(lp);
            }
        });
        alphaAnimator.start();
    }


    /**
     * 底部action sheet弹窗
     */
    public static void showActionSheet(BaseActivity host, @Nullable String title, @NonNull List<ActionItemBean> items){
        Window window = host.getWindow();
        View parent = host.getDataBinding().getRoot();
        View contentView = LayoutInflater.from(App.getAppContext()).inflate(R.layout.base_action_sheet,null);
        // Full-screen and focusable, so the popup's own space area receives taps outside the list
        // and the popup takes key input such as back.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT,true);
        RecyclerView dialogRv = contentView.findViewById(R.id.rv_sheet_message);
        dialogRv.setLayoutManager(new WrapLinearLayoutManager(App.getAppContext()));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(ActionItemBean.class, new ActionItemBinder(popupWindow));
        dialogRv.setAdapter(adapter);

        // 设置触屏点击消失
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        };
        View cancelView = contentView.findViewById(R.id.tv_sheet_cancel);
        cancelView.setOnClickListener(dismissListener);
        View spaceView = contentView.findViewById(R.id.space);
        spaceView.setOnClickListener(dismissListener);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                animateWindowAlpha(window, false);
            }
        });
        // Gives the popup an empty background drawable, and the slide style below animates its
        // entry and exit.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.ActionSheetAnimation);

        //填充动作菜单
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        TextView titleView = popupWindow.getContentView().findViewById(R.id.tv_sheet_title);//标题
        // TextUtils.isEmpty covers both null and "". A null or empty title hides both the title
        // and the divider line, while a title such as "Share" shows both.
        int infovisibility = TextUtils.isEmpty(title)  ? View.GONE : View.VISIBLE;
        titleView.setVisibility(infovisibility);
        View line = popupWindow.getContentView().findViewById(R.id.line);//分隔线
        line.setVisibility(infovisibility);
        titleView.setText(title);

        popupWindow.update();
        // Anchored at the bottom of the activity's root view and raised by
        // BlurBitmapUtil.getBottomOffset(). The dim starts only after the popup is shown.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, BlurBitmapUtil.getBottomOffset());
        animateWindowAlpha(window, true);
    }
}
