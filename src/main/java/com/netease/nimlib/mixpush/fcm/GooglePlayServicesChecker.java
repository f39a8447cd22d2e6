/*
 * Maps the Google Play services availability result for the SDK context onto a three-level status
 * and caches it in a static field. Once a check has reached the library, later calls return the
 * cached value without querying again.
 */
package com.netease.nimlib.mixpush.fcm;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.NimLog;

public final class GooglePlayServicesChecker {
    /**
     * -1 means not yet determined; any value of 0 or more is final and is returned directly.
     */
    private static int playServicesStatus = -1;

    //获取当前设备是否支持google play services 服务。
    //返回 0，设备不具备 google play services 能力。
    //返回 1，设备可以安装 google play services.
    //返回 2，设备已经安装 google play services.
    public static int getPlayServicesStatus() {
        if (playServicesStatus >= 0) {
            return playServicesStatus;
        }
        Context context = SdkContext.getContext();
        // Without a context the status stays -1 and is not cached, so a later call can still
        // perform the check.
        if (context == null) {
            return playServicesStatus;
        }

        try {
            GoogleApiAvailability service = GoogleApiAvailability.getInstance();
            int result = service.isGooglePlayServicesAvailable(context);
            switch (result) {
                case ConnectionResult.SUCCESS:
                    playServicesStatus = 2;
                    break;
                case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:// 版本过低
                // An outdated or updating install still counts as installed, giving 2 just like
                // SUCCESS.
                case ConnectionResult.SERVICE_UPDATING:
                    playServicesStatus = 2;
                    break;
                case ConnectionResult.SERVICE_DISABLED:
                case ConnectionResult.SERVICE_INVALID:
                    playServicesStatus = 1;
                    break;
                default:
                    playServicesStatus = 0;
            }

        } catch (Throwable e) {
            playServicesStatus = 0;
            NimLog.info("check Google Play Service exception = " + e);
        }

        NimLog.info("check Google Play Service status = " + playServicesStatus);
        return playServicesStatus;
    }
}
