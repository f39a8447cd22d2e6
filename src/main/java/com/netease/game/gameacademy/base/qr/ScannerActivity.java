/*
 * Screen for scanning QR codes, built on the scanner base class's callbacks. A scanned http or
 * https link opens in a web view and closes the scanner. Links on the two portal addresses first
 * get a ua=GameAcademy query parameter and open through the publish web view. Any other text is
 * shown in a result dialog, scan failures show an error dialog, and an image picked from the album
 * is passed to decodeInBackground. onCreate places the title bar below a transparent status bar
 * that a tagged colour view paints over.
 */
package com.netease.game.gameacademy.base.qr;

import com.netease.game.gameacademy.base.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.dialog.DialogUtils;
import com.netease.qrcode.AbstractScannerActivity;

import java.util.ArrayList;

public class ScannerActivity extends AbstractScannerActivity {
    private LinearLayout backButton;
    private ConstraintLayout titleBar;
    private int statusBarHeight = 0;

    @Override
    protected void onCameraError() {
        ;
    }

    @Override
    protected void onPermissionDenied() {
        ;
    }

    @Override
    protected void onScanSuccess(@NonNull String s) {

        // startsWith("http") accepts both http and https links; an empty result counts as plain
        // text.
        boolean isUrl = TextUtils.isEmpty(s) ? false : s.startsWith("http");

        if (isUrl) {
            // The staging address is checked with hasOrigin, so a port is allowed but a longer
            // host name is not; the production address must be followed by a slash.
            if (hasOrigin(s, "https://staging.portal.example") || s.startsWith("https://portal.example/")) {
                String newUrl;
                int hash = s.indexOf('#');
                String base = hash >= 0 ? s.substring(0, hash) : s;
                String fragment = hash >= 0 ? s.substring(hash) : "";
                if (TextUtils.isEmpty(Uri.parse(s).getQuery())) {
                    newUrl = TextUtils.concat(base, "?", "ua=GameAcademy", fragment).toString();
                } else {
                    newUrl = TextUtils.concat(base, "&", "ua=GameAcademy", fragment).toString();
                }

                LogUtils.i("newUrl-->" + newUrl);
                RouterUtils.openWebViewWithPublish(newUrl, true, true);
            } else {
                RouterUtils.openWebUrl(s);
            }
            finish();
        } else {
            // Plain text stays on screen in a dialog without finishing the scanner; the dialog's
            // runnable calls stopHandler.
            DialogUtils.createSingleLineDialog(getString(R.string.scan_result), s, getString(R.string.rescan), false, new Runnable() {
                        @Override
                        public void run() {
                            stopHandler();
                        }
                    }
            ).show(getSupportFragmentManager(), "scanner");
        }

    }

    private static boolean hasOrigin(String url, String origin) {
        if (!url.startsWith(origin)) {
            return false;
        }
        int i = origin.length();
        // Skips a colon and the digits after it; a colon with no digits is also accepted.
        if (i < url.length() && url.charAt(i) == ':') {
            i++;
            while (i < url.length() && Character.isDigit(url.charAt(i))) {
                i++;
            }
        }
        return i == url.length() || "/?#".indexOf(url.charAt(i)) >= 0;
    }

    @Override
    protected void onScanFailed() {
        // titleBar is set in onCreate, so this needs the activity to be created; post runs the
        // dialog on the UI thread that owns the view.
        titleBar.post(new Runnable() {
            @Override
            public void run() {
                DialogUtils.createSingleLineDialog(getString(R.string.scan_result), getString(R.string.err_qrcode), getString(R.string.rescan), false, new Runnable() {
                            @Override
                            public void run() {
                                stopHandler();
                            }
                        }
                ).show(getSupportFragmentManager(), "scanner");

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanner;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 16 and RESULT_OK are handled; only the first selected
        // item is decoded, and a missing or empty selection shows a load-failure toast.
        if (resultCode == RESULT_OK && requestCode == 16) {

            ArrayList<BaseMedia> medias = Boxing.getResult(data);
            if (medias != null && !medias.isEmpty()) {
                BaseMedia media = medias.get(0);
                if (media != null) {
                    decodeInBackground(media.getPath());
                }
            } else {
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.boxing_load_image_fail);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backButton = (LinearLayout) findViewById(R.id.qr_title_bar_back);
        titleBar = (ConstraintLayout) findViewById(R.id.qr_title_bar);

        statusBarHeight = BarUtils.getStatusBarHeight();
        // Moves the title bar down by the status bar height, because the decor flags below let
        // content draw under the status bar.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) titleBar.getLayoutParams();
        lp.topMargin = statusBarHeight;
        titleBar.setLayoutParams(lp);

        int statusColor = getResources().getColor(R.color.qr_mask);
        Window window = getWindow();
        // 取消透明状态栏标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = window.getDecorView().getSystemUiVisibility();
        // OR-ing keeps the system UI flags already set while letting the layout extend behind the
        // status bar.
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(flags);
        // 设置状态栏颜色
        window.setStatusBarColor(Color.TRANSPARENT);

        Window window1 = getWindow();
        ViewGroup contentView = (ViewGroup) window1.findViewById(Window.ID_ANDROID_CONTENT);
        // A view with this tag in the content view is reused and made visible; otherwise a new one
        // is created with the status bar's height and the qr_mask colour.
        View statusBarView = contentView.findViewWithTag("TAG_STATUS_BAR");

        if (statusBarView != null) {
            if (statusBarView.getVisibility() == View.GONE) {
                statusBarView.setVisibility(View.VISIBLE);
            }
            statusBarView.setBackgroundColor(statusColor);
        } else {
            Context context = window1.getContext();
            statusBarView = new View(context);
            ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight());
            statusBarView.setLayoutParams(lp1);
            statusBarView.setBackgroundColor(statusColor);
            statusBarView.setTag("TAG_STATUS_BAR");
            contentView.addView(statusBarView);
        }

        findViewById(R.id.tv_select_from_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BitmapUtil.selectFromAlbum(ScannerActivity.this, false);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


}
