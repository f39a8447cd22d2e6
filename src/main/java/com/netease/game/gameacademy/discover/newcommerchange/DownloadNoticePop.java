/*
 * Shows a wrap-content popup built from pop_homework_notice above a given view and closes it by
 * itself three seconds later. The constructor inflates and measures the content once so
 * showAboveView can use its size for the offsets. Each showing starts a timer, and the overridden
 * dismiss disposes it, so closing early or showing again cancels the pending auto-close.
 */
package com.netease.game.gameacademy.discover.newcommerchange;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.PopHomeworkNoticeBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

class DownloadNoticePop extends PopupWindow {
    private final View contentView;

    private Disposable dismissTimer;
    DownloadNoticePop() {
        PopHomeworkNoticeBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(App.getAppContext()),
                R.layout.pop_homework_notice, null, false);
        contentView = dataBinding.getRoot();
        contentView.measure(-2, -2);
        setContentView(contentView);
        setWidth(-2);
        setHeight(-2);
    }

    public void showAboveView(View view, int xOff) {
        if (isShowing()) {
            dismiss();
        }
        view.measure(-2, -2);
        int width = view.getMeasuredWidth();
        int hei = view.getMeasuredHeight();
        //在anchor上方显示，与anchor水平居中
        int xOffset = (width -  contentView.getMeasuredWidth() )/2;
        // showAsDropDown puts the popup below the anchor, so lifting it by popup height plus
        // anchor height puts its bottom on the anchor's top. xOff is added to this vertical value:
        // popup 60, anchor 40 and xOff -36 give -136, a 36 px gap.
        showAsDropDown(view, xOffset, -(contentView.getMeasuredHeight() + hei) + xOff, Gravity.START);

        // Delivered on the main thread because dismiss changes the window.
        dismissTimer = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        dismiss();
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissTimer != null) {
            dismissTimer.dispose();
        }
    }
}
