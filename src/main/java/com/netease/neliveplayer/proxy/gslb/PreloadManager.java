/*
 * Keeps a per-URL cache of GSLB scheduling results and answers playback-URL queries either from
 * that cache or from a fresh request. Each SlotPair holds two GslbRecords: backup is used while on
 * WiFi and primary otherwise. Each record moves through states 0 (not sent), 1 (in flight) and 2
 * (answered), and is marked invalid when it fails, expires or the network changes. executeGslbTask
 * sends the eligible records for the current network and gslbCallback stores the replies. Sending
 * is triggered by addPreloadUrls, a 60-second periodicCheck on workHandler and connectivity
 * events. queryPreloadUrl registers a GslbTask with a timeout, and postResult delivers at most one
 * result per task on the main looper, running server commands first when the result carries them;
 * init must run before the other methods because they read context and config.
 */
package com.netease.neliveplayer.proxy.gslb;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.neliveplayer.proxy.log.LogInitializer;
import com.netease.neliveplayer.proxy.log.impl.base.NELogger;
import com.netease.neliveplayer.serverCmd.CmdItem;
import com.netease.neliveplayer.serverCmd.CmdManager;
import com.netease.neliveplayer.serverCmd.CommandThread;
import com.netease.neliveplayer.serverCmd.CmdType;
import com.netease.neliveplayer.util.PermissionChecker;
import com.netease.neliveplayer.util.sys.NetworkUtil;
import com.netease.neliveplayer.util.thread.HandlerManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 播放链接调度管理器
 * 1.调度检查（调度更新）
 * 2.调度预取
 * 3.后台调度
 * （两个监听，一个监听时间循环，另一个监听网络变化
 * 关键状态加入日志）
 */
