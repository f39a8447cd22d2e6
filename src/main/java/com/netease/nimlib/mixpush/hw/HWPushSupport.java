/*
 * Decides whether Huawei push can be used on this device. It checks that a Huawei HMS API class is
 * on the classpath, that the EMUI build and the installed com.huawei.hwid package meet minimum
 * versions, and that the manifest declares HWPushService for the Huawei messaging intent. The
 * classpath, package and manifest checks log their outcome and return false on failure instead of
 * throwing.
 */
package com.netease.nimlib.mixpush.hw;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.mixpush.ManifestChecker;
import com.netease.nimlib.mixpush.ManifestConfigException;
import com.netease.nimlib.mixpush.platform.BasePushSupport;
import com.netease.nimlib.util.SystemProperties;

public final class HWPushSupport extends BasePushSupport {

    public HWPushSupport(int type) {
        super(type);
    }

    @Override
    protected final boolean isPushSDKFinder() {
        // Any Throwable from loading the class, such as ClassNotFoundException or a linkage error,
        // means the SDK is treated as absent.
        try {
            Class.forName("com.huawei.hms.api.HuaweiApiClient");
            NimLog.info("HW push sdk find");
            return true;
        } catch (Throwable t) {
            NimLog.info("HW push sdk not find");
            return false;
        }
    }

    @Override
    protected final boolean isFrameWorkSupport(Context context) {
        // The EMUI check runs first, so the package manager is only consulted on a supported EMUI
        // build.
        if (!new EmuiVersion().isSupported()) {
            NimLog.info("HW EMUI version is not support push");
            return false;
        }
        if (!isHmsInstalled(context))  {
            NimLog.info("HW HMS version is not support push");
            return false;
        }
        return true;
    }

    private static boolean isHmsInstalled(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo("com.huawei.hwid", PackageManager.GET_INSTRUMENTATION);
            NimLog.info("HW HMS version is " + pi.versionCode);
            // Only version codes at or above this value pass. Any exception, including a missing
            // package, leaves the method returning false.
            if (pi.versionCode >= 30003301) {
                return true;
            }
        } catch (Throwable t) {
        }
        return false;
    }

    private static final class EmuiVersion {
        private String emuiVersion;
        private int emuiApiLevel;

        public EmuiVersion() {
            emuiVersion = SystemProperties.get("ro.build.version.emui", null);
            // A non-numeric api level makes parseInt throw NumberFormatException out of the
            // constructor.
            emuiApiLevel = Integer.parseInt(SystemProperties.get("ro.build.hw_emui_api_level", "0"));
            NimLog.info("get EMUI version is:" + emuiVersion + " api level = " + emuiApiLevel);
        }

        public boolean isSupported() {
            if (TextUtils.isEmpty(emuiVersion)) {
                return false;
            }
            // Both conditions are needed: a non-empty version string with api level 10 passes,
            // while the same string with level 9 fails.
            return emuiApiLevel >= 10;
        }
    }

    @Override
    protected final boolean isManifestConfig(Context context) {
        try {
            String packageName = context.getPackageName();
            String serviceName = "com.netease.nimlib.mixpush.hw.HWPushService";
            // checkService reports a problem by throwing ManifestConfigException, which becomes
            // false here.
            ManifestChecker.checkService(context.getPackageManager(), new Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(packageName), serviceName);
            return true;
        } catch (ManifestConfigException e) {
            NimLog.info("HW android manifest miss push config " + e.getMessage());
            return false;
        }
    }
}
