/*
 * Base activity that inflates getLayoutId() through data binding, injects ARouter fields, then
 * calls the subclass's init, so init can use getDataBinding() and injected fields. A global layout
 * listener estimates keyboard visibility from the gap between the root height and the visible
 * window frame. showKeyboard reads that estimate so it never toggles an open keyboard shut. A
 * single no-internet overlay is inflated once and moved into whatever parent showNoInternetView is
 * given.
 */
package com.netease.game.gameacademy.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import aria.apache.commons.net.ftp.FTPReply;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.splash.SplashActivity;
import com.netease.game.gameacademy.base.utils.BitmapUtil;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    private T dataBinding;
    /**
     * Must be set before onCreate reaches its check, either before super.onCreate or inside init.
     * Otherwise BitmapUtil.initCaptureState runs.
     */
    private boolean customStatusBarEnabled = false;
    protected View noInternetView;
    /**
     * Recomputed on every global layout pass and false until the first one.
     */
    boolean keyboardVisible = false;

    public View getNoInternetView() {
        return noInternetView;
    }

    public void hideKeyboard() {
        View currentView = getCurrentFocus();
        // Without a focused view there is no window token, so nothing happens.
        if (currentView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
        }
    }

    public void hideNoInternetView() {
        if (noInternetView != null) {
            noInternetView.setVisibility(View.GONE);
        }
    }

    public void showKeyboard() {
        // toggleSoftInput would hide a keyboard that is already shown, so the flag guard keeps
        // this call from closing it.
        if (!keyboardVisible) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    public void showNoInternetView(@Nullable Runnable r, ViewGroup parent, int statusImageResId, int statusTextResId, int retryButtonTextResId) {
        if (noInternetView == null) {
            // Inflated once with no parent and reused, so later calls only rebind its image, text
            // and button.
            noInternetView = getLayoutInflater().inflate(R.layout.base_custom_no_internet, null);
        }

        TextView retryButton = noInternetView.findViewById(R.id.bt_refresh);
        // The retry button shows only when there is both a nonzero text resource and a runnable.
        // Otherwise it is hidden.
        if (retryButtonTextResId != 0 && r != null) {
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setText(retryButtonTextResId);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (r != null) {
                        r.run();
                    }
                }
            });
        } else {
            retryButton.setVisibility(View.GONE);
        }

        ImageView imageView = noInternetView.findViewById(R.id.status_image);
        imageView.setImageResource(statusImageResId);
        TextView statusText = noInternetView.findViewById(R.id.status_text);
        statusText.setText(statusTextResId);

        noInternetView.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // addView throws if the view still has a parent, so it is detached from the previous one
        // first.
        ViewGroup oldParent = (ViewGroup) noInternetView.getParent();
        if (oldParent != null) {//该view已经有老的父控件
            oldParent.removeView(noInternetView);
        }
        parent.addView(noInternetView, layoutParams);
    }

    public T getDataBinding() {
        return dataBinding;
    }

    /**
     * Subclasses override this to supply their own layout, and T must be that layout's binding
     * class.
     */
    public int getLayoutId() {
        return R.layout.activity_base;
    }

    public abstract void init();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        ARouter.getInstance().inject(this);
        init();
        if (!customStatusBarEnabled) {
            BitmapUtil.initCaptureState(this);
        }
        dataBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                dataBinding.getRoot().getWindowVisibleDisplayFrame(r);
                int screenHeight = dataBinding.getRoot().getRootView().getHeight();
                // For example, a root height of 2340 and a visible frame from 0 to 1500 give 840,
                // which is above 500, so the keyboard counts as visible. The threshold is in raw
                // pixels.
                int heightDifference = screenHeight - (r.bottom - r.top);
                keyboardVisible = heightDifference > 500;
            }
        });
        // Every activity except SplashActivity has its navigation bar colour set here.
        if (!(BaseActivity.this instanceof SplashActivity)) {
            getWindow().setNavigationBarColor(FTPReply.getColor(android.R.color.white));
        }

    }

    public void setCustomStatusBar(boolean enabled) {
        customStatusBarEnabled = enabled;
    }

    public void showCustomStatusBar() {
        // Lets content draw under the status bar and switches the status bar icons to dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
