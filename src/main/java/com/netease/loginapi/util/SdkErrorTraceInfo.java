/*
 * Collects the details of one error event and turns them into a JSON record for the error-trace
 * log. The timestamp is fixed when the object is built. Setters fill in the event fields, and
 * makeJsonLog adds the elapsed time plus device, network, permission and app details. makeJsonLog
 * returns null if any step throws, and its callers skip a null record.
 */
package com.netease.loginapi.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.SDKManager;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.Reserved;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class SdkErrorTraceInfo implements Reserved {
    /**
     * Milliseconds since the epoch when the object was built. It is formatted into time and used
     * to compute span.
     */
    long startTime;
    String time;
    long span;
    String ssn;
    String platform;
    String version;
    String errorCode;
    String msg;
    String appId;
    String function;
    Object parameters;
    String carrier;
    String network;
    String netTrace;
    NEConfig mConfig;

    public SdkErrorTraceInfo(NEConfig cfg) {
        mConfig = cfg;
        startTime = System.currentTimeMillis();
        // Formatted at construction to millisecond precision in the default locale, so the logged
        // time is the creation time, not the time the record is built.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS", Locale.getDefault()).format(new Date(startTime));
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setParameters(Object params) {
        parameters = params;
    }

    /**
     * API 28 and later return the long version code; older releases return the int one. The result
     * is 0 when the package lookup fails.
     */
    public static long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                appVersionCode = packageInfo.getLongVersionCode();
            }else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
        }
        return appVersionCode;
    }

    public void setNetTrace(String netTrace) {
        this.netTrace = netTrace;
    }

    /**
     * A String is returned unchanged. A Map becomes key=value pairs, each followed by "&", in the
     * map's iteration order: {a=1, b=2} gives "a=1&b=2&", which is then Base64 DEFAULT encoded.
     * Any other type, a null, or an encoding failure gives "".
     */
    String getParams(){
        if(parameters instanceof String) {
            return (String) parameters;
        } else if (parameters instanceof Map) {
            Map<String, String> map = (Map<String, String>) parameters;
            String result = "";
            for (String key : map.keySet()) {
                String paramStr = result + key + "=";
                result = paramStr + map.get(key) + "&";
            }
            try {
                return android.util.Base64.encodeToString(result.getBytes("UTF-8"), android.util.Base64.DEFAULT);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
    /**
     * Returns "1" for network-state permission only, "2" for external-storage permission only,
     * "1;2" for both and "" for neither.
     */
    String getSystemAuth(){
        Context context = SDKManager.getContext().getApplicationContext();
        String systemAuth = "";
        if (Devices.hasPermissions(context, "android.permission.ACCESS_NETWORK_STATE")) {
            systemAuth = "1";
        }
        if (Devices.hasPermissions(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (TextUtils.isEmpty(systemAuth)) {
                systemAuth = "2";
            } else {
                systemAuth = "1;2";
            }
        }
        return systemAuth;
    }

    public JSONObject makeJsonLog() {
        try {
            //如果上面的参数没有，则尝试使用配置对象中的用户名
            String tep_ssn = this.ssn;
            if(TextUtils.isEmpty(tep_ssn)){
                tep_ssn=mConfig.getUserName();
            }
            // span is recomputed on every call, so each built record reports the time elapsed
            // since construction.
            this.span = System.currentTimeMillis() - startTime;
            Context context = SDKManager.getContext().getApplicationContext();
            String deviceID = Devices.getDeviceId(URSdk.getContext().getApplicationContext());
            JSONObject log = new JSONObject();
            log.put("time", time);
            log.put("span", span);
            log.put("ssn", tep_ssn);
            log.put("platform", "android");
            String version = "2.4.7.1";
            log.put("version", version);
            log.put("errorCode", errorCode);
            log.put("msg", msg);
            log.put("appId", mConfig.getId());
            log.put("function", function);
            log.put("parameters", getParams());
            log.put("carrier", Devices.getSimOperator(context));
            log.put("network", Devices.getNetworkType2(context));
            log.put("appVersion", getAppVersionCode(context));
            log.put("systemVersion", Devices.getSdkVersion());
            log.put("model", Devices.getModel());
            log.put("resolution", Devices.getScreenSize(context));
            log.put("emulator",Devices.isEmulator()?1:0);
            log.put("systemAuth", getSystemAuth());
            log.put("userIp", Devices.getIpAddress2(context));
            log.put("aid", Devices.getAndroidId(context));
            // Both identifier keys carry the same device id.
            log.put("uniqueID", deviceID);
            log.put("uniqueID_cf", deviceID);
            // netTrace is added only when non-empty, so the key is absent otherwise.
            if (!TextUtils.isEmpty(netTrace)) {
                log.put("netTrace", netTrace);
            }
            return log;
        } catch (Exception e) {
            // Any failure, including a null config or context, yields null. writeLog and
            // saveFailedUpload both ignore a null record.
            return null;
        }
    }
}
