/*
 * Runs a WebSocket client session on a private Looper thread. Caller commands, socket callbacks
 * and address-fetch results are all turned into Handler messages, so connection state changes on
 * that one thread. Registering fetches addresses through AddressManager if none are known,
 * connects, and sends regist once the socket is open; a successful regist reply resends the stored
 * subscriptions. Closes and errors trigger randomized reconnect attempts that re-fetch addresses,
 * and a heartbeat goes out every 30 seconds while connected. Each server message and each local
 * notify event is queued for callers to drain.
 */
package com.ZenviVex;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class CCMsgController {

    /**
     * Last regist payload and context, replayed after each new connection and after addresses are
     * re-fetched.
     */
    RegistInfo registInfo = new RegistInfo();
    /**
     * Accumulated subscribed groups, resent in full after a successful regist reply.
     */
    SubscribeInfo subscribeInfo = new SubscribeInfo();

    AddressManager addressManager = new AddressManager();

    /**
     * connected is set only when the socket opens (message 1) and cleared on close or error.
     * autoReconnect is turned off by a rejected regist or once no groups remain subscribed, and
     * turned back on at the next open.
     */
    boolean connected = false;
    boolean autoReconnect = true;
    /**
     * Attempts since the last successful open; scheduleReconnect gives up once this passes 5.
     */
    int reconnectCount = 0;
    private Handler reconnectHandler;
    private Runnable reconnectRunnable;
    private Handler heartbeatHandler;
    private Runnable heartbeatRunnable;

    WebSocketClient socket;
    Handler handler;

    /**
     * Buffer of JSON strings waiting for the poller, capped at 100 by enqueueMessage.
     */
    private List<String> pushMessages = new ArrayList<String>();
    /**
     * Commands received before the Looper thread has created handler; flushPendingJobs replays
     * them in order.
     */
    private List<ControlJob> pendingJobs = new ArrayList<ControlJob>();

    /**
     * Wires the address-fetch result back into the state machine and starts the Looper thread.
     * handler stays null until that thread runs, which is why handleCommand may have to queue
     * commands.
     */
    public CCMsgController() {
        this.addressManager.setListener(new AddressManager.AddressListener() {
            @Override
            public void onAddressesFetched(boolean result) {
                // The listener runs on the fetch's background thread, so both outcomes go through
                // handler. Success re-posts the stored regist (message 5), which now finds
                // addresses and connects; failure posts message 8 to schedule a reconnect.
                if (result == true) {
                    if (!connected && registInfo.info != null) {
                        postRegist(registInfo.info, registInfo.context);
                    }
                } else {
                    Message msg = CCMsgController.this.handler.obtainMessage(8);
                    msg.obj = "http_error";
                    CCMsgController.this.handler.sendMessage(msg);
                }
            }
        });

        this.looperThread = new LooperThread();
        this.looperThread.start();
    }

    /**
     * Synchronized with the Looper thread's init-and-flush block, so a command either lands in
     * pendingJobs before the flush or sees the new handler afterwards.
     */
    public synchronized void handleCommand(JSONObject cmd, int context) {
        if (this.handler == null) {
            ControlJob job = new ControlJob();
            job.command = cmd;
            job.context = context;
            this.pendingJobs.add(job);
            return;
        }

        try {
            dispatchCommand(cmd, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a copy and empties the buffer under the same lock that enqueueMessage uses, so no
     * message is lost or returned twice between polls. An empty list means nothing has arrived.
     */
    public synchronized List<String> drainMessages() {
        ArrayList<String> messages = new ArrayList<String>();
        for (String msg : this.pushMessages) {
            messages.add(msg);
        }

        this.pushMessages.clear();
        return messages;
    }

    /**
     * Needs handler to exist; message 5 stores the regist and acts on it on the Looper thread.
     */
    public void postRegist(JSONObject info, int context) {
        Message msg = CCMsgController.this.handler.obtainMessage(5);
        msg.obj = info;
        msg.arg1 = context;
        CCMsgController.this.handler.sendMessage(msg);
    }

    private class ControlJob {
        public int context;
        public JSONObject command;
    }

    private LooperThread looperThread;
    /**
     * Owns the Looper that handler is bound to, along with the reconnect and heartbeat handlers
     * later created inside its callbacks.
     */
    class LooperThread extends Thread {

        public void run() {
            Looper.prepare();//创建一个Looper
            // commands sent meanwhile queue behind the pending ones instead of being cleared with them
            synchronized (CCMsgController.this) {
                CCMsgController.initHandler(CCMsgController.this);
                CCMsgController.flushPendingJobs(CCMsgController.this);
            }
            Looper.loop();//让Looper开始工作，从消息队列里取消息，处理消息
        }

    }

    /**
     * The Handler is created on the Looper thread, so every message below is processed there one
     * at a time. The what codes are: 1 open, 2 close, 3 error, 4 server text, 5 regist, 6 sub, 7
     * unsub, 8 address fetch failed.
     */
    private static void initHandler(final CCMsgController controller) {
        controller.handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case 1: {
                        // connected
                        controller.connected = true;
                        controller.reconnectCount = 0;
                        controller.autoReconnect = true;

                        // 连接成功需要自动发送注册命令
                        if (controller.registInfo.info != null) {
                            controller.postRegist(controller.registInfo.info, controller.registInfo.context);
                        }

                        // Starts the 30-second heartbeat loop, which the close/error case stops
                        // again.
                        CCMsgController.startHeartbeat(controller, true);

                        break;
                    }

                    case 2:
                    case 3:
                    {
                        int what = msg.what;
                        String reason = (String)msg.obj;
                        controller.pushErrorMessage(what == 2 ? "DISCONNECT": "CONNECT_ERROR", reason);
                        // A link counts as active if a socket object exists or the session was
                        // open. A second close or error, arriving after the first has cleared
                        // both, schedules no further reconnect.
                        boolean active = controller.socket != null || controller.connected;
                        controller.connected = false;
                        controller.socket = null;

                        CCMsgController.startHeartbeat(controller, false);

                        if (controller.autoReconnect && active) {
                            scheduleReconnect(controller, reason); 
                        }
                        
                        break;
                    }

                    case 4:{
                        String text = (String)msg.obj;
                        try {
                            handleServerMessage(controller, text);
                        } catch (Exception e) {
                            e.toString();
                        }
                        break;
                    }

                    case 5: {
                        // regist
                        JSONObject regInfo = (JSONObject)msg.obj;
                        int context = msg.arg1;
                        controller.registInfo.info = regInfo;
                        controller.registInfo.context = context;

                        // When not connected and no addresses are known, this fetches them first.
                        // The fetch listener re-posts this message, and the second pass connects.
                        if (controller.connected) {
                            sendCommand(controller, "regist", context, regInfo);
                        } else {
                            if (controller.addressManager.isEmpty()) {
                                controller.addressManager.refresh();
                            } else {
                                connect(controller);
                            }
                        }

                        break;
                    }

                    case 6: {
                        // sub
                        JSONArray groups = (JSONArray)msg.obj;
                        int context = msg.arg1;
                        SubscribeInfo info = controller.subscribeInfo;
                        try {
                            for(int i = 0; i < groups.length(); i++){
                                String group = groups.optString(i);    // 获取第i个元素的值
                                // Skips names already stored, so groups stays free of duplicates:
                                // stored [a] plus incoming [a, b] becomes [a, b].
                                boolean isExist = false;
                                for(String existGroup:info.groups){
                                    if(existGroup.equals(group)){
                                        isExist = true;
                                        break;
                                    }
                                }

                                if(!isExist){
                                    info.groups.add(group);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        controller.subscribeInfo.context = context;

                        // Only this request's groups are sent here. When offline they are kept and
                        // later sent in full after the regist reply.
                        if (controller.connected) {
                            // 已连接直接发sub命令
                            JSONObject data = new JSONObject();
                            try {
                                data.put("groups", groups);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }

                            sendCommand(controller, "sub", context, data);
                        } else {
                            // 未连接需要自动发送注册命令
                            if (controller.registInfo.info != null) {
                                controller.postRegist(controller.registInfo.info, controller.registInfo.context);
                            }
                        }

                        break;
                    }

                    case 7: {
                        // unsub
                        if (controller.subscribeInfo.groups.size() == 0) {
                            return;
                        }

                        JSONArray removeGroups = (JSONArray)msg.obj;
                        int context = msg.arg1;

                        SubscribeInfo info = controller.subscribeInfo;
                        try {
                            for(int i = 0; i < removeGroups.length(); i++){
                                String group = removeGroups.optString(i);    // 获取第i个元素的值
                                // Because case 6 keeps names unique, removing the first match
                                // removes the group entirely. The break leaves the loop right
                                // after the list changes.
                                for(String existgroup: info.groups){
                                    if(existgroup.equals(group)){
                                        info.groups.remove(existgroup);
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        JSONObject data = new JSONObject();
                        try {
                            data.put("groups", removeGroups);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }

                        // The request's full list is sent, including names that were not stored
                        // locally.
                        sendCommand(controller, "unsub", context, data);

                        // Once nothing is subscribed, a later close or error will not reconnect;
                        // the server's unsub reply then closes the socket in handleServerMessage.
                        if (controller.subscribeInfo.groups.size() == 0) {
                            controller.autoReconnect = false;
                        }
                        break;
                    }
                    case 8:{
                        String reason = (String)msg.obj;
                        // Reached from a failed address fetch; the same retry limit applies.
                        scheduleReconnect(controller, reason);
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Runs under the controller lock right after handler is created, so queued commands keep their
     * arrival order. Their regist, sub and unsub become handler messages that run once Looper.loop
     * starts.
     */
    private static void flushPendingJobs(CCMsgController controller) {
        // flush pending jobs, 处理那些在Handler初始化之前收到的命令
        for (ControlJob job : controller.pendingJobs) {
            try {
                controller.dispatchCommand(job.command, job.context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        controller.pendingJobs.clear();
    }

    /**
     * Turns a command's cmd field into work: regist needs info, and sub and unsub need groups,
     * each becoming a handler message. config-http sets the fetch URL directly for the next
     * refresh. close unsubscribes every stored group, or does nothing when none are stored.
     * Unknown commands, and ones missing their field, are ignored.
     */
    private void dispatchCommand(JSONObject command, int context) {

        String cmd = command.optString("cmd");
        if (cmd.equals("regist") && command.opt("info") != null) {
            // do regist
            JSONObject registInfo = command.optJSONObject("info");
            postRegist(registInfo, context);
        } else if (cmd.equals("sub") && command.opt("groups") != null) {
            // do subscribe
            JSONArray groups = command.optJSONArray("groups");
            Message msg = this.handler.obtainMessage(6);
            msg.obj = groups;
            msg.arg1 = context;
            this.handler.sendMessage(msg);
        } else if (cmd.equals("unsub") && command.opt("groups") != null) {
            // do unsubscribe
            JSONArray groups = command.optJSONArray("groups");
            Message msg = this.handler.obtainMessage(7);
            msg.obj = groups;
            msg.arg1 = context;
            this.handler.sendMessage(msg);
        } else if (cmd.equals("config-http") && command.opt("address") != null) {
            this.addressManager.setCustomUrl(command.optString("address"));
        } else if (cmd.equals("close")) {
            if(subscribeInfo.groups.size() > 0){
                // do unsubscribe all
                JSONArray groups = subscribeInfo.toJsonArray();
                Message msg = this.handler.obtainMessage(7);
                msg.obj = groups;
                msg.arg1 = context;
                this.handler.sendMessage(msg);
            }

        }
    }

    /**
     * Every server text, even one that does not parse, is queued for the poller before it is
     * inspected. Only regist, kick and unsub replies change state here.
     */
    private static void handleServerMessage(CCMsgController controller, String text) {

        controller.enqueueMessage(text);

        String cmd;
        String code;
        try {
            JSONObject jsonMsg = new JSONObject(text);
            cmd = jsonMsg.optString("cmd");
            code = jsonMsg.optString("code");
        } catch (Exception e) {
            String.format("server message error, %s", text);
            e.printStackTrace();
            return;
        }

        if (cmd.equals("regist")) {
            String.format("handleServerMessage %s", text);

            // An OK regist resubscribes all stored groups with the last subscribe context; any
            // other code closes the socket and stops reconnecting.
            if (code.equals("OK")) {
                // 已登录
                if (controller.subscribeInfo.groups.size() > 0) {
                    JSONArray groups = controller.subscribeInfo.toJsonArray();
                    int context = controller.subscribeInfo.context;

                    Message msg = controller.handler.obtainMessage(6);
                    msg.obj = groups;
                    msg.arg1 = context;
                    controller.handler.sendMessage(msg);
                }
            } else {
                // 登录失败，断开连接
                controller.closeSocket();
                // Clearing this after closeSocket still takes effect in time, because the socket's
                // close arrives as message 2, queued behind the current message on the same
                // Looper.
                controller.autoReconnect = false;
            }
        } else if (cmd.equals("kick")) {
            // A kick closes the socket but leaves autoReconnect unchanged, so the resulting close
            // message may schedule a reconnect.
            controller.closeSocket();

            String.format("handleServerMessage %s", text);
        } else if (cmd.equals("unsub")) {
            // 所有已订阅的组取消成功，关闭连接
            String.format("handleServerMessage %s", text);
            if (controller.subscribeInfo.groups.size() == 0) {
                controller.closeSocket();
            }
        }
    }

    /**
     * Called on the Looper thread, so the Handler and runnable created below bind to that thread.
     */
    private static void scheduleReconnect(final CCMsgController controller, String reason) {
        if (controller.connected) {
            // 重连过程中可能成功连接服务器
            return;
        }

        // 进行重连
        controller.reconnectCount++;
        Random r = new Random();
        // Random delay in 100 ms steps from 0 to 9900 ms; for example, a random value of 1234567
        // gives 67, so the delay is 6700 ms.
        int delay = 100 * (Math.abs(r.nextInt()) % 100);
        String result = String.format("%s, reconnect in %d ms", reason, delay);
        controller.pushErrorMessage("RECONNECT", result);
        String.format("reconnect: %dth, %s", controller.reconnectCount, reason);

        // The count is bumped first, so attempts 1 to 5 are scheduled and the sixth only reports
        // CONNECT_FAIL. The count returns to 0 on the next successful open.
        if (controller.reconnectCount > 5) {
            controller.pushErrorMessage("CONNECT_FAIL", reason);
        }else{
            if (controller.reconnectHandler == null) {
                controller.reconnectHandler = new Handler();
            }

            if (controller.reconnectRunnable == null) {
                // A retry only refreshes addresses, and the fetch listener then re-posts regist.
                // So nothing reconnects when no regist info was stored.
                controller.reconnectRunnable = new Runnable() {
                    @Override
                    public void run() {
                        controller.addressManager.refresh();
                    }
                };
            }

            controller.reconnectHandler.postDelayed(controller.reconnectRunnable, delay);
        }
    }

    /**
     * Drops the oldest entry once the buffer exceeds 100: the 101st add removes index 0 and leaves
     * 100.
     */
    private synchronized void enqueueMessage(String message) {
        this.pushMessages.add(message);

        // flow control
        if (this.pushMessages.size() > 100) {
            this.pushMessages.remove(0);
        }
    }

    /**
     * Only closes and forgets the socket; connected stays true until the close callback arrives as
     * message 2.
     */
    private void closeSocket() {
        if (this.socket != null) {
            try {
                this.socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.socket = null;
        }
    }

    /**
     * Reports local connection events to the poller as JSON with cmd notify, a code and a reason,
     * in the same buffer as server messages.
     */
    final void pushErrorMessage(String code, String reason) {
        String result = String.format("pushErrorMessage: %s--%s",code, reason);
        try {
            JSONObject obj = new JSONObject();
            obj.put("cmd", "notify");
            obj.put("code", code);
            obj.put("reason", reason);
            this.enqueueMessage(obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Advances the address cursor on every call, but builds a client only when no socket exists,
     * so a call while one is pending creates nothing.
     */
    private static void connect(final CCMsgController controller) {
        // connect to server
        String serviceAddress = controller.addressManager.nextAddress();
        String url = String.format("ws://%s/websocket", serviceAddress);
        String.format("connect to %s", url);

        if (controller.socket == null) {
            try {
                // The client's callbacks only forward events to handler as codes 1 to 4, so their
                // effects are applied on the Looper thread.
                WebSocketClient client = new WebSocketClient(new URI(url)) {

                    @Override
                    public void onOpen(ServerHandshake handshake) {
                        controller.handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onMessage(String msg) {
                        Message msgObj = controller.handler.obtainMessage(4);
                        msgObj.obj = msg;
                        controller.handler.sendMessage(msgObj);
                    }

                    @Override
                    public void onClose(int code, String reason, boolean remote) {
                        Message msgObj = controller.handler.obtainMessage(2);
                        msgObj.obj = String.format("code %d, reason %s", code, reason);
                        controller.handler.sendMessage(msgObj);
                    }

                    @Override
                    public void onError(Exception ex) {
                        Message msgObj = controller.handler.obtainMessage(3);
                        msgObj.obj = ex.toString();
                        controller.handler.sendMessage(msgObj);
                    }
                };
                controller.socket = client;
                client.connect();

            } catch (Exception e) {
                e.printStackTrace();
                // If building or starting the client throws, a notify is queued and a reconnect is
                // scheduled directly from here.
                controller.socket = null;
                controller.pushErrorMessage("CONNECT_ERROR", e.toString());
                scheduleReconnect(controller, e.toString());
            }
        }
    }

    /**
     * Drops the text silently when not connected or when no socket exists.
     */
    private static void sendRaw(CCMsgController controller, String msg) {
        if (controller.connected && controller.socket != null) {
            try {
                controller.socket.send(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps data as an object with context (only when above 0), version "1" (only for regist), cmd
     * and data. For example, sub with context 3 gives the keys context, cmd and data. When
     * offline, nothing is sent and nothing is retried.
     */
    private static void sendCommand(CCMsgController controller, String cmd, int context, JSONObject data) {
        JSONObject obj = new JSONObject();
        try {
            if (context > 0) {
                obj.put("context", context);
            }

            if (cmd.equals("regist")) {
                obj.put("version", "1");
            }

            obj.put("cmd", cmd);
            obj.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        String result = obj.toString();
        String.format("send msg: %s",result);

        if (controller.connected && controller.socket != null) {
            try {
                controller.socket.send(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * start posts heartbeatRunnable 30 s ahead, and the runnable re-arms itself after sending.
     * stop cancels the pending post and drops both objects, so the next start builds them afresh.
     */
    private static void startHeartbeat(final CCMsgController controller, boolean start) {
        if(start){
            if(controller.heartbeatHandler == null){
                controller.heartbeatHandler = new Handler();
            }

            if(controller.heartbeatRunnable == null){
                controller.heartbeatRunnable = new Runnable() {
                    @Override
                    public void run() {

                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("cmd", "heartbeat");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }

                        sendRaw(controller, obj.toString());

                        //循环调用心跳函数
                        startHeartbeat(controller, true);
                    }
                };
            }

            controller.heartbeatHandler.postDelayed(controller.heartbeatRunnable, 30 * 1000);
        }else{
            if(controller.heartbeatHandler != null &&
                    controller.heartbeatRunnable != null){
                controller.heartbeatHandler.removeCallbacks(controller.heartbeatRunnable);
                controller.heartbeatRunnable = null;
                controller.heartbeatHandler = null;
            }
        }
     }
}
