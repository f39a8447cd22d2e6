package com.huawei.hms.aaid;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.entity.AAIDResult;

import java.util.UUID;

/**
 * Stand-in for Huawei HMS push (not served): plays the HMS service. A token is made from the app id and the app's
 * package, the instance id from the package.
 */
public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public Task<AAIDResult> getAAID() {
        return new Task<>(new AAIDResult(UUID.nameUUIDFromBytes(("aaid:" + context.getPackageName()).getBytes()).toString()), null);
    }

    public String getToken(String appId, String scope) {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("no app id");
        }
        return UUID.nameUUIDFromBytes(("hms:" + appId + ":" + context.getPackageName() + ":" + scope).getBytes())
                .toString().replace("-", "");
    }
}
