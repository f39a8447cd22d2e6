package com.netease.game.gameacademy.base.web;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.netease.enterprise.platform.baseutils.rx.transform.RxUtils;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.H5Service;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers of the app's web pages: whether a page's host may use the app's bridge calls (login,
 * upload, share), and a local path for a file the user picked.
 */
public class AppWebViewUtils {

    public interface CheckHostListener {
        /** id: the server's answer status. */
        void onResult(boolean valid, int id);
    }

    /** Asks the server whether the host of url is one of the app's authorised pages. */
    public static void checkHost(String url, final CheckHostListener listener) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) {
            listener.onResult(false, -1);
            return;
        }
        HttpUtils.getRetrofit().create(H5Service.class).hostAuthInfo(host).compose(RxUtils.handleResult())
                .subscribe(bean -> listener.onResult(bean.isSuccess(), bean.getStatus()),
                        e -> listener.onResult(false, -1));
    }

    /**
     * A file path for a picked document: file URIs as they are, content URIs copied into the
     * cache under their display name. Null when it can't be read.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = "picked";
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = new File(cursor.getString(0)).getName();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        File out = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return out.getAbsolutePath();
    }
}
