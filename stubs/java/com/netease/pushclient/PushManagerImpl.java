package com.netease.pushclient;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.netease.push.utils.NotifyMessageImpl;

import org.json.JSONException;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the push client's service and server (not here): ids and tokens kept on this machine; deliver() broadcasts a message. */
public class PushManagerImpl {
    /** The account receipts are reported for (none is subscribed here). */
    public static String subscriber = "";
    private static final AtomicInteger notifyIds = new AtomicInteger(1);

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("ngpush", Context.MODE_PRIVATE);
    }

    static void start(Context context) {
        String devid = store(context).getString("devid", null);
        if (devid == null) {
            devid = "niepush_" + UUID.randomUUID();
            store(context).edit().putString("devid", devid).apply();
        }
        Intent intent = PushClientReceiver.createNewIDIntent();
        intent.putExtra("devid", devid);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** Registers a device id; the answer is its token, the same one each time for one id. */
    static String register(Context context, String devid) {
        String token = store(context).getString("token_" + devid, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            store(context).edit().putString("token_" + devid, token).putString("token", token).apply();
        }
        return token;
    }

    static String token(Context context) {
        return context == null ? "" : store(context).getString("token", "");
    }

    /** A message from the push server for this app: broadcast in the push client's message intent. */
    public static void deliver(Context context, String title, String msg, String passJson) throws JSONException {
        NotifyMessageImpl message = new NotifyMessageImpl(title, msg, passJson, notifyIds.getAndIncrement(),
                UUID.randomUUID().toString(), "", "niepush", passJson);
        Intent intent = PushClientReceiver.createMessageIntent();
        intent.putExtra("message", message.writeToJsonString());
        intent.putExtra("lasttime", System.currentTimeMillis() / 1000L);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