public final class PreloadManager
{
    /**
     * Application context set by init; NetworkUtil reads it on every pass to choose between the
     * backup and primary records.
     */
    Context               context;
    /**
     * Supplies expireMs for record ageing, timeoutMs for query timeouts and the command wait, plus
     * enabled and overrideUrl; stays null until init.
     */
    GslbConfig            config;
    // 每个地址的WIFI与4G解析记录；状态 0：未执行，1：执行中，2：已返回
    CopyOnWriteArrayList<SlotPair> preloadList = new CopyOnWriteArrayList<>();
    /**
     * Queries still waiting for an answer, guarded by synchronized (sessions); postResult removes
     * a task before calling back, so any later answer for that task is dropped.
     */
    public final List<GslbTask> sessions = new LinkedList<>();
    /**
     * Monitor shared by the wait in postResult and the notify in PreloadCmdCallback while server
     * commands run.
     */
    final             Object    sessionLock        = new Object();
    /**
     * Receives the replies to the background preload requests sent by executeGslbTask and writes
     * each one into the slot with the same key.
     */
    private GslbLoader.Callback2 gslbCallback = new GslbLoader.Callback2()
    {
        @Override
        public void onResult(GslbResult result)
        {
            NELogger.debug("NEPreloadManager", "onResponse ");
            Iterator<SlotPair> iterator  = preloadList.iterator();
            while (iterator.hasNext())
            {
                SlotPair slotPair = iterator.next();
                // Only the first slot with this key is updated; addPreloadUrlsInternal and
                // cacheSingleGslbTaskResult both skip keys that are already listed.
                if (slotPair.key.equals(result.url))
                {
                    // The record is picked by the network type at reply time, not at send time. If
                    // the network switched in between, the reply is written to the other record,
                    // while the connectivity listener resets a record left in state 1 on the other
                    // network back to 0.
                    if (NetworkUtil.isWifi(context))
                    {
                        GslbRecord resultOfWifi = slotPair.backup;
                        if (resultOfWifi != null)
                        {
                            // A failed reply still moves the record to state 2, but marks it
                            // invalid, so executeGslbTask sends it again on its next pass.
                            if (!result.flags.success)
                            {
                                resultOfWifi.valid = false;
                            }
                            else
                            {
                                resultOfWifi.result = result;
                                resultOfWifi.valid = true;
                            }
                            resultOfWifi.index = 2;
                            slotPair.backup = resultOfWifi;
                            // timestamp was set when executeGslbTask sent the request, so this is
                            // the round-trip time; for example, a request sent at 1000 ms and
                            // answered at 1350 ms logs duration:350.
                            long duration = System.currentTimeMillis() - resultOfWifi.timestamp;
                            LogInitializer.write("NEPreloadManager",
                                "onResponse,url:" + slotPair.key + ",duration:"
                                    + duration + ",GslbResultStatus WIFI:" + resultOfWifi.index);
                        }
                        else
                        {
                            NELogger.debug("NEPreloadManager", "onResponse resultOfWifi is null");
                        }
                    }
                    else
                    {
                        GslbRecord resultOf4G = slotPair.primary;
                        if (resultOf4G != null)
                        {
                            if (!result.flags.success)
                            {
                                resultOf4G.valid = false;
                            }
                            else
                            {
                                resultOf4G.result = result;
                                resultOf4G.valid = true;
                            }
                            resultOf4G.index = 2;
                            slotPair.primary = resultOf4G;
                            long duration = System.currentTimeMillis() - slotPair.primary.timestamp;
                            LogInitializer.write("NEPreloadManager", "onResponse,true,url:" + slotPair.key + ",duration:"
                                + duration + ",GslbResultStatus 4G:" + resultOf4G.index);
                        }
                        else
                        {
                            NELogger.debug("NEPreloadManager", "onResponse resultOf4G is null");
                        }
                    }
                    break;
                }
            }
        }
    };
    /**
     * Handler from HandlerManager that runs periodicCheck, DnsPrefetchTask and the query timeouts.
     */
    Handler       workHandler;
    /**
     * Once addPreloadUrls has posted it, this runs every 60 seconds and reposts itself even while
     * no network is available; the loop ends only when removePreloadUrls clears workHandler.
     */
    Runnable      periodicCheck      = new Runnable()
    {
        @Override
        public void run()
        {
            if (NetworkUtil.isAvailable(context))
            {
                boolean executeFlag = false;

                for (SlotPair slot : preloadList)
                {
                    // Only the record for the current network is examined; the other record waits
                    // until the device switches networks.
                    if (NetworkUtil.isWifi(context))
                    {
                        GslbRecord resultOfWifi = slot.backup;
                        if (resultOfWifi != null)
                        {
                            // A record that was never sent (state 0) triggers a pass even when it
                            // is fresh.
                            if (resultOfWifi.index == 0)
                            {
                                executeFlag = true;
                            }
                            // Age counts from the send time. With expireMs = 300000, an answered
                            // record sent 301 seconds ago is marked invalid and resent, while a
                            // record still in flight (state 1) is left alone however old it is.
                            if (System.currentTimeMillis()
                                - resultOfWifi.timestamp > config.expireMs)
                            {
                                if (resultOfWifi.index == 2)
                                {
                                    resultOfWifi.valid = false;
                                    executeFlag = true;
                                }
                            }
                        }
                    }
                    else
                    {
                        GslbRecord result4G = slot.primary;
                        if (result4G != null)
                        {
                            if (result4G.index == 0)
                            {
                                executeFlag = true;
                            }
                            if (System.currentTimeMillis()
                                - result4G.timestamp > config.expireMs)
                            {
                                if (result4G.index == 2)
                                {
                                    result4G.valid = false;
                                    executeFlag = true;
                                }
                            }
                        }
                    }
                }
                // One executeGslbTask call covers every slot, so it runs at most once per tick.
                if (executeFlag)
                {
                    executeGslbTask();
                }
            }
            workHandler.postDelayed(this, 60_000L);
        }
    };
    /**
     * Reacts only to the network becoming available or changing; other events are ignored.
     */
    private ConnectivityWatcher.Listener connectivityListener = new ConnectivityWatcher.Listener()
    {
        @Override
        public void onNetworkEvent(NENetworkEnums.Event event)
        {
            if (event == NENetworkEnums.Event.NETWORK_AVAILABLE
                || event == NENetworkEnums.Event.NETWORK_CHANGE)
            {
                // Joining WiFi invalidates every backup record whatever its age, so answered ones
                // are fetched again on the new network; a backup already in state 1 keeps that
                // state and is not resent.
                if (NetworkUtil.isWifi(context))
                {
                    for (SlotPair slot : preloadList)
                    {
                        GslbRecord result = slot.backup;
                        if (result != null)
                        {
                            result.valid = false;
                        }
                        // The non-WiFi record, if still in flight, goes back to state 0 and
                        // becomes invalid, so a later pass on that network sends it again.
                        GslbRecord wifi = slot.primary;
                        if (wifi.index == 1)
                        {
                            wifi.index = 0;
                            wifi.valid = false;
                        }
                    }
                }
                else
                {
                    for (SlotPair slot : preloadList)
                    {
                        // On a non-WiFi network, only answered primary records past expireMs are
                        // invalidated; fresh ones stay usable.
                        GslbRecord result = slot.primary;
                        if (result != null)
                        {
                            if (System.currentTimeMillis()
                                - result.timestamp > config.expireMs)
                            {
                                if (result.index == 2)
                                {
                                    slot.primary.valid = false;
                                }
                            }
                        }
                        // Mirror of the WiFi branch: an in-flight backup record is returned to
                        // state 0 so it is resent once WiFi is back.
                        GslbRecord wifi = slot.backup;
                        if (wifi.index == 1)
                        {
                            wifi.index = 0;
                            wifi.valid = false;
                        }
                    }
                }
                // Sends whatever the steps above made eligible, plus any record still in state 0.
                executeGslbTask();
            }
        }
    };
    private ConnectivityWatcher       connectivityWatcher;
    private Handler                   mainHandler        = new Handler(Looper.getMainLooper());

