/*
 * Collects the common request parameters for the login SDK and turns them into the encrypted form
 * sent to the server. The constructor takes the id from the config and makes a fresh transaction
 * id, then can fill device, product and location details into an insertion-ordered map; subclasses
 * add their own entries through appendParameter. When work is called for a field, it joins that
 * map into one key=value string and AES-encrypts it, and rejects an empty id. applyTaskResult
 * copies the id returned by SDK initialisation, and getHeaders sends the transaction id as a
 * request header.
 */
package com.netease.loginapi.library;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.RequestInfoProvider;
import com.netease.loginapi.http.TaskResultApplicable;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.Devices;
import com.netease.loginapi.util.MD5Util;
import com.netease.loginapi.util.NELoginJni;
import com.netease.loginapi.util.Trace;
import com.netease.urs.android.http.Header;
import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.message.BasicHttpHeader;
import com.netease.urs.android.http.utils.parameter.ParameterFactory;
import com.netease.urs.android.http.utils.parameter.SerializeListener;
import com.netease.urs.android.http.utils.parameter.annotation.Parameter;
import com.netease.urs.android.http.utils.parameter.annotation.Skip;
import com.netease.urs.android.http.utils.parameter.library.Parameterizable;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class URSBaseParam implements ParameterFactory, Parameterizable, SerializeListener, TaskResultApplicable, RequestInfoProvider {
    public static final String KEY_CURRENT_TIME = "ctt";
    public static final String KEY_SIGN = "sign";
    /**
     * Key for the device id; KEY_UUID_CONFIRM carries a second getDeviceId value under its own
     * key.
     */
    public static final String KEY_UUID = "uniqueID";
    public static final String KEY_UUID_CONFIRM = "uniqueID_cf";
    @Skip
    private String tid;
    protected NEConfig mConfig;
    @Parameter(paramName = "id")
    private String id;
    @Parameter(paramName = "params")
    private Map<String, Object> commonParams = new LinkedHashMap<String, Object>();

    /**
     * Arguments a subclass stored with saveConstructArgs and reads back with getArg.
     */
    private transient Object[] constructArgs;
    /**
     * When non-empty, used instead of the config key to encrypt params.
     */
    private transient String aesKey;
    private transient boolean encryptionEnabled = true;
    /**
     * When false, work no longer rejects an empty id; see disableIDCheck.
     */
    private transient boolean checkId = true;

    public URSBaseParam(NEConfig config) {
        this(true, config);
    }

    /**
     * With fullInitialize false only id and rtid are set, leaving device and location details to
     * whoever calls addCommonParams.
     */
    public URSBaseParam(final boolean fullInitialize, NEConfig config) {
        this.mConfig = config;
        this.id = config.getId();
        this.tid = makeTid();
        commonParams.put("rtid", this.tid);
        if (fullInitialize) {
            addCommonParams();
        }
    }

    /**
     * A UUID's 36-character text minus its four dashes is 32 hex characters, so the MD5 branch
     * only runs if that length differs.
     */
    private static String makeTid() {
        String tid = UUID.randomUUID().toString().replace("-", "");
        if (tid.length() != 32) {
            tid = MD5Util.md5Hex(tid);
        }
        return tid;
    }

    /**
     * 添加一些公共参数
     */
    protected void addCommonParams() {
        Context context = URSdk.getContext();
        // Without a context the device-specific entries are skipped, while the product, model and
        // system entries below are still added.
        if (context != null) {
            commonParams.put("androidID", Devices.getAndroidId(context));
            //运营商
            String carrier = Devices.getSimOperator(context);
            if (!TextUtils.isEmpty(carrier)) {
                try {
                    // Encoded so spaces or non-ASCII operator names do not clash with the & and =
                    // that work uses to join the map; UTF-8 is a charset every Java platform must
                    // support.
                    carrier = URLEncoder.encode(carrier, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            commonParams.put("carrier", carrier);
            //网络类型
            commonParams.put("network", Devices.getNetworkType2(context));
            //版本号
            commonParams.put("pdtVersion", Devices.getVersionName(context));
            //mac
            commonParams.put("mac", Devices.getMacAddress(context));
            //分辨率
            commonParams.put("resolution", Devices.getScreenSize(context));
            //设备id
            commonParams.put(KEY_UUID, Devices.getDeviceId(context));
            commonParams.put(KEY_UUID_CONFIRM, Devices.getDeviceId(context));
            //imei
            commonParams.put("imei", Devices.getImei(context));
        }
        //产品名称
        commonParams.put("product", this.mConfig.getProduct());
        //设备型号
        commonParams.put("deviceType", Devices.getModel());
        //操作系统名称
        commonParams.put("systemName", "android");
        //操作系统版本
        commonParams.put("systemVersion", Devices.getSdkVersion());
        //模拟器标记
        commonParams.put("isEmulator", Devices.isEmulator() ? 1 : 0);

        if (null != this.mConfig) {
            if (null != this.mConfig.getP_uniqueID()) {
                commonParams.put("p_uniqueID", this.mConfig.getP_uniqueID());
            }
            if (null != this.mConfig.getP_uniqueID_cf()) {
                commonParams.put("p_uniqueID_cf", this.mConfig.getP_uniqueID_cf());
            }
        }

        //位置信息
        Double lgt = this.mConfig.getLongitude();
        Double lat = this.mConfig.getLatitude();
        // Coordinates set in the config win; only when either one is missing does the code fall
        // back to the device's last known fix.
        if (lgt == null || lat == null) {
            Location location = null;
            try {
                // Needs fine or coarse location permission; any exception in this block is
                // swallowed and leaves location null.
                if (Devices.hasPermissions(context,
                                Manifest.permission.ACCESS_FINE_LOCATION) ||
                        Devices.hasPermissions(context,
                                Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    List<String> providers = locationManager.getProviders(true);
                    String provider;
                    // GPS is preferred over the network provider; with neither enabled no location
                    // is looked up.
                    if (providers.contains(LocationManager.GPS_PROVIDER)) {
                        provider = LocationManager.GPS_PROVIDER;
                    } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                        provider = LocationManager.NETWORK_PROVIDER;
                    } else {
                        provider = null;
                    }

                    if (provider != null) {
                        Location ll = locationManager.getLastKnownLocation(provider);
                        if (null != ll) {
                            location = ll;
                        }
                    }
                }
            } catch (Exception e) {
                //ignore
            }
            if (location != null) {
                lgt = location.getLongitude();
                lat = location.getLatitude();
                Trace.p(URSBaseParam.class, "Location:%s,%s", lgt, lat);
            } else {
                Trace.p(URSBaseParam.class, "Can not get location");
            }
        }
        // Both must be present, e.g. a config longitude with no latitude and no device fix adds
        // neither key.
        if (lgt != null && lat != null) {
            commonParams.put("longitude", lgt);
            commonParams.put("latitude", lat);
        }
    }

    /**
     * Putting a name that already exists replaces its value but keeps its original position in the
     * map.
     */
    public URSBaseParam appendParameter(String paramName, Object value) {
        this.commonParams.put(paramName, value);
        return this;
    }

    public URSBaseParam clearCommonParams() {
        this.commonParams.clear();
        return this;
    }

    /**
     * A null user name is sent as an empty string so the key is still present.
     */
    protected void appendUsername() {
        String username = mConfig.getUserName();
        appendParameter("username", username == null ? "" : username);
    }

    @Override
    public boolean addNullValue() {
        return false;
    }

    @Override
    public List<NameValuePair> onSerialized(List<NameValuePair> paramList) {
        return paramList;
    }

    @Override
    public void onPreSerialize() {
    }

    /**
     * Called with each field's key and value; only params and id are handled, and every other case
     * returns null.
     */
    @Override
    public String work(Field field, String key, Object v) {
        if ("params".equals(key)) {
            if (v instanceof Map<?, ?>) {
                StringBuilder sb;
                String data = null;
                Map<String, Object> m = (Map<String, Object>) v;
                if (m != null) {
                    String tmpKey;
                    String tmpValue;
                    sb = new StringBuilder();
                    for (Map.Entry<String, Object> entry : m.entrySet()) {
                        tmpKey = entry.getKey() == null ? null : entry.getKey()
                                .toString();
                        // A null value becomes an empty string, so its key is still sent.
                        tmpValue = entry.getValue() == null ? "" : entry.getValue()
                                .toString();
                        // Entries whose key BlurBitmapUtil.isEmpty reports as empty, including a
                        // null key, are left out.
                        if (BlurBitmapUtil.isEmpty(tmpKey)) {
                            continue;
                        }
                        if (sb.length() != 0) {
                            sb.append("&");
                        }
                        // Values are not escaped here; e.g. {rtid=ab, foo=null} joins to
                        // rtid=ab&foo=.
                        sb.append(tmpKey).append("=").append(tmpValue);
                    }
                    data = sb.toString();
                }
                if(logParams()){
                    Trace.p("BaseParam",data);
                }
                // Encrypts with aesKey when one was set, otherwise with the config key; with
                // encryption disabled the plain joined string is returned.
                return encryptionEnabled ? AESUtil.encrypt(data, TextUtils.isEmpty(aesKey) ? this.mConfig.getKey() : aesKey) : data;
            }
        } else if (checkId && "id".equals(key) && !Commons.notEmpty(v)) {
            StringBuilder sb = new StringBuilder();
            try {
                sb.append("akey:").append(NELoginJni.getConsts(2));
                sb.append(" id:").append(this.mConfig.getId());
                sb.append(" key").append(this.mConfig.getKey());
                sb.append("\n");
            } catch (Exception e) {
                sb.append(" Exception:").append(e.getMessage());
            }
            throw URSException.ofIO(1008, new StringBuilder("The key for decryption is empty").append(" @").append(getClass().getCanonicalName()).append(" @").append(sb).toString());
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Outside debug builds the default Object text is returned, so parameter values are not
        // printed.
        if (NEConfig.SDK_DEBUG) {
            Set<Map.Entry<String, Object>> set = commonParams.entrySet();
            StringBuilder sb = new StringBuilder("\n").append("id:")
                    .append(this.id).append("\n").append("params").append("[");
            for (Map.Entry<String, Object> mapEntry : set) {
                sb.append(mapEntry).append("\n");
            }
            sb.append("]");
            return sb.toString();
        }
        return super.toString();
    }

    protected URSBaseParam disableIDCheck() {
        this.checkId = false;
        return this;
    }

    @Override
    public void applyTaskResult(URSAPI from, Object data) {
        if (from == URSAPI.SDK_INIT && data != null) {
            this.setId((String) ((Map<String, Object>) data).get("id"));
        }
    }

    /**
     * Returns null when nothing was saved or the index is past the end; the unchecked cast means a
     * wrong type only fails where the caller uses the value.
     */
    protected <T> T getArg(int index) {
        return (constructArgs != null && index < constructArgs.length) ? (T) constructArgs[index] : null;
    }

    protected void saveConstructArgs(Object... saveConstructArgs) {
        this.constructArgs = saveConstructArgs;
    }

    protected boolean logParams(){
        return false;
    }

    /**
     * Always throws, with code 1003, so subclasses can use it to reject bad input.
     */
    protected final void tellInvalidParam(String message) {
        throw URSException.ofIO(1003, message);
    }

    /**
     * Returns the value's toString form, or null when the key is absent or mapped to null.
     */
    protected String queryParam(String key) {
        Object o = commonParams.get(key);
        return o == null ? null : o.toString();
    }

    public URSBaseParam setEncryptionEnabled(boolean enabled) {
        encryptionEnabled = enabled;
        return this;
    }

    protected String getAesKey() {
        return aesKey;
    }

    protected void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    @Override
    public List<Header> getHeaders() {
        // tid is set by every constructor, so the empty list is returned only if makeTid produced
        // an empty string.
        if (!TextUtils.isEmpty(this.tid)) {
            return Arrays.asList((Header) new BasicHttpHeader(URSHttp.getLocalHeaderName("LH_DeviceInfo"), this.tid));
        }
        return new ArrayList<Header>(0);
    }

}
