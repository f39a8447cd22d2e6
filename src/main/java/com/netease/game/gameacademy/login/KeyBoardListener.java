/*
 * Watches an activity's visible window height to guess when the soft keyboard opens or closes, and
 * reports this to one OnSoftKeyBoardChangeListener. The constructor adds a global layout listener
 * to the decor view, and each layout pass compares the new visible height with lastHeight. Only
 * changes larger than 200 pixels count as keyboard events; smaller changes are ignored and
 * lastHeight is kept.
 */
package com.netease.game.gameacademy.login;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public  class KeyBoardListener {
    private View decorView;
    /**
     * Visible frame height from the last counted event; 0 means no layout pass has been seen yet.
     */
    int lastHeight ;
    private OnSoftKeyBoardChangeListener changeListener;

    public KeyBoardListener(Activity activity) {
        decorView=activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect rect=new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                System.out.println(""+height);

                if (lastHeight== 0) {
                    //刚开始，不用比较，保存当前值，用于下次的比较
                    lastHeight=height;
                    return;
                }
                if (lastHeight==height) {
                    //布局没有变化，直接返回不处理
                    return;
                }
                // Example: lastHeight 1800 and height 1000 gives onKeyboardShown(800). A drop of
                // 150 fires nothing and keeps 1800, so small changes add up against the old value.
                if (lastHeight-height>200) {
                    //布局变小，说明键盘弹出了。
                    if (changeListener!=null) {
                        changeListener.onKeyboardShown(lastHeight-height);
                    }
                    //保存当前值，用于下次的比较
                    lastHeight=height;
                    return;
                }
                // Example: lastHeight 1000 and height 1800 gives onKeyboardHidden(800).
                if (height-lastHeight>200) {
                    //布局变大，说明键盘隐藏了
                    if (changeListener!=null) {
                        changeListener.onKeyboardHidden(height-lastHeight);
                    }
                    //保存当前值，用于下次的比较
                    lastHeight=height;
                }
            }
        });
    }

    /**
     * The listener is attached once the layout listener is already registered, so a layout pass
     * that runs before the field is set fires no callback.
     */
    public static void setSoftKeyBoardChangeListener(Activity activity, OnSoftKeyBoardChangeListener changeListener) {
        KeyBoardListener keyBoardListener=new KeyBoardListener(activity);
        keyBoardListener.changeListener = changeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShown(int i);
        void onKeyboardHidden(int i);
    }

}
