/*
 * Receives Huawei push events and relays each one to an app-supplied HWPushMessageService. That
 * service is found by querying the app's own services for the Huawei messaging intent. The
 * instance lives in a static field shared by every service object, and a static flag stops
 * repeated lookups after a failed search. New tokens go first to the push client of type 6, then
 * to the delegate.
 */
package com.netease.nimlib.mixpush.hw;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.mixpush.platform.MixPushManager;
import com.netease.nimlib.sdk.mixpush.HWPushMessageService;

import java.util.List;

public class HWPushService extends HmsMessageService {

    /**
     * Set by searchService when a matching class is found; once it is non-null, every callback
     * uses it without another lookup. Being public, it can also be assigned directly.
     */
    public static HWPushMessageService delegate;

    public static boolean alreadySearch;

    @Override
    public void onDeletedMessages() {
        HWPushMessageService instance = searchService(SdkContext.getContext());
        if (instance != null) {
            instance.onDeletedMessages();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        HWPushMessageService instance = searchService(SdkContext.getContext());
        if (instance != null) {
            instance.onMessageReceived(remoteMessage);
        }
    }

    @Override
    public void onMessageSent(String msgId) {
        HWPushMessageService instance = searchService(SdkContext.getContext());
        if (instance != null) {
            instance.onMessageSent(msgId);
        }
    }

    @Override
    public void onNewToken(String token) {
        // The SDK client gets the token before the delegate, whether or not a delegate exists and
        // without checking whether mixed push is enabled.
        MixPushManager.getPushClient(6).onToken(token);
        HWPushMessageService instance = searchService(SdkContext.getContext());
        if (instance != null) {
            instance.onNewToken(token);
        }
    }

    @Override
    public void onSendError(String msgId, Exception exception) {
        HWPushMessageService instance = searchService(SdkContext.getContext());
        if (instance != null) {
            instance.onSendError(msgId, exception);
        }
    }

    // Looks up the app's own service extending HWPushMessageService, only once.
    private HWPushMessageService searchService(Context context) {
        if (delegate != null) {
            return delegate;
        }
        if (context == null) {
            return null;
        }
        // The flag is set before the query, so a search that finds nothing or throws is never
        // repeated. A null context returns earlier and leaves the flag unset.
        if (alreadySearch) {
            return null;
        }
        alreadySearch = true;
        Intent intent = new Intent("com.huawei.push.action.MESSAGING_EVENT");
        intent.setPackage(context.getPackageName());
        PackageManager pm = context.getPackageManager();
        final List<ResolveInfo> services;
        try {
            services = pm.queryIntentServices(intent, PackageManager.GET_RESOLVED_FILTER);
            if (services == null) {
                return null;
            }
            for (ResolveInfo resolveInfo : services) {
                // Skips entries that have no service info or that are declared by another package.
                if (resolveInfo.serviceInfo == null || !resolveInfo.serviceInfo.packageName.equals(context.getPackageName())) {
                    continue;
                }
                Class<?> classType = Class.forName(resolveInfo.serviceInfo.name);
                if (HWPushMessageService.class.isAssignableFrom(classType)) {
                    // The delegate is built through its no-argument constructor as a plain object,
                    // not started by the system as a service.
                    delegate = (HWPushMessageService) Class.forName(resolveInfo.serviceInfo.name).newInstance();
                    return delegate;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