    /**
     * Resolves the host of each preload URL, one after another, as a task posted on workHandler;
     * the returned addresses are not kept.
     */
    private static final class DnsPrefetchTask implements Runnable
    {
        private CopyOnWriteArrayList<String> urls;

        public DnsPrefetchTask(CopyOnWriteArrayList<String> urls)
        {
            this.urls = urls;
        }

        @Override
        public void run()
        {
            for (String url : urls)
            {
                // Same filter as addPreloadUrlsInternal: the URL must be non-empty and start with
                // http or rtmp.
                if (!TextUtils.isEmpty(url) && PreloadManager.isHttpUrl(url))
                {
                    try
                    {
                        String regex = "[^//]*?\\.(com|cn|net|org|biz|info|cc|tv)";
                        Pattern            p             = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
                        Matcher            m             = p.matcher(url);
                        // When nothing matches, find returns false and group throws
                        // IllegalStateException, which is caught below, so a URL with another
                        // top-level domain or a bare IP address is skipped.
                        m.find();
                        String             domain        = m.group();
                        resolveHost(domain);
                    }
                    catch (IllegalStateException e)
                    {
                        NELogger.warn("NEPreloadManager", "parseDns，IllegalStateException： " + e.toString());
                    }
                }
            }
        }
    }

    /**
     * 解析域名
     *
     * @param hostname
     * @return 解析得到的IP地址，域名解析异常时为null
     */
    static String resolveHost(String hostname)
    {
        String   host        = null;
        try
        {
            // getByName blocks while the lookup runs; an IP literal is returned without any
            // lookup.
            InetAddress inet      = InetAddress.getByName(hostname);
            String      LocalAddr = inet.getHostAddress();
            host = LocalAddr;
        }
        catch (UnknownHostException e)
        {
            // An unknown host only prints the stack trace and leaves host null for the caller.
            e.printStackTrace();
        }
        return host;
    }

