package com.netease.nimlib.mixpush.provider;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.netease.nimlib.sdk.mixpush.MeiZuPushReceiver;
import com.netease.nimlib.sdk.mixpush.MiPushMessageReceiver;

/**
 * Stand-in for the IM SDK's lookup of the app's own vendor-push receivers (vendor SDK, not in the first commit): the
 * first receiver the app's manifest declares of the asked type, made once; null when it declares none.
 */
public class PushReceiverProvider {
    private static MiPushMessageReceiver miReceiver;
    private static MeiZuPushReceiver mzReceiver;

    public static synchronized MiPushMessageReceiver getMiReceiver(Context context) {
        if (miReceiver == null) {
            miReceiver = find(context, MiPushMessageReceiver.class);
        }
        return miReceiver;
    }

    public static synchronized MeiZuPushReceiver getMzReceiver(Context context) {
        if (mzReceiver == null) {
            mzReceiver = find(context, MeiZuPushReceiver.class);
        }
        return mzReceiver;
    }

    private static <T> T find(Context context, Class<T> type) {
        if (context == null) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers == null) {
                return null;
            }
            for (ActivityInfo receiver : info.receivers) {
                Class<?> cls = Class.forName(receiver.name);
                if (type.isAssignableFrom(cls)) {
                    return type.cast(cls.newInstance());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
