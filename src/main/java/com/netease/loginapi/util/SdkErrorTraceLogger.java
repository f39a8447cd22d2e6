/*
 * Keeps one error-trace logger per product in a static map, and turns on the AES flag for its
 * uploads. initAndStart creates the product's logger if it is missing and starts it. The static
 * log methods build an SdkErrorTraceInfo and route it to the logger registered for the config's
 * product.
 */
package com.netease.loginapi.util;

import android.content.Context;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.SDKManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * error trace log
 */

public class SdkErrorTraceLogger extends SdkBaseLogger {


    private static final String LOG_FILE = "_urs_errortrace.log";
    private static final String UPLOAD_FAIL_FILE = "_failupload_errortrace_log.txt";
    //按product值保存各自的日志实例
    private static final Map<String,SdkErrorTraceLogger> loggers = new HashMap<String, SdkErrorTraceLogger>();

    /**
     * Returns null for a product never passed to initAndStart. The static log methods dereference
     * this result, so initAndStart must run first.
     */
    public static SdkErrorTraceLogger INSTANCE(String pdt) {
        return loggers.get(pdt);
    }
    public static void initAndStart(Context context,String pdt){
        SdkErrorTraceLogger logger=loggers.get(pdt);
        if(logger==null){
            logger = new SdkErrorTraceLogger(context,pdt);
            loggers.put(pdt,logger);
        }
        // Runs even for an existing logger; start does nothing while that logger is already
        // running.
        logger.start();
    }

    public static class SdkErrorTraceLoggerAdapter implements SdkBaseLoggerAdapter {
    }

    public SdkErrorTraceLogger(Context context,String pdt) {
        super(context,new SdkErrorTraceLoggerAdapter(),pdt);
    }

    public void log(SdkErrorTraceInfo logInfo) {
        if(logInfo==null){
            return;
        }
        try {
            // A null record from makeJsonLog is dropped by writeLog. Every Throwable is caught, so
            // logging never propagates an error to the caller.
            JSONObject log = logInfo.makeJsonLog();
            writeLog(log);
        } catch (Throwable e) {
            //一切保护操作，防止因日志操作导致程序异常
            this.getClass().getSimpleName();
            e.getMessage();
        }
    }

    public static void log(Class<?> tag, int code, String msg){
        log(tag.getSimpleName(), code, msg);
    }

    public static void log(String tag, int code, String msg) {
        // The config comes from any SDKManager instance, and its product chooses which logger
        // receives the record.
        log(SDKManager.getAnyInstance().getConfig(), tag, code, msg);
    }

    public static void log(NEConfig cfg,String tag,int code,String msg){
        //记录错误日志
        SdkErrorTraceInfo logInfo = new SdkErrorTraceInfo(cfg);
        logInfo.setFunction(tag);
        logInfo.setErrorCode(String.valueOf(code));
        logInfo.setMsg(msg);
        INSTANCE(cfg.getProduct()).log(logInfo);
    }

    @Override
    protected boolean useAESEncrpt() {
        // The flag is passed into PLogInfo for each batch this logger uploads.
        return true;
    }
}
