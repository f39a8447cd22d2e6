/*
 * Base for data-binding activities that sets up the content view, the status bar, a preferred
 * display mode and a container of RxJava subscriptions that is disposed in onDestroy. When
 * onCreate receives saved state, it does not build the page. Instead it looks up the app's
 * launcher activity and restarts the app from it in a cleared task, so init and the binding are
 * skipped on that path. Otherwise it requests the highest refresh-rate mode, inflates getLayoutId
 * into the binding, applies the light status bar unless customStatusBar is set, creates the
 * container and finally calls the subclass init.
 */
package com.netease.live.middleground.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.netease.live.middleground.R;
import com.netease.live.middleground.utils.StatusBarUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Stays null until the normal onCreate path runs, and remains null on the restart path.
     */
    private T mDataBinding;

    private CompositeDisposable compositeDisposable;

    /**
     * Read only once, inside onCreate, so setCustomStatusBar must be called before super.onCreate
     * for it to have any effect.
     */
    private boolean customStatusBar = false;

    public abstract void init();

    /**
     * The container exists only after onCreate has run. Every subscription added here is disposed
     * together in onDestroy.
     */
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        //导航栏颜色也可以正常设置
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // With the status bar transparent, the content laid out beneath it shows through.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public T getDataBinding() {
        return mDataBinding;
    }

    /**
     * Subclasses override this to supply their page layout; the default is a shared base layout.
     */
    public int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // 系统自杀重启
            super.onCreate(null);
            compositeDisposable = new CompositeDisposable();
            LogUtils.i("error launch restart app");
            String pkg = Utils.getApp().getPackageName();
            Objects.requireNonNull(pkg,
                    "Argument 'pkg' of type String (#0 out of 1, zero-based) is marked by @androidx.annotation.NonNull but got null for it");
            Intent intent = null;
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(pkg);
            List<ResolveInfo> info = Utils.getApp().getPackageManager().queryIntentActivities(resolveIntent, 0);
            int N = info.size();
            String className = "";

            if (N != 0) {
                // Takes the first launcher activity whose process name equals the package. If none
                // matches, className ends up as the first entry's name. An empty list leaves it
                // empty, so no restart is attempted.
                for (int i = 0; i < N; i++) {
                    ResolveInfo resolveInfo = info.get(i);
                    if (resolveInfo.activityInfo.processName.equals(pkg)) {
                        className = resolveInfo.activityInfo.name;
                        break;
                    }
                    className = info.get(0).activityInfo.name;
                }
            }

            if (!className.isEmpty()) {
                intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(new ComponentName(pkg, className));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (intent != null) {
                // CLEAR_TASK together with NEW_TASK replaces the existing task, so the app starts
                // over from its launcher activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Utils.getApp().startActivity(intent);
            }
        } else {
            // On API 26 and above, the supported modes are sorted ascending by refresh rate, with
            // ties broken by physical width, and the last one is requested. For example, with 60
            // Hz and 120 Hz modes at the same width, the 120 Hz mode is chosen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                List<Display.Mode> displayModes = Arrays.asList(this.getWindow().getWindowManager().getDefaultDisplay().getSupportedModes());
                Collections.sort(displayModes, new Comparator<Display.Mode>() {
                    @Override
                    public int compare(Display.Mode mode, Display.Mode t1) {
                        int result = Float.compare(mode.getRefreshRate(), t1.getRefreshRate());
                        if (result == 0) {
                            float mode_pixel_count = mode.getPhysicalWidth();
                            float t1_pixel_count = t1.getPhysicalWidth();
                            result = Float.compare(mode_pixel_count, t1_pixel_count);
                        }
                        return result;
                    }
                });
                for (Display.Mode mode : displayModes) {
                    System.out.println("getRefreshRate: " + mode.getRefreshRate());
                }
                WindowManager.LayoutParams lp = this.getWindow().getAttributes();
                lp.preferredDisplayModeId = displayModes.get(displayModes.size() - 1).getModeId();
                this.getWindow().setAttributes(lp);
            }
            super.onCreate(savedInstanceState);
            // 每个页面布局不同，所以在setContentView时就直接对应布局了
            mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
            //亮色状态栏字体，默认亮色
            if (!customStatusBar) {
                StatusBarUtils.statusBarLightMode(this);
            }
            // Created before init, so subclasses can add subscriptions inside init.
            compositeDisposable = new CompositeDisposable();
            init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    public void setCustomStatusBar(boolean customStatusBar) {
        this.customStatusBar = customStatusBar;
    }

    /**
     * Gives dark status bar icons over a full-screen layout. It replaces all earlier system UI
     * flags rather than adding to them.
     */
    public void showCustomStatusBar() {
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
    }
}
