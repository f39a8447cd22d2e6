package com.netease.nimlib.mixpush;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/** Stand-in for the IM SDK's manifest check (vendor SDK, not in the first commit). */
public class ManifestChecker {
    /** Throws unless the named service is declared for the intent. */
    public static void checkService(PackageManager pm, Intent intent, String serviceName) throws ManifestConfigException {
        for (ResolveInfo info : pm.queryIntentServices(intent, 0)) {
            if (info.serviceInfo != null && serviceName.equals(info.serviceInfo.name)) return;
        }
        throw new ManifestConfigException(serviceName + " is not declared for " + intent.getAction());
    }
}
