/*
 * Works out where the app keeps its logs, images and downloads, inside a "game_academy" folder
 * under the app's own storage. One lazily created shared instance computes the three paths once
 * and holds them. Each getter creates its folder on demand before returning it, so getImageFile
 * and getApkFile always name a file whose parent directory has been asked to exist.
 */
package com.netease.game.gameacademy.base.utils.file;

import android.os.Environment;

import app.text.TextUtils2;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.R;

import java.io.File;

public class FileManager {
    private static FileManager instance;
    private final String logsDir;
    private final String imagesDir;
    private final String downloadsDir;

    private FileManager() {
        // The base path is picked once: external app storage when media is mounted, else internal
        // files storage. Because the fields are final, a later change in mount state does not move
        // the paths.
        StringBuilder builder = TextUtils2.newStringBuilder(
                Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                        ? App.getAppContext().getApplicationContext().getExternalFilesDir(null).getAbsolutePath()
                        : App.getAppContext().getFilesDir().getAbsolutePath());
        final String folderName = "game_academy";
        final String separator = File.separator;
        final String APP_DIR = TextUtils2.appendTwo(builder, separator, folderName);
        logsDir = TextUtils2.concatThreeToString(APP_DIR, separator, "logs");
        imagesDir = TextUtils2.concatThreeToString(APP_DIR, separator, "images");
        downloadsDir = TextUtils2.concatThreeToString(APP_DIR, separator, "downloads");
    }

    /**
     * The first call builds the instance and every later call returns that same object, so the
     * storage choice made in the constructor sticks for the life of the process.
     */
    public static FileManager getInstance() {
        if (instance == null) {
            instance = new FileManager();
        }
        return instance;
    }

    /**
     * For example, name "abc" gives "<imagesDir>/IMG_abc.jpg". Only the folder is created here,
     * not the file itself.
     */
    public File getImageFile(String name) {
        String path = getImagesDir() + File.separator + "IMG_" + name + ".jpg";
        return new File(path);
    }

    /**
     * The file name comes from the download_apk_name string resource with name filled in, placed
     * in the downloads folder.
     */
    public File getApkFile(String name) {
        return new File(getDownloadsDir(),
                App.getAppContext().getString(R.string.download_apk_name, name));
    }

    public String getDownloadsDir() {
        // The result of mkdirs is ignored (it is also false when the folder already exists), so
        // the path is returned either way.
        new File(downloadsDir).mkdirs();
        return downloadsDir;
    }

    public String getImagesDir() {
        new File(imagesDir).mkdirs();
        return imagesDir;
    }

    public String getLogsDir() {
        new File(logsDir).mkdirs();
        return logsDir;
    }

}
