/*
 * Loads compatibility settings from a file through the configured Parser and publishes its
 * "default" section with notifyConfigChange. It keeps a serialized copy beside the file so later
 * runs can skip parsing. The cache holds the source file's lastModified time followed by the
 * parsed map, and it is used only when that time still matches. The constructor runs this once; if
 * the parser, path or file check fails, it logs and publishes nothing.
 */
package com.netease.lava.nertc.compat.info;

import android.os.SystemClock;

import com.netease.lava.api.Trace;
import com.netease.lava.base.util.StringUtils;
import com.netease.lava.nertc.base.device.StreamUtils;
import com.netease.lava.nertc.compat.parser.Parser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

public class FileCompatItem extends CompatItem {
    private static final String TAG = "Compat";

    private final String mFilePath;
    private final Parser mParser;
    /**
     * Names the settings in log messages and also names the cache file "<key>_config" in the
     * source file's folder.
     */
    private final String mInfoKey;

    FileCompatItem(String filePath, CompatInfo config) {
        super(config);
        mFilePath = filePath;
        mParser = config.parser;
        mInfoKey = config.key;
        prepareConfig();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void prepareConfig() {
        if (mParser == null) {
            Trace.e(TAG, "prepare " + mInfoKey + " config error: no parser!");
            return;
        }
        if (StringUtils.isBlank(mFilePath)) {
            Trace.e(TAG, "prepare " + mInfoKey + " config error: file path is blank!");
            return;
        }
        long start = SystemClock.elapsedRealtime();
        File file = new File(mFilePath);
        // These checks run before the cache is read, so a cache file alone never supplies
        // settings.
        if (!file.exists() || !file.isFile() || !file.canRead()) {
            Trace.e(TAG, "prepare " + mInfoKey + " config error: file error!");
            return;
        }
        // If the path has no parent, getParentFile returns null and java.io.File resolves the
        // cache name on its own, relative to the working directory.
        File folder = file.getParentFile();
        File cacheFile = new File(folder, mInfoKey + "_" + "config");
        if (cacheFile.exists() && cacheFile.isFile() && cacheFile.canRead()) {
            ObjectInputStream in = null;
            FileInputStream fileIn = null;
            try {
                fileIn = new FileInputStream(cacheFile);
                in = new ObjectInputStream(fileIn);
                // The timestamp is the first record, so this read order must match the writes of
                // writeLong then writeObject below.
                long date = in.readLong();
                // The cache is only used while it matches the source file's modification time
                if (file.lastModified() == date) {
                    // The cache stores the parser's whole map, so the settings are taken from its
                    // "default" section, just as on the parse path.
                    Map<String, Map<String, Object>> c =
                            (Map<String, Map<String, Object>>) in.readObject();
                    if (c != null) {
                        Map<String, Object> configs = c.get("default");
                        if (configs != null) {
                            notifyConfigChange(configs, false);
                        }
                    }
                    Trace.i(
                            TAG,
                            "prepare "
                                    + mInfoKey
                                    + " config from cache used "
                                    + (SystemClock.elapsedRealtime() - start)
                                    + " ms");
                    // Returns only on a timestamp match; a stale cache falls through, and the
                    // streams are closed first, to reparse and rewrite it.
                    return;
                }
            } catch (IOException | ClassNotFoundException e) {
                // An unreadable or corrupt cache is deleted, then the code falls through to parse
                // the source file again.
                cacheFile.delete();
                Trace.e(
                        TAG,
                        "prepare "
                                + mInfoKey
                                + " config from cache error: exception "
                                + e.getMessage());
            } finally {
                // Both streams are closed because the ObjectInputStream constructor can throw
                // after fileIn has been opened.
                StreamUtils.closeQuietly(in);
                StreamUtils.closeQuietly(fileIn);
            }
        }
        Map<String, Object> configs;
        ObjectOutputStream out = null;
        try {
            configs = mParser.parse(mFilePath);
            if (configs != null) {
                // Only the "default" section is published, but the full parsed map is what gets
                // cached.
                Map<String, Object> config = (Map<String, Object>) configs.get("default");
                if (config != null) {
                    notifyConfigChange(config, false);
                }
            }
            // The old cache is removed before rewriting, and the write still happens when configs
            // is null, because writeObject stores a null.
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
            out = new ObjectOutputStream(new FileOutputStream(cacheFile));
            // The current modification time is written first, so the next run can check that the
            // cache is still fresh.
            out.writeLong(file.lastModified());
            out.writeObject(configs);
            out.flush();
            Trace.i(
                    TAG,
                    "prepare "
                            + mInfoKey
                            + " config from file used "
                            + (SystemClock.elapsedRealtime() - start)
                            + " ms");
        } catch (IOException e) {
            // An IOException from the write still leaves any settings already published by the
            // parse step in effect.
            Trace.e(TAG, "prepare " + mInfoKey + " config from file error: " + e.getMessage());
        } finally {
            // Closing the ObjectOutputStream also closes the FileOutputStream it wraps.
            StreamUtils.closeQuietly(out);
        }
    }
}
