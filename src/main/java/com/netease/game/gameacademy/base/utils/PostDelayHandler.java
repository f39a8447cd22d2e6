/*
 * Each post stores its send time per event code in lastPostTimes and also carries that time in the
 * message. When the message reaches the main looper, it is delivered only if that time still
 * equals the latest recorded one, so a newer post for the same code supersedes older pending ones.
 * When allowRepeat is false, post drops a code until delayMillis has passed since its last
 * accepted post.
 */
package com.netease.game.gameacademy.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

/**
 * 延迟事件Handler
 * 事件在指定延迟时长后回调, 同一事件只有最后一次发送的消息会被回调
 * 不允许重复时, 在延迟时间内重复发送相同事件会被忽略
 */
public class PostDelayHandler {
    public interface IDelayCallback {
        void onDelayed(Message msg);
    }

    private Handler handler;
    private boolean allowRepeat;
    private IDelayCallback callback;

    private SparseArray<Long> lastPostTimes;

    public PostDelayHandler(boolean allowRepeat, IDelayCallback callback) {
        this.allowRepeat = allowRepeat;
        this.lastPostTimes = new SparseArray<>();
        this.callback = callback;

        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.obj instanceof Long) {
                    long sendingTime = (long) msg.obj;
                    int eventCode = msg.arg1;
                    // Every message's code is stored before sending, and entries are never
                    // removed, so this lookup finds a value.
                    long lastSendingTime = lastPostTimes.get(eventCode);
                    if (sendingTime == lastSendingTime) {
                        if (PostDelayHandler.this.callback != null) {
                            PostDelayHandler.this.callback.onDelayed(msg);
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * Pending messages are dropped, but lastPostTimes is kept, so without allowRepeat a code can
     * still be refused until its window passes.
     */
    public void cancel(){
        handler.removeCallbacksAndMessages(null);
    }

    public void post() {
        post(10086, 200);
    }

    public void post(int eventCode, long delayMillis) {
        long now = System.currentTimeMillis();
        Long lastSendingTime = lastPostTimes.get(eventCode);
        // Without allowRepeat, a post at 1000 with a 200 ms delay makes a post at 1100 a no-op,
        // while one at 1200 is accepted.
        if(allowRepeat || (lastSendingTime == null || now >= lastSendingTime + delayMillis)) {
            lastPostTimes.put(eventCode, now);
            Message message = Message.obtain();
            message.obj = now;
            message.arg1 = eventCode;
            handler.sendMessageDelayed(message, delayMillis);
        }
    }
}
