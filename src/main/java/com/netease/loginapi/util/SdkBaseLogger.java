/*
 * Stores JSON log records on disk and uploads them in batches, using two worker threads and a
 * timer. writeLog puts records on a write queue, and a LogWriter thread appends each one to a log
 * file as a Base64 line. When the file grows past the size cap, or a flush command arrives, the
 * writer moves the whole file's text onto an upload queue and deletes the file. A LogUploader
 * thread decodes each batch and POSTs it. A failed batch goes to a separate failure file, which is
 * sent again after the next successful upload. start launches both threads and the periodic flush,
 * and stop sends each thread a stop marker.
 */
package com.netease.loginapi.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.SDKManager;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.Reserved;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.library.vo.PLogInfo;
import com.netease.loginapi.library.vo.SdkConfig;
import com.netease.urs.android.http.HttpMethod;
import com.netease.urs.android.http.entity.JsonEntity;
import com.netease.urs.android.http.entity.StringEntity;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class SdkBaseLogger implements Reserved{
    /**
     * Separates encoded records both in the log file and inside upload batches. uploadLogs splits
     * on it, so an encoded record must never contain it.
     */
    private static final String LOG_SEPARATOR = "\r\n";
    private static final String LOG_CHARSET="UTF-8";
    /**
     * NO_WRAP keeps Base64 output free of line breaks, so a single record can never be split by
     * the separator.
     */
    private static final int BASE64_FLAG=Base64.NO_WRAP;
    public static final String SUBMIT_LOG_URL = "https://factor.reg.example/customers/access";
    /**
     * Command sentinels are compared by identity in LogWriter, so an ordinary empty JSONObject
     * passed to writeLog is never taken for a command.
     */
    private static final JSONObject CMD_STOP_WRITE=new JSONObject();
    private static final JSONObject CMD_FLUSH=new JSONObject();

    private final Context mContext;
    private final BlockingQueue<JSONObject> mWriteQueue=new LinkedBlockingDeque<JSONObject>();
    private final BlockingQueue<String> mUploadLogQueue=new LinkedBlockingDeque<String>();
    private File mLogFile;
    /**
     * Byte cap on the log file. It starts at five kilobytes as computed by Capacity, and
     * applyConfig replaces it.
     */
    private int mMaxLogSize=(int)Capacity.KB.toBytes(5);
    /**
     * Delay between timed flushes: 10 minutes, which is 600000 ms.
     */
    private final int mMinFlushInterval=(int) TimeUnit.MINUTES.toMillis(10);

    /**
     * Volatile because flush reads it on the Timer thread while start and stop change it on caller
     * threads.
     */
    private volatile boolean mRunning=false;
    /**
     * Replaced after every cancel, because a cancelled java.util.Timer rejects any new schedule
     * call.
     */
    private Timer mTimer=new Timer();
    SdkBaseLoggerAdapter loggerAdapter;
    protected NEConfig mConfig;

    public SdkBaseLogger(Context context, SdkBaseLoggerAdapter adapter, String pdt) {
        mContext=context;
        loggerAdapter=adapter;
        mConfig= URSdk.getConfig(pdt);
    }

    /**
     * The first record in an empty file is written without a separator, and later records are
     * prefixed with one, so the file never begins with a blank line. Any exception is swallowed
     * and that record is lost.
     */
    private void appendToLogFile(File file,JSONObject logObj){
        try
        {
            long size=file.length();
            String content=size>0?getLog4Append(logObj.toString()):base64Encode(logObj.toString());
            Files.append(file,content);
        }
        catch (Exception e){
        }
    }

    private String base64Encode(String text) throws UnsupportedEncodingException {
        return Base64.encodeToString(text.getBytes(LOG_CHARSET),BASE64_FLAG);
    }

    /**
     * Installing a fresh Timer also makes the `timer == mTimer` check in a running flush task
     * fail, which ends the self-rescheduling chain.
     */
    private synchronized void cancelTimer(){
        if(mTimer!=null){
            mTimer.cancel();
            mTimer.purge();
            mTimer=new Timer();
        }
    }

    //停止标记，放入上传队列
    private String getCMDStopSubmit(){
        // LogUploader matches this marker with equals against a string rebuilt here on each call,
        // so the text must be built the same way every time.
        return new StringBuilder(LOG_SEPARATOR).append(SdkErrorTraceLogger.class.getName()).append(-486816952).append("CMD_STOP ").append(LOG_SEPARATOR).toString();
    }

    private File getFailureLogFile(){
        return new File(Files.Local.getLogDir(mContext),"_failupload_errortrace_log.txt");
    }

    private String getLog4Append(String logStr) throws UnsupportedEncodingException {
        return new StringBuilder(LOG_SEPARATOR)
                .append(base64Encode(logStr)).toString();
    }

    /**
     * When Files.ensureExist reports false for the cached file, the reference is dropped and a new
     * File with the fixed log name is created in the log directory.
     */
    private File getLogFile(){
        if(!Files.ensureExist(mLogFile)){
            mLogFile=null;
        }
        if(mLogFile==null){
            mLogFile=new File(Files.Local.getLogDir(mContext),"_urs_errortrace.log");
        }
        return mLogFile;
    }

    /**
     * 应用日志配置：更新日志文件上限，并根据日志级别重新安排定时提交
     */
    public synchronized void applyConfig(SdkConfig config) {
        // A null config leaves both the size cap and the timer unchanged.
        if(config==null){
            return;
        }
        try{
            mMaxLogSize=(int)Capacity.KB.toBytes(config.getLogSize());
            int logLevel = config.logLevel;
            Trace.p(this.getClass(),"Apply Log Config, size:%s, loglevel %s",config.logSize, config.logLevel);
            // The timer is cancelled first, so a positive level leaves exactly one fresh flush
            // chain running. A level of zero or below instead queues one last flush and schedules
            // nothing more.
            cancelTimer();
            if (logLevel > 0) {
                scheduleFlush();
            } else {
                Trace.p(this.getClass(), "日志被关闭");
                flush();
            }
        }
        catch (Exception e){
            // Config errors are reported through the error-trace logger with code -51 rather than
            // thrown.
            String traceText = Trace.simpleStackTrace(e);
            SdkErrorTraceLogger.log(getClass(), -51, traceText);
        }
    }

    /**
     * The flush command joins the same queue as the records, so every record queued before it is
     * included in the batch it submits.
     */
    public void flush() {
        if(mRunning) {
            mWriteQueue.offer(CMD_FLUSH);
        }
    }
    public void start(){
        // mRunning is set only after both threads and the timer have started.
        if(!mRunning){
            new Thread(new LogWriter()).start();
            new Thread(new LogUploader()).start();
            scheduleFlush();
            mRunning=true;
        }
    }
    public void stop(){
        if(mRunning){
            // Stop markers queue behind pending items, so each thread first finishes the work
            // queued before them. Records written after stop stay queued until the next start.
            mWriteQueue.offer(CMD_STOP_WRITE);
            mUploadLogQueue.offer(getCMDStopSubmit());
            cancelTimer();
            mRunning=false;
        }
    }
    /**
     * Schedules a one-shot task. After flushing, the task schedules the next one only if mTimer is
     * still the Timer it ran on. Both this method and cancelTimer lock the logger, so the check
     * cannot race a cancel.
     */
    private synchronized void scheduleFlush() {
        final Timer timer = mTimer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Trace.p(this.getClass(),"定时提交日志");
                flush();
                synchronized (SdkBaseLogger.this) {
                    if (timer == mTimer) {
                        scheduleFlush();
                    }
                }
            }
        }, mMinFlushInterval);
    }
    /**
     * TextUtils.isEmpty is true for both null and empty text, and in that case the file is kept
     * and nothing is queued. Each file passed here is written only by the thread that calls this,
     * so no record can be added between the read and the delete.
     */
    private void submitAndReset(File file){
        String logContent=Files.readText(file);
        if(!TextUtils.isEmpty(logContent)){
            mUploadLogQueue.offer(logContent);
            Files.delete(file);
        }
    }
    private class LogWriter implements Runnable{
        @Override
        public void run() {
            Trace.p(this.getClass(),"LogWriter start");
            while (true) {
                try {
                    JSONObject log = mWriteQueue.take();
                    try {
                        if (log == null || log == CMD_STOP_WRITE) {
                            break;
                        }
                        // The size check runs after the append, so a file can exceed the cap by up
                        // to one record before it is submitted.
                        File logFile = getLogFile();
                        if (log == CMD_FLUSH) {
                            Trace.p(SdkErrorTraceLogger.class, "强制提交日志");
                            submitAndReset(logFile);
                        } else{
                            appendToLogFile(logFile, log);
                            if (logFile.length() > mMaxLogSize) {
                                Trace.p(SdkErrorTraceLogger.class, "日志达到上限，提交：%s", logFile.length());
                                submitAndReset(logFile);
                            }
                        }
                    }
                    catch(Exception e){
                        //保护写入过程异常
                    }
                }
                catch (InterruptedException e) {
                    break;
                }
            }
            Trace.p(SdkErrorTraceLogger.class,"LogWriter stop");
        }
    }

    private class LogUploader implements Runnable{
        @Override
        public void run() {
            Trace.p(SdkErrorTraceLogger.class, "LogUploader start:%s", Thread.currentThread().getId());
            while(true) {
                try {
                    String logContent = mUploadLogQueue.take();
                    // The stop marker is recognised by string equality, not identity.
                    if (logContent == null || logContent.equals(getCMDStopSubmit())) {
                        break;
                    }
                    try {
                        uploadLogs(logContent);
                        // The earlier failure file is queued again only after an upload succeeds,
                        // so retries wait until the server accepts a batch.
                        submitPreviousFailure();
                    } catch (Exception e) {
                        saveFailedUpload(logContent, e);
                    }
                } catch (InterruptedException e) {
                    break;
                }
            }
            Trace.p(SdkErrorTraceLogger.class,"LogUploader stop");
        }
        private void uploadLogs(String logContent) throws IOException {
            // For example, the text "A\r\nB" becomes two encoded records, and each is decoded to
            // UTF-8 JSON. A line that fails to decode is skipped, so a batch made only of bad
            // lines is still posted as an empty array.
            String[] logLines = logContent.split(LOG_SEPARATOR);
            JSONArray logJsons = new JSONArray();
            for (String line : logLines)
                try {
                    byte[] bytes= Base64.decode(line,BASE64_FLAG);
                    String utfString=new String(bytes,LOG_CHARSET);
                    logJsons.put(new JSONObject(utfString));
                } catch (Exception e1) {
                    //执行跳过操作，防止因为某条日志异常导致整个提交失败
                }
            PLogInfo logInfo = new PLogInfo(mContext,logJsons,useAESEncrpt(),"errorTraceLog", mConfig.getProduct());
            StringEntity entity = new JsonEntity(logInfo);
            entity.enableCompress(new GZipCompress());
            Trace.p(SdkErrorTraceLogger.class, "准备提交%s条日志", logJsons.length());
            URSJsonResponse response = (URSJsonResponse) URSHttp.sync().want(URSJsonResponse.class).read(HttpMethod.POST, SUBMIT_LOG_URL, entity);
            Trace.p(SdkErrorTraceLogger.class, "日志提交结果:[%s]%s", response.getCode(), response.getMessage());
            int code = response.getCode();
            // Any response code other than 201 is thrown, which sends the batch to
            // saveFailedUpload.
            if (code != 201) {
                throw URSException.ofBisuness(response.getCode(), response.getMessage());
            }

        }

        /**
         * Builds a record with code -50 and the stack trace, using the config of any SDKManager
         * instance. It then appends the batch plus that encoded record to the failure file. For
         * example, batch "A\r\nB" with failure record F is stored as "A\r\nB\r\nF". If makeJsonLog
         * returns null, or the file cannot be ensured, the batch is dropped.
         */
        private void saveFailedUpload(String uploadLogs, Exception e) {
            Trace.p(SdkErrorTraceLogger.class, "保存提交失败信息:%s", e.getMessage());
            NEConfig cfg= SDKManager.getAnyInstance().getConfig();
            SdkErrorTraceInfo logInfo = new SdkErrorTraceInfo(cfg);
            logInfo.setFunction("UPLOAD_LOG_FAIL");
            logInfo.setErrorCode(String.valueOf(-50));
            logInfo.setMsg(Trace.simpleStackTrace(e));

            JSONObject log = logInfo.makeJsonLog();
            if (log != null) {
                try {
                    String logStr = uploadLogs + getLog4Append(log.toString());
                    File failUploadLogFile = getFailureLogFile();
                    if (Files.ensureExist(failUploadLogFile)) {
                        Trace.p(SdkErrorTraceLogger.class, "Write fail log\n%s",failUploadLogFile);
                        Files.append(failUploadLogFile, failUploadLogFile.length() > 0 ? LOG_SEPARATOR + logStr : logStr);
                    }
                } catch (Exception e1) {
                    //保护保存失败信息过程异常
                }
            }
        }

        /**
         * The failure file's text is queued as one new batch and the file is deleted. If that
         * batch fails again, it is written back with one more failure record appended.
         */
        private void submitPreviousFailure() {
            File ple = getFailureLogFile();
            if (ple.isFile()) {
                Trace.p(SdkErrorTraceLogger.class, "提交上次提交失败的日志");
                submitAndReset(ple);
            }
        }
    }
    /**
     * 将一条日志放入写入队列
     */
    protected void writeLog(JSONObject logObj) {
        // Records are queued even when the logger is not running, and the writer takes them once
        // start runs.
        if(logObj!=null){
            mWriteQueue.offer(logObj);
        }
    }

    /**
     * 子类可以控制是否走AES加密
     */
    protected boolean useAESEncrpt(){
        // The returned flag is passed into PLogInfo for every uploaded batch.
        return false;
    }

    public interface SdkBaseLoggerAdapter {
    }
}
