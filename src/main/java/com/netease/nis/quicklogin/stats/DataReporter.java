/*
 * Gathers device, network and timing details for a login attempt into one shared record, then
 * sends a random tenth of them as an encoded query. One lazily created instance holds the
 * application context and a ReportData. init fills the fixed fields: local IP, DHCP summary, model
 * and OS release. setBizId and collect fill the per-call fields, and report reads all of them
 * through buildQuery. The calls must run in that order, because collect reads the context that
 * init stores, and each collect overwrites the previous values in the same record.
 */
package com.netease.nis.quicklogin.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.netease.nis.quicklogin.QuickLogin;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class DataReporter {

    /**
     * Application context stored by init; it stays null until init runs, so collect fails if
     * called first.
     */
    private Context context;
    /**
     * A single record reused for every report; values from the last collect stay in it until they
     * are overwritten.
     */
    private ReportData data;

    private DataReporter() {
        data = new ReportData();
    }

    /**
     * volatile lets a thread that sees a non-null instance also see its fully built fields, which
     * the double-checked locking below relies on.
     */
    private volatile static DataReporter instance;

    public static DataReporter getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized (SyncLock.class) {
                if (instance == null) {
                    instance = new DataReporter();
                }
            }
        }

        return instance;
    }

    /**
     * Keeps the application context rather than the caller's, so the long-lived singleton does not
     * hold a shorter-lived context. Returns this so setup can be chained.
     */
    public DataReporter init(Context context) {
        this.context = context.getApplicationContext();

        data.ip = NetworkUtils2.getLocalIp(this.context);
        data.dns = NetworkUtils2.getDhcpSummary(this.context);
        data.deviceInfo.model = Build.MODEL;
        data.deviceInfo.sdkVersion = "1.5.0";
        data.deviceInfo.osVersion = Build.VERSION.RELEASE;

        return this;
    }

    public void setBizId(String bizId) {
        data.bizId = bizId;
    }

    /**
     * Stamps the current time and stores the token, version, scene, operator, duration and init
     * flag. It then builds the network label from mobile-data and Wi-Fi state.
     */
    public void collect(String sloginToken, String version, boolean oneClick, int operatorType, long duration, boolean init) {
        data.timestamp = String.valueOf(System.currentTimeMillis());
        data.deviceInfo.token = sloginToken;
        data.deviceInfo.hardwareCode = version;


        if (oneClick) {
            data.deviceInfo.scene = "OneClick";
        } else {
            data.deviceInfo.scene = "LocalValidate";
        }

        data.deviceInfo.operatorType = operatorType;
        data.deviceInfo.duration = duration;

        if (init) {
            data.deviceInfo.enabled = true;
        } else {
            data.deviceInfo.enabled = false;
        }

        Context context = this.context;
        StringBuilder network = new StringBuilder();
        // The mobile part of the label is added only when the reflective data-enabled check
        // returns true.
        boolean mobileDataEnabled = getMobileDataEnabled(context);
        if (mobileDataEnabled) {
            // Starts at 3G, so the 3G radio types below just break and keep it.
            NetWorkUtils.NetworkType networkType = NetWorkUtils.NetworkType.NETWORK_3G;
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                switch (telephonyManager.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        networkType = NetWorkUtils.NetworkType.NETWORK_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                        networkType = NetWorkUtils.NetworkType.NETWORK_4G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_NR:
                        networkType = NetWorkUtils.NetworkType.NETWORK_5G;
                        break;
                    // A subtype name of TD-SCDMA, WCDMA or CDMA2000 keeps 3G. Any other name, or
                    // no available active network, gives unknown.
                    default: {
                        // unknown radio type: fall back to the active network's subtype name
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo info;
                        if (connectivityManager == null) {
                            info = null;
                        } else {
                            info = connectivityManager.getActiveNetworkInfo();
                        }
                        if (info != null && info.isAvailable()) {
                            String subtypeName = info.getSubtypeName();
                            if (!subtypeName.equalsIgnoreCase("TD-SCDMA") && !subtypeName.equalsIgnoreCase("WCDMA")
                                    && !subtypeName.equalsIgnoreCase("CDMA2000")) {
                                networkType = NetWorkUtils.NetworkType.NETWORK_UNKNOWN;
                            }
                            break;
                        }
                        networkType = NetWorkUtils.NetworkType.NETWORK_UNKNOWN;
                        break;
                    }
                }
            } else {
                // Without a telephony service the type is unknown, and nothing is appended for
                // mobile data.
                networkType = NetWorkUtils.NetworkType.NETWORK_UNKNOWN;
            }
            // Unknown appends nothing, so the label can be empty or start with "+".
            switch (networkType) {
                case NETWORK_2G:
                    network.append("2G");
                    break;
                case NETWORK_3G:
                    network.append("3G");
                    break;
                case NETWORK_4G:
                    network.append("4G");
                    break;
                case NETWORK_5G:
                    network.append("5G");
                    break;
                default:
                    break;
            }
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        boolean wifiEnabled = wifiManager != null && wifiManager.isWifiEnabled();
        // "+WIFI" is added whenever Wi-Fi is on, with or without mobile data.
        if (wifiEnabled) {
            network.append("+WIFI");
        }
        // Examples: mobile data on with LTE and Wi-Fi on gives "4G+WIFI". Mobile data off with
        // Wi-Fi on gives "+WIFI". Both off gives "".
        data.deviceInfo.network = network.toString();
    }

    /**
     * @return 判断是否开启数据流量
     */
    private static boolean getMobileDataEnabled(Context context) {
        boolean enabled = false;
        try {
            TelephonyManager telephonyService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyService != null) {
                // Looks up the method by reflection. Any failure, such as a missing method, a
                // failed call or a null result while unboxing, is caught and leaves the result
                // false.
                @SuppressLint("PrivateApi") Method getDataEnabled = telephonyService.getClass().getDeclaredMethod("getDataEnabled");
                if (getDataEnabled != null) {
                    enabled = (Boolean) getDataEnabled.invoke(telephonyService);
                }
            }
        } catch (Exception ignored) {
        }
        return enabled;
    }


    /**
     * Sends only when sampling passes. The URL and callback are handed to a ReportThread. If the
     * query cannot be built, the stack trace is printed and nothing is sent.
     */
    public void report() {
        //以10%概率采样上报
        if (sampling(10)) {
            try {
                // buildQuery already returns an encoded string, and it is URL-encoded again here.
                String data = "https://collector.example/sn.gif" + "?d=" + URLEncoder.encode(buildQuery(), "utf-8");
                ResultCallback callback = new ResultCallback() {
                    @Override
                    public void onSuccess(String value) {
                        if (QuickLogin.DEBUG) {
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (QuickLogin.DEBUG) {
                        }
                    }
                };

                new ReportThread(data, callback).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 采样上报
     */
    private boolean sampling(int samplingRate) {
        // nextInt(100) + 1 gives 1 to 100, so a rate of 10 passes for 1 to 10, about one call in
        // ten.
        int i = new Random().nextInt(100) + 1;
        //samplingRate 采样范围
        return i >= 1 && i <= samplingRate;
    }


    /**
     * Joins the plain fields as key=value pairs, then adds the device fields as a JSON object
     * under "value". That object is URL-encoded before it is appended, and the whole string is
     * encoded once more.
     */
    private String buildQuery() throws JSONException, UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        sb.append("pid=" + "quickpass");
        // The fields are appended as they are, so a null bizId or ip shows up as the text "null".
        sb.append("&bid=" + data.bizId);
        sb.append("&nts=" + data.timestamp);
        sb.append("&tt=" + "Android");
        sb.append("&ip=" + data.ip);
        sb.append("&dns=" + data.dns);

        //start build value
        JSONObject value = new JSONObject();
        // The short JSON keys are the names under which the device fields appear in the report.
        value.put("tk", data.deviceInfo.token);
        value.put("hc", data.deviceInfo.hardwareCode);
        value.put("m", data.deviceInfo.model);
        value.put("v", data.deviceInfo.sdkVersion);
        value.put("os", data.deviceInfo.osVersion);
        value.put("s", data.deviceInfo.scene);
        value.put("ot", data.deviceInfo.operatorType);
        value.put("du", data.deviceInfo.duration);
        value.put("r", data.deviceInfo.enabled);
        value.put("nw", data.deviceInfo.network);

        sb.append("&value=" + URLEncoder.encode(value.toString(), "utf-8"));

        return URLEncoder.encode(sb.toString(), "utf-8");
    }

    /**
     * The fields are package-private and written directly by the reporter. DeviceInfo is created
     * eagerly, so init and collect can write into it without a null check.
     */
    public static class ReportData {
        String bizId;               //业务Id
        String timestamp;           //时间戳
        String ip;                  //IP
        String dns;
        DeviceInfo deviceInfo = new DeviceInfo();

        public static class DeviceInfo {
            String token;                // 令牌
            String hardwareCode;
            String model;                // 机型
            String sdkVersion;           // SDK版本
            String osVersion;            // 系统版本
            String scene;                // 本机号码校验/一键登录
            int operatorType;            // 运营商类型
            long duration;               // 接口耗时
            /**
             * Copied from collect's init argument and sent under the key "r".
             */
            boolean enabled;
            String network;              // 网络类型
        }
    }
}
