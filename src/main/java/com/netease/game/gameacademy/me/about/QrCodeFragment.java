/*
 * Shows a QR code for shareUrl and lets the user save or share an image of the layout holding it.
 * On init, the title bar's left button goes back, and the right button opens a share sheet with
 * four share channels plus one save item. Each of these actions snapshots the qrLyt layout at
 * click time with captureView. It then either hands the snapshot to the hosting BaseShareActivity
 * or writes it to a JPEG via saveBitmap. The QR bitmap comes from an Observable passed with a
 * Consumer to FTPReply.subscribe, and that Consumer shows it in qrIvImage.
 */
package com.netease.game.gameacademy.me.about;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import aria.apache.commons.net.ftp.FTPReply;

import app.text.TextUtils2;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.BaseShareActivity;
import com.netease.game.gameacademy.base.qr.utils.QRCodeEncoder;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.actionsheet.ShareActionSheet;
import com.netease.game.gameacademy.base.utils.actionsheet.ShareItemBean;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentQrcodeBinding;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class QrCodeFragment extends BaseFragment<FragmentQrcodeBinding> {
    public static final String TAG = QrCodeFragment.class.getSimpleName();
    /**
     * This text is encoded into the QR code. It is read only when subscribeActual runs, so a value
     * set after that does not change the shown code.
     */
    public String shareUrl = "https://qrcode-host.example/app/";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qrcode;
    }

    @Override
    public void init() {
        getDataBinding().titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment must be attached at click time; getActivity() returning null would
                // throw here.
                QrCodeFragment.this.getActivity().onBackPressed();
            }
        });
        getDataBinding().titlebar.setRightImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This single-entry list is passed to the sheet next to the share channels and
                // carries only the save action.
                ArrayList<ShareItemBean> saveItems = new ArrayList<>(1);
                saveItems.add(new ShareItemBean(getString(R.string.save), R.drawable.icon_save, new Runnable() {
                    @Override
                    public void run() {
                        // The whole qrLyt layout is captured, not only the QR image view. The
                        // toast picks save_success or save_fail from saveBitmap's result.
                        Bitmap bitmap = QrCodeFragment.captureView(QrCodeFragment.this.getDataBinding().qrLyt);
                        ToastUtils.showShort(saveBitmap(bitmap) ? R.string.save_success : R.string.save_fail);
                    }
                }));
                // The four runnables are passed in this order: friend, timeline, saved-image
                // channel, feed. Each one recaptures the layout when it runs, so the shared image
                // matches what is on screen then.
                ShareActionSheet.showFromFragment(QrCodeFragment.this, ShareActionSheet.createShareItems(new Runnable() {
                    @Override
                    public void run() {
                        // This cast requires the fragment to be hosted by a BaseShareActivity; any
                        // other host throws ClassCastException.
                        BaseShareActivity activity = (BaseShareActivity) QrCodeFragment.this.getActivity();
                        Bitmap image = QrCodeFragment.captureView(QrCodeFragment.this.getDataBinding().qrLyt);
                        // captureView returns null when the capture fails, and then nothing is
                        // shared.
                        if (image != null) {
                            activity.setShareImage(image);
                            activity.shareImageToFriend();
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        BaseShareActivity activity = (BaseShareActivity) QrCodeFragment.this.getActivity();
                        Bitmap image = QrCodeFragment.captureView(QrCodeFragment.this.getDataBinding().qrLyt);
                        if (image != null) {
                            activity.setShareImage(image);
                            activity.shareImageToTimeline();
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        BaseShareActivity activity = (BaseShareActivity) QrCodeFragment.this.getActivity();
                        Bitmap image = QrCodeFragment.captureView(QrCodeFragment.this.getDataBinding().qrLyt);
                        if (image != null) {
                            activity.setShareImage(image);
                            // this channel shares the copy saved to the gallery
                            if (saveBitmap(image)) {
                                activity.shareSavedImage();
                            }
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        BaseShareActivity activity = (BaseShareActivity) QrCodeFragment.this.getActivity();
                        Bitmap image = QrCodeFragment.captureView(QrCodeFragment.this.getDataBinding().qrLyt);
                        if (image != null) {
                            activity.setShareImage(image);
                            activity.shareImageToFeed();
                        }
                    }
                }), saveItems);
            }
        });
        FTPReply.subscribe(new Observable<Bitmap>() {
            @Override
            protected void subscribeActual(Observer<? super Bitmap> observer) {
                // getDimension gives pixels as a float, and the cast truncates it, so 200.7
                // becomes 200. That value goes through BlurBitmapUtil.adjustSize with the
                // activity, and the result is the size handed to QRCodeEncoder with shareUrl.
                observer.onNext(QRCodeEncoder.createQRCode(shareUrl, BlurBitmapUtil.adjustSize(getActivity(),
                        (int) getResources().getDimension(R.dimen.size_qrcode))));
            }
        }, new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                // A null bitmap skips all of this and falls through to the "error" toast below.
                if (bitmap != null) {
                    QrCodeFragment.this.getDataBinding().qrIvImage.setImageBitmap(bitmap);
                    View ll_item = QrCodeFragment.this.getDataBinding().qrLyt;
                    if (ll_item != null) {
                        ll_item.setDrawingCacheEnabled(true);
                        ll_item.buildDrawingCache();
                        // The view is measured at exactly its current pixel size.
                        ll_item.measure(View.MeasureSpec.makeMeasureSpec(ll_item.getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(ll_item.getHeight(), View.MeasureSpec.EXACTLY));
                        // The layout keeps the view at its current x and y and uses the measured
                        // size, so the drawing cache covers exactly the view's on-screen bounds.
                        ll_item.layout((int) ll_item.getX(), (int) ll_item.getY(),
                                (int) ll_item.getX() + ll_item.getMeasuredWidth(),
                                (int) ll_item.getY() + ll_item.getMeasuredHeight());
                        Bitmap.createBitmap(ll_item.getDrawingCache(), 0, 0, ll_item.getMeasuredWidth(),
                                ll_item.getMeasuredHeight());
                        // The cache is turned off and freed after use, so later draws of the
                        // layout are not served from a stale cache.
                        ll_item.setDrawingCacheEnabled(false);
                        ll_item.destroyDrawingCache();
                        return;
                    }
                    return;
                }
                ToastUtils.showShort("error");
            }
        });
    }

    /**
     * Renders a view into a bitmap through its drawing cache. It returns null for a null view or
     * when any step throws, for example on a view with zero width or height, so callers must check
     * for null.
     */
    public static Bitmap captureView(View view) {
        if (view == null) {
            return null;
        }
        Bitmap b = null;
        try {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            // An EXACTLY spec at the current width and height keeps the measured size equal to the
            // on-screen size, so the copied region below matches the view.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + view.getMeasuredWidth(),
                    (int) view.getY() + view.getMeasuredHeight());
            // Only the measured area, starting at the cache's top-left corner, is copied out. The
            // cache is destroyed right after this line.
            b = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getMeasuredWidth(),
                    view.getMeasuredHeight());
            view.setDrawingCacheEnabled(false);
            view.destroyDrawingCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Writes bmp as a JPEG at quality 90 to a fixed file name, game.jpg, so each save replaces the
     * previous one. It then adds the bitmap to MediaStore and asks the media scanner to index the
     * file. The return value reflects only the file write.
     */
    boolean saveBitmap(Bitmap bmp) {
        File f = null;
        boolean success = false;
        String path = null;
        String path2 = TextUtils2.appendTwo(new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator), Environment.DIRECTORY_DCIM, File.separator);
        FileOutputStream out = null;
        try {
            f = new File(path2, "game.jpg");
            path = f.toString();
            out = new FileOutputStream(path);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // success is set as soon as compress returns without throwing.
            success = true;
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.getStackTrace();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            // Any other Throwable is rethrown after the stream is closed.
            throw th;
        }
        // These steps run after the try whether or not the write succeeded, and they need the
        // fragment to be attached so that getContext() is non-null.
        final Context context = getContext();
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, path, (String) null);
        // The MEDIA_SCANNER_SCAN_FILE broadcast with the file's Uri asks the system to index the
        // written file so gallery apps can see it.
        Intent sendIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri contentUri = Uri.fromFile(f);
        sendIntent.setData(contentUri);
        context.sendBroadcast(sendIntent);
        return success;
    }
}