    /**
     * 对未执行或已失效的预加载地址执行GSLB解析任务
     */
    final synchronized void executeGslbTask()
    {
        NELogger.debug("NEPreloadManager", "executeGslbTask ");
        if (preloadList == null || preloadList.size() == 0)
        {
            NELogger.debug("NEPreloadManager", "executeGslbTask return");
            return;
        }
        // Walks the list from the last slot to the first. get stays in range because
        // removePreloadUrls synchronizes on this manager as well and cannot run during the loop.
        int i = preloadList.size() - 1;
        for (; i >= 0; i--)
        {
            SlotPair slot    = preloadList.get(i);
            // The network type is read again for each slot, so a switch in the middle of the loop
            // makes the later slots use the other record.
            boolean  isWifi  = NetworkUtil.isWifi(context);
            GslbRecord result;
            if (isWifi)
            {
                result = slot.backup;
            }
            else
            {
                result = slot.primary;
            }
            if (result != null)
            {
                // A record is eligible if it was never sent (state 0), or if it was answered but
                // is invalid because it failed, expired or the network changed. A record in flight
                // (state 1) is skipped here.
                if (result.index == 0 ||
                    (result.index == 2 && !result.valid))
                {
                    // State 1 and a new timestamp are set before the request goes out, so
                    // periodicCheck measures age from this moment and gslbCallback measures
                    // duration from it too.
                    result.index = 1;
                    result.timestamp = System.currentTimeMillis();
                    if (isWifi)
                    {
                        slot.backup = result;
                    }
                    else
                    {
                        slot.primary = result;
                    }
                    GslbLoader loader = GslbLoader.getInstance();
                    String url = slot.key;
                    GslbLoader.Callback2 cb = gslbCallback;
                    // The record goes back to state 0 when the loader is not ready, so a later
                    // pass sends it.
                    if (loader.ready)
                    {
                        // RequestTask is an inner class of the loader and is executed through
                        // loader.monitor; its reply comes back through gslbCallback.
                        GslbLoader.RequestTask task = loader.new RequestTask(url, cb);
                        loader.monitor.execute(task);
                    }
                    else
                    {
                        result.index = 0;
                    }
                    LogInitializer.write("NEPreloadManager", "executeGslbTask,url:"
                        + slot.key + ",GslbResultStatus is wifi:" + isWifi + result.index + "，isValid：" + result.valid);
                }
            }
        }
    }

