/*
 * Process-wide diagnosis engine. init creates the single instance, and diagnose turns each request
 * into a DiagnoInfo on a bounded queue that a DiagnoTask drains on one background thread. The
 * first diagnose call starts the worker lazily, and all later calls share it. getInstance returns
 * null until init has run, so callers must initialize first, as MamAgent.init does.
 */
package com.netease.loginapi.util.network.diagno;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.enums.EnumTables;
import com.netease.loginapi.util.network.diagno.impl.DiagnoTask;
import com.netease.loginapi.util.network.diagno.request.NapmRequest;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class NetDiagno {
    private static NetDiagno instance;
    /**
     * Static, so the worker starts once per process; it is never set back to false here.
     */
    private static volatile boolean started;

    private DiagnoTask task;
    private ExecutorService executor;
    private NetDiagnoseConfig config;
    private BlockingQueue<DiagnoInfo> queue;


    private NetDiagno(NetDiagnoseConfig config) {
        Objects.requireNonNull(config);
        // Holds at most 100 pending requests. Once full, diagnose waits until the worker frees
        // a slot.
        queue = new LinkedBlockingQueue<>(100);
        this.config = config;
    }


    /**
     * 获取诊断引擎实例
     */
    public static NetDiagno getInstance() {
        return instance;
    }

    /**
     * 初始化诊断引擎
     * @param config 配置
     */
    public static synchronized NetDiagno init(NetDiagnoseConfig config) {
        if (instance == null) {
            instance = new NetDiagno(config);
        }
        return instance;
    }

    /**
     * 发起网络诊断
     * @param host ip或域名
     * @param label 显示文字
     * @param skipDiagnosis 诊断标志位
     * @param listener 用户注册的回调接口
     * @param netType 网络类型
     */
    public void diagnose(String host, String label, int skipDiagnosis, UserDiagnoListener listener,
               int netType) {
        // The host is used as both host and label, so the display name checked below is the host.
        // The label argument is only carried in the DiagnoInfo.
        DiagnoseItem select = new DiagnoseItem(host, host, false);
        Objects.requireNonNull(listener, "listener is null");
        synchronized (this) {
            //  引擎启动
            if (!started) {
                started = true;
                task = new DiagnoTask(queue);
                executor = Executors.newSingleThreadExecutor();
                executor.submit(task);
            }
        }
        // 标志位含 4 或选项值非空，才发起诊断
        String value = select.getDisplayName();
        // Example: NetworkTraceUtil passes a non-blank host with flag 1, so its request is queued
        // through the second condition.
        if (EnumTables.matches(skipDiagnosis, 4) || (value != null && !value.trim().equals(""))) {
            // put blocks while the queue is full. On an interrupt, the thread's interrupt flag is
            // restored and the request is dropped; any other failure also drops it silently.
            try {
                queue.put(new DiagnoInfo(select, label, skipDiagnosis, listener, netType,
                        1, false));
            } catch (Throwable t) {
                if (t instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * 从服务器获取NS信息
     */
    public static String fetchNsInfo() throws Exception {
        // Exceptions from the request propagate. An empty response, or one without the dns =
        // marker, returns an explanatory message instead of throwing.
        String response  = new NapmRequest(6, null, null).fetchInfo();
        if (TextUtils.isEmpty(response)) {
            return "can't get nsInfo: response is null";
        }
        return response.contains("dns =") ? response : "can't get nsInfo: response does not contains dns info.";
    }

    public NetDiagnoseConfig getConfig() {
        return config;
    }


}
