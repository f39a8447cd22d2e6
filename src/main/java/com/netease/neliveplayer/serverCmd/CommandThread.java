/*
 * Runs a batch of server commands one after another on its own thread. Each ping, traceroute, GET
 * or POST item is executed, and its parameters and outcome are recorded as a JSON object. The
 * whole array is uploaded through LogManager in one call. After that, a continuous-ping item is
 * run and its result is uploaded separately from a listener. The completion callback runs at the
 * end whatever happens.
 */
package com.netease.neliveplayer.serverCmd;

import com.netease.neliveplayer.proxy.log.LogManager;
import com.netease.neliveplayer.proxy.log.impl.base.NELogger;
import com.netease.neliveplayer.serverCmd.CmdManager.CompletionCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommandThread extends Thread {
    final CmdItem[] items;
    final CmdManager cmdManager;
    final CompletionCallback callback;

    /**
     * The items array is used as given. If it is null, the loop in run throws, the error is
     * logged, nothing is uploaded, and the callback still fires.
     */
    public CommandThread(CmdManager cmdManager, String name, CmdItem[] items, CompletionCallback callback) {
        super(name);
        this.cmdManager = cmdManager;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            JSONArray results = new JSONArray();
            // Only one continuous ping is kept. If the batch contains several, the last one
            // replaces the earlier ones.
            CmdItem tempItem = null;
            for (CmdItem item : items) {
                // Each item has its own try block, so one failing command is logged and skipped,
                // and the rest still run. The failed item does not appear in the uploaded array.
                try {
                    JSONObject cmdResult = new JSONObject();
                    cmdResult.put("cmdName", item.cmdName);
                    JSONObject cmdParams = new JSONObject();
                    // The four one-shot types share one case and then branch with if statements on
                    // the type. The final else therefore handles POST.
                    switch (item.type) {
                        case PING:
                        case TRACEROUTE:
                        case GET:
                        case POST:
                            // The ping host, count and wait go into "params", and the raw command
                            // output text goes into "result".
                            if (item.type == CmdType.PING) {
                                String host = item.host;
                                double wait = item.wait;
                                int count = item.count;
                                NELogger.info("CmdManager", "excutePing");
                                String result = PingExecutor.ping(host, wait, count);
                                NELogger.info("CmdManager", "ping result: \n" + result);
                                cmdParams.put("host", item.host);
                                cmdParams.put("count", item.count);
                                cmdParams.put("wait", item.wait);
                                cmdResult.put("result", result);

                            } else if (item.type == CmdType.TRACEROUTE) {
                                String host = item.host;
                                NELogger.info("CmdManager", "excuteTraceroute");
                                String result = TracerouteExecutor.traceroute(host);
                                NELogger.info("CmdManager", "traceroute result: \n" + result);
                                cmdParams.put("host", item.host);
                                cmdResult.put("result", result);
                            } else if (item.type == CmdType.GET) {
                                String url = item.host;
                                int timeout = item.timeout;
                                NELogger.info("CmdManager", "excuteGet");
                                CmdResult result = HttpGetCmd.get(url, timeout);
                                NELogger.info("CmdManager", "get result: \n" + result);
                                cmdParams.put("url", item.host);
                                cmdParams.put("timeout", item.timeout);
                                cmdResult.put("cost", result.cost);
                                cmdResult.put("success", result.success ? 1 : 0);
                                cmdResult.put("error", result.error);
                            } else {
                                String url = item.host;
                                int timeout = item.timeout;
                                int fileSize = item.fileSize;
                                int extra = item.extra;
                                NELogger.info("CmdManager", "excutePost");
                                CmdResult result = HttpPostCmd.post(url, timeout, fileSize, extra);
                                NELogger.info("CmdManager", "post result: \n" + result);
                                cmdParams.put("url", item.host);
                                cmdParams.put("timeout", item.timeout);
                                cmdParams.put("fileSize", item.fileSize);
                                cmdResult.put("cost", result.cost);
                                cmdResult.put("success", result.success ? 1 : 0);
                                cmdResult.put("error", result.error);
                            }
                            break;
                        // The continuous ping is only remembered here. It still falls through to
                        // the lines below, so the uploaded array gets an entry with its cmdName
                        // and empty params but no result.
                        case CONTINUOUS_PING:
                            tempItem = item;
                            break;
                    }
                    cmdResult.put("params", cmdParams);
                    results.put(cmdResult);
                } catch (Exception e) {
                    NELogger.error("CmdManager", "excute cmd error", e);
                }
            }
            // The batch is uploaded before the continuous ping starts, so these results are sent
            // without waiting for the long-running probes.
            LogManager.Holder.INSTANCE.upload(results);
            if (tempItem != null) {
                final CmdItem pingItem = tempItem;
                ContinuousPing runner = new ContinuousPing();
                // runContinuousPing runs its probes on this thread, so this thread blocks until
                // they finish. onResult then runs on a pool thread, which means the callback below
                // may fire before that second upload completes.
                runner.runContinuousPing(pingItem.host, pingItem.wait, pingItem.count, new ContinuousPing.PingResultListener() {
                    @Override
                    public void onResult(final String result) {
                        try {
                            JSONObject cmdResult = new JSONObject();
                            JSONObject cmdParams = new JSONObject();
                            cmdParams.put("host", pingItem.host);
                            cmdParams.put("count", pingItem.count);
                            cmdParams.put("wait", pingItem.wait);
                            // Only this entry reports upload_period. Each onResult call uploads
                            // its own single-element array.
                            cmdParams.put("upload_period", pingItem.uploadPeriod);
                            cmdResult.put("cmdName", pingItem.cmdName);
                            cmdResult.put("params", cmdParams);
                            cmdResult.put("result", result);
                            NELogger.info("CmdManager", "upload ContinuousPing result \n" + cmdResult);
                            JSONArray temp = new JSONArray();
                            temp.put(cmdResult);
                            LogManager.Holder.INSTANCE.upload(temp);
                        } catch (Exception e) {
                            NELogger.error("CmdManager", "build or send CmdContinuousPing result error", e);
                        }
                    }
                });
            }
        } catch (Exception e) {
            NELogger.error("CmdManager", "build or send cmd result error", e);
        } finally {
            if (callback != null)
                callback.onFinished();
        }
    }
}