    /**
     * Delivers the answer for one query on the main looper. The first call for a session wins: it
     * removes the session and cancels its timeout. A later call, such as a timeout racing the real
     * reply, finds the session gone and returns. A null result stands for a timeout or a skipped
     * query.
     */
    void postResult(final GslbTask session, final GslbResult result)
    {
        mainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                synchronized (sessions)
                {
                    if (session == null || !sessions.contains(session))
                    {
                        NELogger.debug("NEPreloadManager",
                            "postResult Session is null or SessionList not contain session");
                        return;
                    }
                    sessions.remove(session);
                    workHandler.removeCallbacks(session.task);
                    boolean found = false;
                    GslbResult preloadResult = result;
                    if (preloadResult != null)
                    {
                        // Only a successful result can be cached or carry server commands; a
                        // failed one goes straight to the server-list step below.
                        if (preloadResult.flags != null && preloadResult.flags.success)
                        {
                            PullRules rules = preloadResult.pullRules;
                            String serverCmds = rules != null ? rules.serverCmds : null;
                            // A non-empty serverCmds string makes the commands run first; the
                            // result is then handed back without being cached.
                            if (!TextUtils.isEmpty(serverCmds))
                            {
                                // The command thread is started while sessionLock is held, and
                                // PreloadCmdCallback.onFinished needs the same lock to notify. The
                                // notify therefore cannot arrive before the wait below releases
                                // the lock, so it is not lost.
                                synchronized (sessionLock)
                                {
                                    NELogger.debug("NEPreloadManager",  "Gslb trace info,do trace cmd");
                                    CmdManager cmdManager = CmdManager.InstanceHolder.INSTANCE;
                                    CmdManager.CompletionCallback completionCallback = new PreloadCmdCallback(PreloadManager.this);
                                    NELogger.debug("CmdManager", "parseCmdByGslb: " + serverCmds);
                                    CmdItem[] cmdItems = null;
                                    try
                                    {
                                        // serverCmds is a JSON array of objects, each with cmdName
                                        // and params; for example
                                        // [{"cmdName":"ping","params":{"host":"h","wait":0.5,"count":3}}]
                                        // yields one PING item with wait 0.5 and count 3.
                                        JSONArray array = new JSONArray(serverCmds);
                                        int length = array.length();
                                        cmdItems = new CmdItem[length];
                                        for (int index = 0; index < length; index++)
                                        {
                                            JSONObject cmdJson = array.getJSONObject(index);
                                            CmdItem item = new CmdItem();
                                            String cmdName = cmdJson.getString("cmdName");
                                            JSONObject params = cmdJson.getJSONObject("params");
                                            item.cmdName = cmdName;
                                            // An unrecognised cmdName still produces an item, with
                                            // only cmdName set and no type assigned here.
                                            if ("httpGet".equals(cmdName))
                                            {
                                                item.type = CmdType.GET;
                                                item.host = params.getString("url");
                                                item.timeout = params.getInt("timeout");
                                            }
                                            else if ("httpPost".equals(cmdName))
                                            {
                                                item.type = CmdType.POST;
                                                item.host = params.getString("url");
                                                item.timeout = params.getInt("timeout");
                                                item.fileSize = params.getInt("fileSize");
                                                // oneSize is optional and defaults to 1024 when
                                                // absent.
                                                item.extra = params.optInt("oneSize", 1024);
                                            }
                                            else if ("ping".equals(cmdName))
                                            {
                                                item.type = CmdType.PING;
                                                item.host = params.getString("host");
                                                item.wait = params.getDouble("wait");
                                                item.count = params.getInt("count");
                                            }
                                            else if ("traceroute".equals(cmdName))
                                            {
                                                item.type = CmdType.TRACEROUTE;
                                                item.host = params.getString("host");
                                            }
                                            else if ("continuous_ping".equals(cmdName))
                                            {
                                                item.type = CmdType.CONTINUOUS_PING;
                                                item.host = params.getString("host");
                                                item.wait = params.getDouble("wait");
                                                item.count = params.getInt("count");
                                                item.uploadPeriod = params.getInt("upload_period");
                                            }
                                            cmdItems[index] = item;
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        NELogger.error("CmdManager", "parseCmdByGslb error: ", e);
                                        cmdItems = null;
                                    }
                                    boolean started = false;
                                    if (cmdItems != null)
                                    {
                                        Thread cmdThread = cmdManager.workerThread;
                                        // Only one command run at a time: if the previous thread
                                        // is still alive these commands are dropped, and started
                                        // stays false so there is no wait.
                                        if (cmdThread != null && cmdThread.isAlive())
                                        {
                                            NELogger.info("CmdManager", "cmd thread is alive so cancel this request");
                                        }
                                        else
                                        {
                                            (cmdManager.workerThread = new CommandThread(cmdManager, "server_cmd_thread",
                                                cmdItems, completionCallback)).start();
                                            started = true;
                                        }
                                    }
                                    try
                                    {
                                        NELogger.debug("NEPreloadManager", "gslb server cmd wait");
                                        // When a command thread was started, blocks this
                                        // main-thread runnable, with sessions still locked, until
                                        // PreloadCmdCallback.onFinished calls notify on sessionLock
                                        // or config.timeoutMs passes. A successful result that
                                        // carries server commands is therefore not cached here.
                                        if (started)
                                        {
                                            // Object.wait with a timeout of 0 waits until notify,
                                            // with no time limit.
                                            sessionLock.wait(config.timeoutMs);
                                        }
                                    }
                                    catch (InterruptedException e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            else
                            {
                                // A successful result without commands adds a slot for its URL if
                                // none exists yet.
                                cacheSingleGslbTaskResult(preloadResult);
                            }
                        }
                        else
                        {
                            NELogger.debug("NEPreloadManager",
                                "Gslb Request fail,do not cache gslb result");
                        }
                        // From here both successful and failed results are normalised, so the
                        // callback never sees null flags or a null servers list.
                        if (preloadResult.flags == null)
                            preloadResult.flags = new GslbFlags();
                        if (preloadResult.flags.servers == null)
                            preloadResult.flags.servers = new ArrayList<>();
                        // Makes sure the queried URL is among the candidate servers: with servers
                        // [A, B] and a session.url U not in the list, it becomes [A, B, U]; if U
                        // is already listed, nothing is added.
                        for (NEGslbServerModel model : preloadResult.flags.servers)
                        {
                            if (session.url.equals(model.url))
                            {
                                found = true;
                                break;
                            }
                        }
                        if (!found)
                        {
                            NELogger.debug("NEPreloadManager", "add origin url");
                            NEGslbServerModel origin = new NEGslbServerModel();
                            origin.url = session.url;
                            preloadResult.flags.servers.add(origin);
                        }
                    }
                    else
                    {
                        NELogger.debug("NEPreloadManager", "postResult result is null");
                        String originUrl = session.url;
                        // With a null result, a failed result is built whose only server is the
                        // original URL, so the callback still receives that URL.
                        preloadResult = new GslbResult();
                        preloadResult.url = originUrl;
                        GslbFlags flags = new GslbFlags();
                        flags.success = false;
                        NEGslbServerModel origin = new NEGslbServerModel();
                        origin.url = originUrl;
                        flags.servers = new ArrayList<>(1);
                        flags.servers.add(origin);
                        preloadResult.flags = flags;
                        preloadResult.stat = null;
                        preloadResult.pullRules = null;
                    }
                    // The callback runs on the main looper, still inside synchronized (sessions).
                    GslbResultCallback callback = session.callback;
                    if (callback != null)
                    {
                        callback.onResult(preloadResult);
                    }
                }
            }
        });
    }

    /**
     * Only workHandler is set here; context and config stay null until init.
     */
    private PreloadManager()
    {

        workHandler = HandlerManager.getInstance().newHandler("NEPreloadManagerHandler");
    }

    /**
     * Every call starts a new thread with a new GslbManager, separate from the preload cache, and
     * the callback runs on that thread; for queryPreloadUrl the callback is postResult, which
     * moves the result to the main looper.
     */
    private void executeSingleGslbTask(final String url, final GslbLoader.Callback2 callback)
    {
        NELogger.debug("NEPreloadManager", "executeSingleGslbTask ");
        Runnable task = new Runnable()
        {
            @Override
            public void run()
            {
                GslbManager gslbManager = new GslbManager();
                GslbResult result = gslbManager.makeRequest(url);
                callback.onResult(result);
            }
        };
        Thread thread = new Thread(task);
        thread.start();
    }

    /**
     * 初始化
     *
     * @param context
     * @param config
     */
    public void init(Context context, GslbConfig config)
    {
        NELogger.debug("NEPreloadManager", "init ");
        // Only the application context is kept, and the connectivity receiver is later registered
        // on it.
        this.context = context.getApplicationContext();
        this.config = config;
        // overrideUrl is copied into a static on GslbManager, so every GslbManager instance sees
        // the same value.
        GslbManager.overrideUrl = config.overrideUrl;
    }

    /**
     * Removes the slot for each given key and ignores null or unknown keys. When the list becomes
     * empty, every runnable queued on workHandler is cleared, which ends the periodicCheck loop,
     * and the connectivity receiver is unregistered. connectivityWatcher is then set to null so
     * the next addPreloadUrls registers a new one.
     */
    public synchronized void removePreloadUrls(ArrayList<String> url)
    {
        NELogger.debug("NEPreloadManager", "removePreloadUrls ");
        if (url == null || url.size() == 0)
        {
            NELogger.debug("NEPreloadManager", "removePreloadUrls return");
            return;
        }
        for (String key : url)
        {
            if (key != null)
            {
                for (SlotPair slotPair : preloadList)
                {
                    if (key.equals(slotPair.key))
                    {
                        // Removing from a CopyOnWriteArrayList during iteration is allowed,
                        // because the loop iterates over a snapshot.
                        preloadList.remove(slotPair);
                        break;
                    }
                }
            }
        }
        if (preloadList.size() == 0)
        {
            workHandler.removeCallbacksAndMessages(null);
            ConnectivityWatcher watcher = connectivityWatcher;
            if (watcher != null)
            {
                watcher.context.unregisterReceiver(watcher.receiver);
                connectivityWatcher = null;
            }
        }
    }

    public void addPreloadUrls(ArrayList<String> url)
    {
        NELogger.debug("NEPreloadManager", "addPreloadUrls ");
        if (url == null || url.size() == 0)
        {
            NELogger.debug("NEPreloadManager", "addPreloadUrls return");
            return;
        }
        // The copy is shared with DnsPrefetchTask, so later changes to the caller's list do not
        // reach it.
        CopyOnWriteArrayList<String> urls = new CopyOnWriteArrayList<>(url);
        addPreloadUrlsInternal(urls);
        // Only records in state 0, or answered but invalid, are sent, so URLs that already hold a
        // valid answer are not requested again.
        executeGslbTask();
        workHandler.postDelayed(periodicCheck, 60_000L);
        workHandler.post(new DnsPrefetchTask(urls));
        //注册网络变化监听
        if (connectivityWatcher == null)
        {
            // The watcher is stored before the permission check, so when ACCESS_NETWORK_STATE is
            // missing no receiver is registered and later calls do not try again.
            ConnectivityWatcher watcher = new ConnectivityWatcher(context, connectivityListener);
            connectivityWatcher = watcher;
            if (!PermissionChecker.hasPermission(watcher.context, "android.permission.ACCESS_NETWORK_STATE"))
            {
                NELogger.debug("NEConnectivityWatcher",
                    "unable to startup ConnectivityWatcher, as without permission");
                return;
            }
            ConnectivityManager connectivityManager =
                (ConnectivityManager) watcher.context.getSystemService("connectivity");
            if (connectivityManager != null)
            {
                // Seeds the watcher's state from the current network before any broadcast arrives;
                // with no active network, connected is false and networkType is null.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                boolean available = activeNetworkInfo != null && activeNetworkInfo.isAvailable();
                watcher.connected = available;
                watcher.networkType = available ? activeNetworkInfo.getTypeName() : null;
            }
            IntentFilter filter = new IntentFilter();
            // Network-change broadcasts are delivered to watcher.receiver from here on.
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            watcher.context.registerReceiver(watcher.receiver, filter);
        }
    }

    /**
     * Reports, in insertion order, the state of the record SlotPair.select returns for the current
     * network: 0 not sent, 1 in flight, 2 answered. Validity is not included, so 2 can also mean a
     * failed or expired record.
     */
    public synchronized Map<String, Integer> queryPreloadUrls()
    {
        NELogger.debug("NEPreloadManager", "queryPreloadUrls ");
        Map<String, Integer> map = new LinkedHashMap<>();
        boolean isWifi = NetworkUtil.isWifi(context);
        for (SlotPair slot : preloadList)
        {
            map.put(slot.key, slot.select(isWifi).index);
        }
        return map;
    }

    /**
     * Creates a slot for each new http or rtmp URL, with both records in state 0, valid and
     * timestamped now. Empty, non-matching and already-listed URLs are skipped, including a repeat
     * within the same input, because each check also sees the slots added earlier in this loop.
     */
    private synchronized void addPreloadUrlsInternal(CopyOnWriteArrayList<String> url)
    {
        NELogger.debug("NEPreloadManager", "addPreloadUrlsInternal ");
        //找出那些需要新添加的
        for (String key : url)
        {
            if (TextUtils.isEmpty(key) || !isHttpUrl(key))
            {
                continue;
            }
            boolean hasUrlInList = false;
            Iterator<SlotPair> iterator  = preloadList.iterator();
            while (iterator.hasNext())
            {
                SlotPair slot = iterator.next();
                if (slot.key.equals(key))
                {
                    hasUrlInList = true;
                    break;
                }
            }
            if (!hasUrlInList)
            {
                SlotPair slot = new SlotPair();
                slot.key = key;
                GslbRecord resultOfWifi = new GslbRecord();
                resultOfWifi.index = 0;
                resultOfWifi.valid = true;
                resultOfWifi.timestamp = System.currentTimeMillis();
                slot.backup = resultOfWifi;
                LogInitializer.write("NEPreloadManager", "buildGslbDataModel,url:" + slot.key
                    + ",GslbResultStatus WIFI:" + resultOfWifi.index);

                GslbRecord resultOf4G = new GslbRecord();
                resultOf4G.index = 0;
                resultOf4G.valid = true;
                resultOf4G.timestamp = System.currentTimeMillis();
                slot.primary = resultOf4G;
                LogInitializer.write("NEPreloadManager", "buildGslbDataModel,url:" + slot.key
                    + ",GslbResultStatus 4G:" + resultOf4G.index);
                preloadList.add(slot);
            }
        }
    }

    /**
     * Starts one URL query and returns its GslbTask. The task is added to sessions first because
     * postResult ignores tasks it cannot find.
     */
    public GslbTask queryPreloadUrl(String url, final GslbResultCallback callback)
    {
        NELogger.debug("NEPreloadManager",
        "queryPreloadUrl url:" + url + ",isRefresh:" + false);
        final GslbTask session = new GslbTask(url, callback);
        synchronized (sessions)
        {
            sessions.add(session);
        }
        if (config.enabled
            || url.startsWith("nemediadatasource://")
            || !isHttpUrl(url))
        {
            postResult(session, null);
            return session;
        }
        Runnable timeoutTask  = new Runnable()
        {
            @Override
            public void run()
            {
                NELogger.debug("NEPreloadManager",
                    "queryPreloadUrl GslbTask onResponse time out");
                postResult(session, null);
            }
        };
        // The timeout runs on workHandler and competes with the real reply in postResult.
        // Whichever reaches the main looper first is delivered, and a reply that comes first
        // cancels the timeout through session.task.
        workHandler.postDelayed(timeoutTask, config.timeoutMs);
        session.task = timeoutTask;
        executeMainGslbTask(url, new GslbLoader.Callback2()
        {
            @Override
            public void onResult(GslbResult result)
            {
                NELogger.debug("NEPreloadManager",
                    "queryPreloadUrl GslbTask onResponse ok");
                postResult(session, result);
            }
        });
        return session;
    }

    static boolean isHttpUrl(String url)
    {
        return url.startsWith("http")
            || url.startsWith("https")
            || url.startsWith("rtmp");
    }

    /**
     * 执行
     *
     * @param url   不含此URL，则执行网络请求
     * @param callback
     */
    private void executeMainGslbTask(String url, GslbLoader.Callback2 callback)
    {
        // Serves the cached reply only when the current network's record is valid and answered
        // (state 2). An unsent, in-flight, failed or expired record, or a URL without a slot,
        // causes a separate request that leaves the existing record untouched.
        NELogger.debug("NEPreloadManager", "executeMainGslbTask ");
        boolean founded = false;
        Iterator<SlotPair> iterator  = preloadList.iterator();
        while (iterator.hasNext())
        {
            SlotPair slot = iterator.next();
            if (url.equals(slot.key))
            {
                founded = true;
                GslbRecord result = slot.select(NetworkUtil.isWifi(context));
                if (result.valid)
                {
                    if (result.index == 2)
                    {
                        // The cached reply is passed synchronously on the caller's thread.
                        callback.onResult(result.result);
                        break;
                    }
                }
                executeSingleGslbTask(url, callback);
                break;
            }
        }
        if (!founded)
        {
            executeSingleGslbTask(url, callback);
        }
    }

    /**
     * Adds a slot for a URL that has none: the current network's record gets the result in state
     * 2, and the other record stays in state 0. An existing slot is left unchanged even when its
     * record is stale. postResult calls this on the main looper without holding the manager lock.
     */
    public void cacheSingleGslbTaskResult(GslbResult preloadResult)
    {
        NELogger.debug("NEPreloadManager", "cacheSingleGslbTaskResult ");
        if (preloadResult == null)
        {
            NELogger.debug("NEPreloadManager", "cacheSingleGslbTaskResult preloadResult is null");
            return;
        }
        boolean hasUrlInGslbList = false;
        Iterator<SlotPair> iterator  = preloadList.iterator();
        while (iterator.hasNext())
        {
            SlotPair slot = iterator.next();
            if (slot.key.equals(preloadResult.url))
            {
                hasUrlInGslbList = true;
                break;
            }
        }
        if (!hasUrlInGslbList)
        {
            //构造缓存项
            SlotPair slot = new SlotPair();
            slot.key = preloadResult.url;
            //构造初始化标记
            GslbRecord resultOfWifi = new GslbRecord();
            GslbRecord resultOf4G = new GslbRecord();
            if (NetworkUtil.isWifi(context))
            {
                resultOfWifi.index = 2;
                resultOfWifi.result = preloadResult;
                resultOf4G.index = 0;
            }
            else
            {
                resultOfWifi.index = 0;
                resultOf4G.index = 2;
                resultOf4G.result = preloadResult;
            }
            resultOfWifi.valid = true;
            resultOfWifi.timestamp = System.currentTimeMillis();
            resultOf4G.valid = true;
            resultOf4G.timestamp = System.currentTimeMillis();

            slot.backup = resultOfWifi;
            slot.primary = resultOf4G;
            preloadList.add(slot);
        }
        LogInitializer.write("NEPreloadManager",
            "cacheSingleGslbTaskResult hasUrlInGslbList:" + hasUrlInGslbList + ",url:" + preloadResult.url);
    }

    /**
     * INSTANCE is created when InstanceHolder is first accessed, and class initialisation
     * guarantees it is created only once.
     */
    public static final class InstanceHolder
    {
        public static final PreloadManager INSTANCE = new PreloadManager();
    }
}
