/*
 * Collects formatted log lines in a blocking queue that one background writer thread drains,
 * encrypting lines with the configured id and key and appending them to a local log file. The
 * file's content is handed to an inner uploader in three cases: it reaches maxLogSize, a
 * main-looper timer calls flush(), or config turns logging off. The uploader posts it as
 * gzip-compressed JSON on its own thread, and the file is then deleted. Content whose upload fails
 * with a recognized error goes to a separate, size-capped fail file, which is retried after the
 * next successful upload. Instances come from of(), the writer thread starts on the first accepted
 * line, and control markers share the queue so stop, flush and config changes stay ordered with
 * earlier lines.
 */
package com.netease.loginapi.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.text.TextUtils2;

import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.annotation.Logout;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.library.URSBaseResponse;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.library.vo.PLogUpload;
import com.netease.loginapi.library.vo.SdkConfig;
import com.netease.urs.android.http.HttpMethod;
import com.netease.urs.android.http.entity.JsonEntity;
import com.netease.urs.android.http.entity.StringEntity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@Logout(0)
@Deprecated
public class LogDump implements Runnable {
    /**
     * Message id for the flush timer on the main-looper handler; it comes from the class name's
     * hash, so resetFlushTimer() and stop() can cancel pending timers by this id.
     */
    private final static int flushMessageWhat = LogDump.class.getCanonicalName().hashCode();
    // Queue markers that tell the writer thread to stop, flush or re-check after a config change
    private final static String stopMarker = TextUtils2.newStringBuilder("\r\n").append(LogDump.class.getName()).append(LogDump.class.getName().hashCode()).append("\r\n").toString();
    private final static String flushMarker = TextUtils2.newStringBuilder("\r\n").append(LogDump.class.getName()).append(LogDump.class.getName().hashCode()).append("_flush_\r\n").toString();
    private final static String applyConfigMarker = TextUtils2.newStringBuilder("\r\n").append(LogDump.class.getName()).append(LogDump.class.getName().hashCode()).append("_applyconfig_\r\n").toString();
    /**
     * Shared logger returned by of(); stop() clears it.
     */
    private static LogDump instance;
    /**
     * Unbounded queue between the calling threads and the writer thread in run(); lines and
     * markers are consumed in the order they were offered.
     */
    private BlockingQueue<String> logQueue = new LinkedBlockingQueue<String>();
    private File logFile;
    private Context context;
    private int maxLogSize;
    private NEConfig config;
    /**
     * Highest numeric level dump() accepts; 0 or below turns logging off. The default 2 admits
     * only e() calls, since w, i and d use 3, 4 and 5.
     */
    private int logLevel = 2;
    /**
     * Filled from config on first use by encodeLine() and reused after that; a null read is tried
     * again on the next line.
     */
    private String cachedId;
    private String cachedKey;
    private TestCondition testCondition;
    /**
     * Set from SdkConfig.isHttps and combined with NEConfig.isUseHTTPS() in LogUploader to pick
     * the URL scheme.
     */
    private boolean useHttpsFlag = true;
    private LogUploader uploader = new LogUploader();

    /**
     * Gates the debug-only setters setProperties() and setTestCondition() and the properties-file
     * read in the constructor.
     */
    private static boolean sdkDebug = NEConfig.SDK_DEBUG;
    private SyncTextFile uploadFile;
    /**
     * Assigns maxLogSize (5 KB as converted by Capacity) inside this initializer and sets the
     * fail-file cap to twice that; applyConfig() later changes maxLogSize but leaves this cap
     * alone.
     */
    private int flushThreshold = (int) ((maxLogSize = (int) Capacity.KB.toBytes(5.0F)) * 2.0F);
    /**
     * Milliseconds between timer-driven flushes; 10 minutes unless debug properties override it.
     */
    private int timerInterval;

    /**
     * Runs on the main thread but only queues a flush marker, so the upload itself still starts
     * from the writer thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == flushMessageWhat) {
                Trace.p(LogDump.class, "timer drive flush");
                flush();
            }
            return true;
        }
    });

    /**
     * True from start() until run() exits; enqueue() starts a new writer whenever it is false.
     */
    private AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Returns null only when no context is set; a failure to create the file on disk is logged and
     * the File is still returned.
     */
    private File createLogFile() {
        if (context == null) {
            return null;
        }
        File file = new File(Files.Local.getLogDir(context), "_log.txt");
        try {
            Files.ensureExist(file);
        } catch (Exception e) {
            Trace.pStack(getClass(), e);
        }
        return file;
    }

