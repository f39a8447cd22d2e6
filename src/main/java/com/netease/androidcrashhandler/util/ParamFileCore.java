/*
 * Records key/value parameters to param.acparamcfg in the app's files directory and exposes the
 * set left by the previous run. init reads any existing file into mOriParamJson and passes it to
 * AndroidCrashHandler.handCommonCallCack under "oriParamJson". It then deletes the file and
 * recreates it empty. add only enqueues pairs; start launches a worker thread that takes each
 * pair, stores it in mNewParamJson and rewrites the whole file with that object. init must run
 * before the worker writes, since mParamFile stays null until then; pairs added before start wait
 * in the queue.
 */
package com.netease.androidcrashhandler.util;

import android.text.TextUtils;

import com.netease.androidcrashhandler.AndroidCrashHandler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 递增的参数文件
 */
public class ParamFileCore {
    private static final String TAG = "ParamFile";

    // 单例
    private static ParamFileCore sParamFile = null;
    private ParamFileCore() {
    }
    /**
     * Creates the single instance lazily on the first call; the null check is not synchronized.
     */
    static public ParamFileCore getInstance() {
        if (sParamFile == null) {
            sParamFile = new ParamFileCore();
        }
        return sParamFile;
    }

    // 新参数
    private JSONObject mNewParamJson = new JSONObject();

    // 文件
    private File mParamFile = null;

    // 参数队列
    private BlockingDeque<ParamUnit> mParamQueue = new LinkedBlockingDeque<>();

    private boolean mHasInit = false;

    private boolean mHasStart = false;

    // 原参数
    private JSONObject mOriParamJson = null;

    /**
     * Inner class holding one pair; the outer class reads and sets its private fields directly.
     */
    public class ParamUnit {
        private String mKey = null;
        private String mValue = null;
    }

