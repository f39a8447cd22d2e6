/*
 * Receives callbacks from the Xiaomi push SDK and forwards each one to the app's
 * MiPushMessageReceiver, which is fetched from PushReceiverProvider on every call and skipped when
 * it is null. Notification clicks whose payload MixPushUtils recognises as the SDK's own go to the
 * mix-push manager instead, and never reach the app's receiver. A registration result with the
 * command "register" first reports a token to the manager and then reaches the app's receiver.
 * Registration results for any other command are dropped.
 */
package com.netease.nimlib.mixpush.mi;

import android.content.Context;

import com.netease.nimlib.mixpush.MixPushUtils;
import com.netease.nimlib.mixpush.manager.MixPushManager;
import com.netease.nimlib.mixpush.provider.PushReceiverProvider;
import com.netease.nimlib.sdk.mixpush.MiPushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 小米推送，MiPushMessageReceiver 内部接口调用
 */
public final class MiPushReceiver extends PushMessageReceiver {

    @Override  // 处理命令回包
    public final void onCommandResult(Context context, MiPushCommandMessage message) {
        MiPushMessageReceiver miMessageReceiver = PushReceiverProvider.getMiReceiver(context);
        if (miMessageReceiver != null) {
            miMessageReceiver.onCommandResult(context, message);
        }
    }

    @Override // 透传消息到达客户端的处理方法
    public final void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        MiPushMessageReceiver miMessageReceiver = PushReceiverProvider.getMiReceiver(context);
        if(miMessageReceiver != null) {
            miMessageReceiver.onReceivePassThroughMessage(context, message);
        }
    }

    @Override // 通知消息到达客户端的处理方法
    public final void onNotificationMessageArrived(Context context, MiPushMessage message) {
        MiPushMessageReceiver miMessageReceiver = PushReceiverProvider.getMiReceiver(context);
        if (miMessageReceiver != null) {
            miMessageReceiver.onNotificationMessageArrived(context, message);
        }
    }

    @Override // 用户点击了通知后的处理方法（如果是 SDK 的消息就交给 SDK 处理）
    public final void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // The value from message.c() decides the route. When it passes isSdkPayload, the manager
        // handles the click and the method returns early, so the app's receiver is not called for
        // that click.
        if (MixPushUtils.isSdkPayload(message.c())) {
            // 如果是 SDK 的推送，则交给 SDK 处理
            MixPushManager.getManager(5).onNotificationClick(context, message);
            return;
        }

        // 否则交给外部接口处理
        MiPushMessageReceiver miMessageReceiver = PushReceiverProvider.getMiReceiver(context);
        if (miMessageReceiver != null) {
            miMessageReceiver.onNotificationMessageClicked(context, message);
        }
    }

    @Override // 注册结果的处理方法
    public final void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.b();
        List<String> arguments = message.c();
        // The token is the first element of the argument list, or stays null when the list is null
        // or empty.
        String token = null;
        if (arguments != null && arguments.size() > 0) {
            token = arguments.get(0);
        }
        long resultCode = message.e();
        // Results for any other command are neither reported to the manager nor forwarded to the
        // app.
        if ("register".equals(command)) {
            // 注册失败时不上报 token
            if (resultCode != 0L) {
                token = null;
            }
            // 上报 token
            MixPushManager.getManager(5).onToken(token);
            // 分发到外部监听
            MiPushMessageReceiver miMessageReceiver = PushReceiverProvider.getMiReceiver(context);
            if (miMessageReceiver != null) {
                miMessageReceiver.onReceiveRegisterResult(context, message);
            }
        }
    }
}