    /**
     * Keeps only the application context, so this long-lived instance holds no shorter-lived
     * component.
     */
    private LogDump(Context context, final String appId) {
        this.context = context = null == context ? null : context.getApplicationContext();
        timerInterval = (int) TimeUnit.MINUTES.toMillis(10);
        SdkConfig config = (SdkConfig) Files.Local.readCache(context, "local_config", SdkConfig.class);
        if (null != config) {
            Trace.p(getClass(), "Config Read:%s", config);
            applyConfig(config);
        }
        // Debug builds read level, size and interval overrides from nelsdk.cfg on external storage
        // when that file exists; otherwise Property is given null. The fallback level 4 admits e,
        // w and i.
        if (sdkDebug) {
            try {
                File propertiesFile = null;
                if (NEConfig.SDK_DEBUG) {
                    File sdcard = Environment.getExternalStorageDirectory();
                    File externalFile = new File(sdcard, "nelsdk.cfg");
                    if (externalFile.exists() && externalFile.isFile()) {
                        propertiesFile = externalFile;
                    }
                }
                Property properties = new Property(propertiesFile);
                logLevel = properties.getInt("log.level", 4);
                // log.maxsize is taken as KB and log.interval as seconds, the units
                // setProperties() converts from.
                setProperties(properties.getInt("log.maxsize", maxLogSize),
                        properties.getInt("log.interval", timerInterval));
                Trace.p(getClass(), "Read from properties, set max size %skb, interval %ss", maxLogSize / 1024, TimeUnit.MILLISECONDS.toSeconds(timerInterval));
            } catch (IOException ignored) {
            }
        }
        // formatLine() and encodeLine() read the user name, id and key from this config.
        this.config = URSdk.getConfig(appId);
    }

    /**
     * Returns false and drops the line when there is no context, no network, no log file or a null
     * line. The writer is started before the level check, so with logLevel 0 the thread still runs
     * while the line is discarded and true is returned.
     */
    private boolean enqueue(String text) {
        Trace.p(getClass(), text);
        if (this.context == null) {
            Trace.p(getClass(), "Context not set");
            return false;
        }
        if (!Devices.isNetworkAvailable(context)) {
            Trace.p(getClass(), "无网络，日志不记录");
            return false;
        }
        if (!this.isRunning()) {
            this.start();
        }
        if (this.logLevel == 0) return true;
        // Created lazily on the first line that gets this far and reused afterwards.
        if (this.logFile == null) {
            if ((this.logFile = this.createLogFile()) == null) {
                Trace.p(getClass(), "无法创建日志文件");
                return false;
            }
        }
        if (text == null) return false;
        try {
            return logQueue.offer(text);
        } catch (Exception e) {
            Trace.pStack(getClass(), e);
            return false;
        }
    }