    /**
     * The early return needs all three conditions at once: an empty string, a set file and a
     * missing file. Otherwise writing proceeds, and failures are only logged, never thrown.
     */
    private void write2file(String sDest) {
        if (TextUtils.isEmpty(sDest) && mParamFile != null && !mParamFile.exists()) {
            LogUtils.i("trace","ParamFile [write2file] param error" );
            return;
        }
        BufferedWriter writer = null;
        try {
            // Append mode is false, so each write truncates the file and it holds only the latest
            // snapshot.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(mParamFile, false)));
            writer.write(sDest);

        } catch (FileNotFoundException e) {
            LogUtils.w("trace","ParamFile [write2file] FileNotFoundException e=" + e);

        } catch (IOException e) {
            LogUtils.w("trace","ParamFile [write2file] IOException e=" + e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();

                } catch (IOException e1) {
                    LogUtils.w("trace","ParamFile [write2file] IOException" + e1);
                }
            }
        }
    }

    /**
     * Rejected only when both key and value are empty. add("a", "") is still queued, but the
     * worker drops it because it needs both non-empty.
     */
    public void add(String key, String value) {
        LogUtils.i("trace","ParamFile [add] param key=" + key + ", value=" + value);
        if (TextUtils.isEmpty(key) && TextUtils.isEmpty(value)) {
            LogUtils.w("trace","ParamFile [add] param error" );
            return;
        }
        ParamUnit unit = createParamUnit(key, value);
        mParamQueue.add(unit);
    }

    public ParamUnit createParamUnit(String key, String value) {
        ParamUnit unit = new ParamUnit();
        unit.mKey = key;
        unit.mValue = value;
        return unit;
    }

    /**
     * Returns the live object the worker keeps modifying, not a copy.
     */
    public JSONObject getNewParam() {
        return (mNewParamJson != null) ? mNewParamJson : null;
    }

    public JSONObject getOriParam() {
        return (mOriParamJson != null) ? mOriParamJson : null;
    }

    /**
     * Each first call starts a fresh, empty file. Old values survive only in mOriParamJson, and
     * AndroidCrashHandler must already hold a context.
     */
    public void init() {
        if (!mHasInit) {
            LogUtils.i("trace","ParamFile [init] start" );
            mHasInit = true;
            String sPathDir = AndroidCrashHandler.getInstance().getContext().getFilesDir().getAbsolutePath();
            mParamFile = new File(sPathDir + "/param.acparamcfg");
            if (mParamFile.exists()) {
                LogUtils.i("trace","ParamFile [init] param.acparamcfg exist" );
                mOriParamJson = readParamFile();

                AndroidCrashHandler.getInstance();
                AndroidCrashHandler.handCommonCallCack("oriParamJson", mOriParamJson);

                LogUtils.i("trace","ParamFile [init] mOriParamJson =" + mOriParamJson);

                LogUtils.i("trace","ParamFile [init] delete original param.acparamcfg" );
                // Deleting before recreating keeps the new run's file free of the old keys.
                mParamFile.delete();
            }
            if (!mParamFile.exists()) {
                try {
                    LogUtils.i("trace","ParamFile [init] create param.acparamcfg" );
                    mParamFile.createNewFile();

                } catch (IOException e) {
                    LogUtils.w("trace","ParamFile [init] IOException=" + e);
                    e.printStackTrace();
                }
            }
            if (mParamFile.exists()) {
                LogUtils.i("trace","ParamFile [init] param.acparamcfg create success" );
            }
        } else {
            LogUtils.i("trace","ParamFile [init] already init" );
        }
    }

    /**
     * Lines are joined without separators before parsing. For example, the lines {"a": and "1"}
     * become {"a":"1"}. Returns null if the file is unset, missing, empty or not valid JSON.
     */
    public JSONObject readParamFile() {
        if (mParamFile == null) {
            LogUtils.w("trace","ParamFile [write2file] mParamFile is null" );
            return null;
        }
        if (!mParamFile.exists()) {
            LogUtils.w("trace","ParamFile [write2file] mParamFile is not exists" );
            return null;
        }

        StringBuffer data = new StringBuffer();
        BufferedReader reader = null;
        try {
            LogUtils.w("trace","ParamFile [write2file] mParamFile size =" + mParamFile.length() );
            reader = new BufferedReader(new FileReader(mParamFile));
            String tempString = null;
            while ((tempString = reader.readLine()) != null) {
                LogUtils.w("trace","ParamFile [readParamFile] tempString=" + tempString);
                data.append(tempString);
            }

        } catch (Exception e) {
            LogUtils.w("trace","ParamFile [readParamFile] Exception=" + e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();

                } catch (IOException e) {
                    LogUtils.w("trace","ParamFile [readParamFile] IOException=" + e);
                }
            }
        }
        LogUtils.i("trace","ParamFile [readParamFile] data.toString()=" + data.toString());
        JSONObject param = null;
        if (!TextUtils.isEmpty(data.toString())) {
            try {
                param = new JSONObject(data.toString());
            } catch (JSONException e2) {
                LogUtils.w("trace","ParamFile [readParamFile] JSONException=" + e2);
            }
        }

        return param;
    }

    /**
     * Synchronization plus the flag mean repeated calls start no extra thread. The worker loops
     * forever, blocking in take until a pair arrives.
     */
    public synchronized void start() {
        if (!mHasStart) {
            LogUtils.i("trace","ParamFile [start] start" );
            mHasStart = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            ParamUnit unit = mParamQueue.take();
                            String sKey = unit.mKey;
                            String sVaLue = unit.mValue;
                            LogUtils.i("trace","ParamFile [start] unit key=" + sKey + ", value=" + sVaLue);
                            if (!TextUtils.isEmpty(sKey) && !TextUtils.isEmpty(sVaLue)) {
                                try {
                                    // put replaces an existing key. add("k","1") then add("k","2")
                                    // leaves {"k":"2"}.
                                    mNewParamJson.put(sKey, sVaLue);
                                    write2file(mNewParamJson.toString());

                                } catch (JSONException e) {
                                    LogUtils.w("trace","ParamFile [start] JSONException=" + e);
                                    e.printStackTrace();
                                }
                            }
                            LogUtils.i("trace","ParamFile [start] paramJson=" + mNewParamJson.toString());
                        } catch (InterruptedException e) {
                            LogUtils.w("trace","ParamFile [start] InterruptedException=" + e);
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        } else {
            LogUtils.i("trace","ParamFile [start] already start" );
        }
    }
}
