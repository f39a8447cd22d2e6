/*
 * Receives callbacks from the Meizu push SDK and forwards each one to the app's MeiZuPushReceiver
 * from PushReceiverProvider, doing nothing more when that lookup returns null. Two paths do SDK
 * work first. onNotificationClicked parses the message's self-defined content as JSON and sends a
 * payload that MixPushUtils recognises to the mix-push manager instead of the app.
 * onRegisterStatus reports a non-null push id as the token before forwarding.
 * onUpdateNotificationBuilder applies the configured status-bar small icon and then hands the same
 * builder to the app's receiver, so the app's changes come last.
 */
package com.netease.nimlib.mixpush.mz;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.mixpush.MixPushUtils;
import com.netease.nimlib.mixpush.manager.MixPushManager;
import com.netease.nimlib.mixpush.provider.PushReceiverProvider;
import com.netease.nimlib.util.JsonUtils;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MeiZuPushReceiver;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 魅族推送，MzPushMessageReceiver 内部接口调用
 */
public class MZPushReceiver extends MzPushMessageReceiver {

    @Override // 推送服务向用户发起通知时调用
    public void onNotificationArrived(Context context, MzPushMessage message) {
        // The receiver is looked up again on each callback and is not kept in a field. Every
        // forwarding method in this class follows the same pattern.
        MeiZuPushReceiver meiZuPushReceiver = PushReceiverProvider.getMzReceiver(context);
        if (meiZuPushReceiver != null) {
            meiZuPushReceiver.onNotificationArrived(context, message);
        }
    }

    @Override // 用户点击通知后的处理方法
    public void onNotificationClicked(Context context, MzPushMessage message) {
        NimLog.info("MZ onNotificationClicked extra = "+message.getSelfDefineContentString());
        // 解析 MzPushMessage 的自定义内容
        JSONObject jsonObject = null;
        // Content that is not valid JSON only prints a stack trace and leaves jsonObject null, and
        // that null is what toStringMap receives.
        try {
            jsonObject = new JSONObject(message.getSelfDefineContentString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> payload = JsonUtils.toStringMap(jsonObject);
        // SDK payloads go to the manager and return early, so the app's receiver never sees them.
        // Other clicks pass the original MzPushMessage to the app, not the parsed map.
        if (MixPushUtils.isSdkPayload(payload)) {
            // 如果是 SDK 的推送，则交给 SDK 处理
            MixPushManager.getManager(7).onNotificationClick(context, payload);
            return;
        }

        // 否则交给外部接口处理
        MeiZuPushReceiver meiZuPushReceiver = PushReceiverProvider.getMzReceiver(context);
        if (meiZuPushReceiver != null) {
            meiZuPushReceiver.onNotificationClicked(context, message);
        }
    }

    @Override // 用户删除一条通知时调用
    public void onNotificationDeleted(Context context, MzPushMessage message) {
        MeiZuPushReceiver meiZuPushReceiver = PushReceiverProvider.getMzReceiver(context);
        if (meiZuPushReceiver != null) {
            meiZuPushReceiver.onNotificationDeleted(context, message);
        }
    }

    @Override // 广播接收器接收到注册申请后的反馈。
    public void onRegister(Context context, String pushId) {
        // Unlike onRegisterStatus, the push id arriving here is only forwarded to the app and is
        // not reported to the manager as a token.
        MeiZuPushReceiver meiZuPushReceiver = PushReceiverProvider.getMzReceiver(context);
        if (meiZuPushReceiver != null) {
            meiZuPushReceiver.onRegister(context, pushId);
        }
    }

    @Override // 广播接收器接收到反注册申请后的反馈。
    public void onUnRegister(Context context, boolean result) {
        MeiZuPushReceiver meiZuPushReceiver = PushReceiverProvider.getMzReceiver(context);
        if (meiZuPushReceiver != null) {
            meiZuPushReceiver.onUnRegister(context, result);
        }
    }

    @Override // 推送开关状态的反馈结果
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        MeiZuPushReceiver meiZuPushReceiver = PushReceiverProvider.getMzReceiver(context);
        if (meiZuPushReceiver != null) {
            meiZuPushReceiver.onPushStatus(context, pushSwitchStatus);
        }
    }

    @Override // 通知消息到达客户端的处理方法(同:onNotificationArrived)
    public void onNotifyMessageArrived(Context context, String message) {
        MeiZuPushReceiver meiZuPushReceiver = PushReceiverProvider.getMzReceiver(context);
        if (meiZuPushReceiver != null) {
            meiZuPushReceiver.onNotifyMessageArrived(context, message);
        }
    }

    @Override // 订阅标签状态的返回结果
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        MeiZuPushReceiver meiZuPushReceiver = PushReceiverProvider.getMzReceiver(context);
        if (meiZuPushReceiver != null) {
            meiZuPushReceiver.onSubTagsStatus(context, subTagsStatus);
        }
    }

    @Override // 订阅别名状态的返回结果
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        MeiZuPushReceiver meiZuPushReceiver = PushReceiverProvider.getMzReceiver(context);
        if (meiZuPushReceiver != null) {
            meiZuPushReceiver.onSubAliasStatus(context, subAliasStatus);
        }
    }

    @Override // 注册状态的返回结果
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // 有 pushId 时上报 token
        if (registerStatus != null && registerStatus.getPushId() != null) {
            MixPushManager.getManager(7).onToken(registerStatus.getPushId());
        }
        // 分发到外部监听
        MeiZuPushReceiver meiZuPushReceiver = PushReceiverProvider.getMzReceiver(context);
        if (meiZuPushReceiver != null) {
            meiZuPushReceiver.onRegisterStatus(context, registerStatus);
        }
    }

    @Override // 更改通知栏效果
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
        // 设置状态栏小图标
        StatusBarNotificationConfig config = SdkContext.getOptions().statusBarNotificationConfig;
        // The icon is set only when a config exists and its id is nonzero. A zero id leaves the
        // builder's icon untouched.
        if (config != null) {
            // 状态栏小图标
            int notificationSmallIconId = config.notificationSmallIconId;
            if (notificationSmallIconId != 0) {
                pushNotificationBuilder.setmStatusbarIcon(notificationSmallIconId);
            }
        }

        // 如果业务层面提供了PushReceiver实现，也可以由实现类中自定定制PushNotificationBuilder
        MeiZuPushReceiver meiZuPushReceiver = PushReceiverProvider.getMzReceiver(SdkContext.getContext());
        if (meiZuPushReceiver != null) {
            meiZuPushReceiver.onUpdateNotificationBuilder(pushNotificationBuilder);
        }
    }
}
