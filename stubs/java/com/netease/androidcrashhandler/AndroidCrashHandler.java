package com.netease.androidcrashhandler;

import android.content.Context;

import com.netease.androidcrashhandler.util.LogUtils;
import com.netease.androidcrashhandler.util.ParamFileCore;

import org.json.JSONObject;

/** Stand-in for the crash/ANR reporter (vendor SDK and crash server, not here): nothing is sent, reports are kept in MyPostEntity. */
public class AndroidCrashHandler {
    private static final AndroidCrashHandler instance = new AndroidCrashHandler();
    private Context context;
    private MyCrashCallBack crashCallBack;

    public static AndroidCrashHandler getInstance() {
        return instance;
    }

    /** Starts the param file (the previous run's params are handed on first) and the ANR watch. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        ParamFileCore.getInstance().init();
        ParamFileCore.getInstance().start();
        ANRMonitor.getInstance().init(this.context);
        ANRMonitor.getInstance().anrFileOberver();
    }

    public Context getContext() {
        return context;
    }

    public MyNetworkUtils getNetworkUtils() {
        return MyNetworkUtils.getInstance();
    }

    public MyCrashCallBack getCrashCallBack() {
        return crashCallBack;
    }

    /** The previous run's params, read back from the param file, go with the next report. */
    public static void handCommonCallCack(String key, JSONObject value) {
        LogUtils.i("trace", "AndroidCrashHandler [handCommonCallCack] " + key + "=" + value);
        if (value != null) {
            MyNetworkUtils.getInstance().getDefaultPostEntity().setParam(key, value.toString());
        }
    }
}