    /**
     * Builds one record as time|level|tag|user name|content plus a newline, with an empty user
     * name left as a blank field. A new SimpleDateFormat is made per call because this runs on
     * caller threads and on the uploader thread.
     */
    private String formatLine(String level, String tag, String content) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
        return String.format("%s|%s|%s|%s|%s\n", time, level, tag,
        		TextUtils.isEmpty(config.getUserName())?"":config.getUserName(),
                content);
    }

    /**
     * With syncUpload the record becomes '#' + id + '|' + its AES ciphertext under the config key.
     * A failed id/key check or a failed encryption returns null, and run() then skips the line.
     * The result is joined after a newline so records stay apart in the file.
     */
    private String encodeLine(String line, boolean syncUpload) {
        if (syncUpload) {
            String id = cachedId != null ? cachedId : (cachedId = config.getId());
            String key = cachedKey != null ? cachedKey : (cachedKey = config.getKey());
            try {
                if (SdkUtils.validateIdAndKey(id, key)) {
                    line = "#" + id + "|" + AESUtil.encrypt(line, key);
                } else {
                    Trace.p(LogDump.class, "Sdk not init");
                    line = null;
                }
            } catch (Exception ignored) {
                line = null;
            }
            if (null == line) return null;
        }
        return TextUtils2.concatTwo("\n", line);
    }

    /**
     * Ensures the fail file exists on every call but wraps it in a SyncTextFile only once; returns
     * null if the file cannot be ensured.
     */
    private SyncTextFile openFailFile() {
        File file = new File(Files.Local.getLogDir(this.context), "_fu_log_file.txt");
        try {
            Files.ensureExist(file);
            if (this.uploadFile == null) {
                this.uploadFile = new SyncTextFile(file);
            }
            return this.uploadFile;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The arguments are used only when no instance exists; later calls return the existing logger
     * whatever context or appId they pass.
     */
    public static LogDump of(Context context, String appId) {
        LogDump ins = instance;
        if (ins == null) {
            ins = new LogDump(context, appId);
            instance = ins;
        }
        return instance = ins;
    }


    /**
     * Fail files under 10 bytes are not sent. On success the file is emptied. On failure the
     * returned content goes back through dump() at level 2, so it re-enters the main log, and the
     * file is emptied once the main log has taken it.
     */
    private void uploadFailFile() {
        final SyncTextFile failFile = openFailFile();
        if (failFile.getFileLength() < 10) {
            Trace.p(getClass(), "错误日志无内容，放弃发送");
            return;
        }
        final String text = failFile.readText();
        Trace.p(getClass(), "准备发送错误日志，长度为:%s", text == null ? 0 : text.length());
        uploader.upload(text, new OnLogUploadListener() {
            @Override
            public void onSuccess() {
                failFile.writeText("", false);
                Trace.p(LogDump.class, "错误日志发送成功");
            }

            @Override
            public void onFail(String newContent, Exception e) {
                // dump() returns 1 only when the line was queued; on 0 or -1 the fail file keeps
                // its content for a later attempt.
                if (dump(2, getClass().getSimpleName(), newContent) == 1) {
                    failFile.writeText("", false);
                }
            }
        });
    }

    /**
     * Each call pushes the next timer flush a full interval away, even when nothing is sent. A
     * missing or tiny log file still lets the fail file be tried.
     */
    private File uploadLogFile(File file) throws IOException {
        resetFlushTimer();
        if (file == null || !file.exists() || file.length() < 10) {
            Trace.p(getClass(), "文件不存在或长度过小，放弃发送日志");
            uploadFailFile();
            return null;
        }
        // The whole file is read into memory and handed to the uploader, which runs on another
        // thread, so this method does not wait for the result.
        String content = IOs.readAsString(new FileInputStream(file), "utf-8");
        if (content != null) {
            uploader.upload(content, new OnLogUploadListener() {
                @Override
                public void onSuccess() {
                    // The fail file is retried only after a main-log upload succeeds or when the
                    // main log is too small to send.
                    uploadFailFile();
                }

                @Override
                public void onFail(String newContent, Exception e) {
                    // newContent is the original text plus an encrypted note naming the error, and
                    // it is stored in the fail file rather than the main log.
                    if (!TextUtils.isEmpty(newContent)) {
                        SyncTextFile ufFile = openFailFile();
                        long bytelength = ufFile.getFileLength() + newContent.getBytes().length;
                        // Example: if the cap is 10240 bytes, the fail file holds 9000 and
                        // newContent is 2000, the 11000 total is over the cap. Trailing lines are
                        // subtracted until it falls below 10240 (a 900-byte line brings it to
                        // 10100), and the kept lines plus newContent replace the file.
                        if (bytelength >= flushThreshold) {
                            // Drop the newest stored lines until the new content fits
                            ufFile.lockFile();
                            try {
                                File tmpFile = ufFile.getFile();
                                String tmpText = IOs.readAsString(new FileInputStream(tmpFile), "utf-8");
                                String[] lines = tmpText.split("\n");
                                int index = lines.length;
                                while ((--index) >= 0 && bytelength >= flushThreshold) {
                                    String line = lines[index];
                                    // Empty pieces from the split, such as the one before a
                                    // leading newline, are skipped without lowering the count.
                                    if (line.equals("")) continue;
                                    bytelength -= line.getBytes().length;
                                    Trace.p(LogDump.this.getClass(), "Reduce Log %s:" + line);
                                }
                                String merged = BlurBitmapUtil.joinRange("\n", lines, 0, index) + newContent;
                                BufferedWriter writer = new BufferedWriter(new FileWriter(tmpFile));
                                try {
                                    writer.write(merged);
                                    writer.flush();
                                } finally {
                                    writer.close();
                                }
                            } catch (Exception e2) {
                                Trace.pStack(LogDump.this.getClass(), e2);
                            } finally {
                                ufFile.unlockFile();
                            }
                        } else {
                            // Below the cap the new content is simply appended.
                            ufFile.writeText("" + newContent, true);
                        }
                    }
                }
            });
        }
        Trace.p(getClass(), "日志即将被发送，长度为:%s\n", logFile.length());
        String absPath = file.getAbsolutePath();
        // The log file is deleted right after its content is handed off, so later lines start a
        // fresh file; if that upload fails, the content is kept only through onFail.
        file.delete();
        return new File(absPath);
    }

    /**
     * Removes every pending timer message with this id before posting one, so at most one timer
     * flush is pending.
     */
    private void resetFlushTimer() {
        handler.removeMessages(flushMessageWhat);
        handler.sendEmptyMessageDelayed(flushMessageWhat, this.timerInterval);
    }

    /**
     * The size arrives in KB and is converted to bytes; flushThreshold is not changed here.
     */
    public void applyConfig(SdkConfig config) {
        if (null == config) {
            return;
        }
        this.maxLogSize = (int) Capacity.KB.toBytes(config.getLogSize());
        this.logLevel = config.logLevel;
        this.useHttpsFlag = config.isHttps;
        resetFlushTimer();
        Trace.p(getClass(), "Apply Log Config, size:%s, loglevel %s", config.logSize, config.logLevel);
        // With logging off, the current file is read and handed to the uploader right away on the
        // caller's thread instead of waiting for the writer.
        if (this.logLevel <= 0) {
            Trace.p(getClass(), "日志被关闭");
            try {
                uploadLogFile(this.logFile);
            } catch (IOException ignored) {
            }
        } else {
            // With logging on, the marker makes the writer re-check the file size against the new
            // limit after earlier lines; if enqueue() refuses it, for example without network, no
            // re-check happens.
            enqueue(applyConfigMarker);
        }
    }

    /**
     * Returns -1 when an Integer level is above logLevel, 1 when the line was queued and 0
     * otherwise, including on any throwable. Non-Integer levels are never filtered, a null level
     * is written as 10, and a Throwable is logged as a short stack trace. Example: with logLevel
     * 3, w (3) passes and i (4) returns -1.
     */
    public int dump(Object level, String tag, Object content) {
        try {
            if (level instanceof Integer && ((Integer) level).intValue() > this.logLevel) {
                return -1;
            }
            String text = content instanceof Throwable ?
                    Trace.simpleStackTrace((Throwable) content) :
                    content == null ? null : content.toString();
            text = formatLine(level == null ? "10" : level.toString(), tag, text);
            return this.enqueue(text) ? 1 : 0;
        } catch (Throwable th) {
            return 0;
        }
    }

    /**
     * The marker is handled after everything already queued, so the flush uploads those lines too.
     */
    public void flush() {
        if (!isRunning()) {
            Trace.p(getClass(), "LogDump is not running");
            return;
        }
        this.logQueue.offer(flushMarker);
    }

    /**
     * Creates the log file on first access if the writer has not done so yet.
     */
    public File getFile() {
        return logFile != null ? logFile : (logFile = createLogFile());
    }

    public File getUFFile() {
        return openFailFile().getFile();
    }

    public boolean isRunning() {
        return running.get();
    }

    /**
     * Deletes every file in the log directory, both the main log and the fail file; any exception,
     * including from an unreadable directory, is swallowed.
     */
    public synchronized void remove() {
        try {
            File dir = Files.Local.getLogDir(context);
            for (File file : dir.listFiles()) {
                file.delete();
            }
            Trace.p(getClass(), "Logs deleted");
        } catch (Exception ignored) {
        }
    }

    /**
     * Single writer loop: take() blocks until a line or marker arrives. Normal lines are encrypted
     * and appended, while the config marker only skips the append, and either one then triggers an
     * upload once the file reaches maxLogSize. An exception from one item is logged and the loop
     * goes on; the stop marker or an interrupt ends it, and finally clears running so the next
     * enqueue() starts a new thread.
     */
    @Override
    public void run() {
        try {
            while (true) {
                String line = this.logQueue.take();
                if (line == null) return;

                try {
                    if (stopMarker.equals(line)) {
                        Trace.p(getClass(), "LogDump stopped");
                        return;
                    }
                    if (flushMarker.equals(line)) {
                        Trace.p(getClass(), "FLUSH Log");
                        uploadLogFile(logFile);
                        continue;
                    }
                    if (!applyConfigMarker.equals(line)) {
                        String text = encodeLine(line, true);
                        if (text == null) {
                            Trace.p(getClass(), "Encrypt Failed:%s", line);
                            continue;
                        }
                        Files.append(this.logFile, text);
                    }
                    // Example: with maxLogSize 5120 bytes, the append that brings the file to 5120
                    // or more sends it and deletes it.
                    if (logFile.length() >= maxLogSize) {
                        uploadLogFile(logFile);
                        Trace.p(getClass(), "触发上传");
                    }
                } catch (Exception e) {
                    Trace.pStack(getClass(), e);
                }
            }
        } catch (InterruptedException e) {
            Trace.pStack(getClass(), e);
        } finally {
            this.running.set(false);
        }
    }

    public void setMaxLogSize(int maxLogSize) {
        this.maxLogSize = maxLogSize;
    }

    /**
     * Debug only; maxSize is in KB and flushInterval in seconds. For example (8, 60) gives
     * maxLogSize 8192, flushThreshold 16384 and a 60000 ms timer, and the new interval applies
     * from the next resetFlushTimer().
     */
    public void setProperties(int maxSize, int flushInterval) {
        if (!sdkDebug) return;
        this.flushThreshold = (this.maxLogSize = maxSize * 1024) * 2;
        this.timerInterval = (int) TimeUnit.SECONDS.toMillis(flushInterval);
    }

    /**
     * Debug only; lets LogUploader simulate a connection timeout before sending or a business
     * error after a successful response.
     */
    public void setTestCondition(TestCondition condition) {
        if (!sdkDebug) return;
        this.testCondition = condition;
    }

    /**
     * The running flag is set after the thread starts, and the first flush timer is armed here.
     */
    public synchronized void start() {
        if (this.running.get()) return;
        Thread thread = new Thread(this, "SyncLogWriter");
        thread.start();
        this.running.set(true);
        this.resetFlushTimer();
        Trace.p(getClass(), "LogDump Start: LogLevel=>%s, MaxSize: %skb, TimerInterval=>%ss",
                logLevel, maxLogSize / 1024, TimeUnit.MILLISECONDS.toSeconds(this.timerInterval));
    }

    /**
     * The stop marker is queued directly, whatever the network state or log level. Lines queued
     * before it are still written first. Clearing instance makes the next
     * of() build a new logger.
     */
    public synchronized void stop() {
        Trace.p(getClass(), "LogDump Stop");
        if (isRunning()) {
            logQueue.offer(stopMarker);
        }
        handler.removeMessages(flushMessageWhat);
        instance = null;
    }

    /**
     * Shortcut levels are e 2, w 3, i 4 and d 5; a call is kept only when its level is at most
     * logLevel.
     */
    public void w(String tag, Object content) {
        dump(3, tag, content);
    }

    public void d(String tag, Object content) {
        dump(5, tag, content);
    }

    public void e(String tag, Object content) {
        dump(2, tag, content);
    }

    public void i(String tag, Object content) {
        dump(4, tag, content);
    }

    /**
     * Same levels as the tag overloads, with the class's simple name as the tag.
     */
    public void w(Class<?> clz, Object content) {
        dump(3, clz.getSimpleName(), content);
    }

    public void d(Class<?> clz, Object content) {
        dump(5, clz.getSimpleName(), content);
    }

    public void e(Class<?> clz, Object content) {
        dump(2, clz.getSimpleName(), content);
    }

    public void i(Class<?> clz, Object content) {
        dump(4, clz.getSimpleName(), content);
    }

    public static interface LogContentHandler {
        void handle(String content);
    }

    /**
     * onFail is called only for errors LogUploader gives a label; newContent then carries the
     * original text plus an encrypted error note.
     */
    static interface OnLogUploadListener {
        void onSuccess();

        void onFail(String newContent, Exception e);
    }

    /**
     * One pending upload job: the raw text and the listener told of its result.
     */
    static class UploadInfo {
        public UploadInfo(String text, OnLogUploadListener listener) {
            this.text = text;
            this.l = listener;
        }

        public String text;
        public OnLogUploadListener l;
    }

    /**
     * Read by LogUploader only when set through setTestCondition() in debug builds.
     */
    public static class TestCondition {
        public boolean forceException;
        public boolean forceBizError;
    }

    /**
     * Uploads queued jobs on a background thread; mUploading lets at most one worker drain mBuffer
     * at a time.
     */
    private class LogUploader implements Runnable {
        private AtomicBoolean mUploading = new AtomicBoolean(false);
        private CopyOnWriteArrayList<UploadInfo> mBuffer = new CopyOnWriteArrayList<>();

        /**
         * Non-short-circuit AND: https is used only when both this logger's flag and the global
         * setting allow it.
         */
        private boolean useHttps() {
            return useHttpsFlag & NEConfig.isUseHTTPS();
        }

        @Override
        public synchronized void run() {
            while (mBuffer.size() > 0) {
                // Jobs are taken in FIFO order.
                UploadInfo uploadInfo = mBuffer.remove(0);
                String srcText = uploadInfo.text;
                OnLogUploadListener listener = uploadInfo.l;
                try {
                    // Strips every newline and then only the first '#'; for example
                    // "\n#id|AAA\n#id|BBB" becomes "id|AAA#id|BBB".
                    String text = srcText.replace("\n", "");
                    if (text.startsWith("#")) {
                        text = text.replaceFirst("#", "");
                    }
                    String accessUrl = new StringBuilder().append(useHttps() ? "https" : "http")
                            .append("://").append("log.service.example").append("/").append("customers/access").toString();
                    // The payload is wrapped as JSON and gzip-compressed before the POST.
                    PLogUpload pLUC = new PLogUpload(context, text.trim(), config);
                    StringEntity putParam = new JsonEntity(pLUC);
                    putParam.enableCompress(new GZipCompress());
                    if (testCondition != null && testCondition.forceException) {
                        throw URSException.ofRuntime(2003, "");
                    }
                    URSBaseResponse response = (URSJsonResponse) URSHttp.sync().want(URSJsonResponse.class).
                            read(HttpMethod.POST, accessUrl, putParam);
                    if (testCondition != null && testCondition.forceBizError) {
                        throw URSException.ofBisuness(400, "Biz Test Error");
                    }
                    Trace.p(LogDump.class, "日志发送成功:%s", response.getCode());
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } catch (Exception e) {
                    // Only business errors and runtime codes 2003, 2004 and 2016 get a label and
                    // reach onFail; other errors are only traced and the listener is not called.
                    if (e instanceof URSException) {
                        URSException ursE = (URSException) e;
                        String lReq = null;
                        if (((URSException) e).getType() == URSException.BISUNESS) {
                            lReq = "RPCE:" + ursE.getCode();
                        } else if (ursE.getType() == URSException.RUNTIME) {
                            int code = ursE.getCode();
                            switch (code) {
                                case 2003:
                                    lReq = "CONN TIMEOUT";
                                    break;
                                case 2004:
                                    lReq = "CONN REFUSED";
                                    break;
                                case 2016:
                                    lReq = "STATUS INVALID:" + ursE.getMessage();
                                    break;
                            }
                        }
                        if (lReq != null) {
                            Trace.p(LogDump.class, "UploadFail:" + lReq);
                            String logLine = formatLine("2", LogDump.class.getSimpleName(), lReq);
                            if (listener != null) {
                                // The failure note is formatted and encrypted like a normal record
                                // and appended to the original text, so a later retry also reports
                                // this failure.
                                logLine = encodeLine(logLine, true);
                                listener.onFail(srcText + (logLine != null ? logLine : ""), e);
                            }
                        } else {
                            Trace.p(LogDump.class, "HttpCodeException While Uploading: %s", e.toString());
                        }
                    } else {
                        Trace.p(getClass(), "Upload Failed:%s", Trace.strackTrace(e));
                    }
                }
            }
            // Clearing the flag and then re-checking the buffer picks up jobs added after the loop
            // emptied it but before the flag was cleared; the CAS keeps that to one new worker.
            mUploading.set(false);
            if (!mBuffer.isEmpty() && mUploading.compareAndSet(false, true)) {
                new Thread(this).start();
            }
        }

        /**
         * Queues the job and starts a worker only if none is running.
         */
        public void upload(String text, OnLogUploadListener listener) {
            mBuffer.add(new UploadInfo(text, listener));
            if (mUploading.compareAndSet(false, true)) {
                Thread thread = new Thread(this);
                thread.start();
            }
        }
    }
}
