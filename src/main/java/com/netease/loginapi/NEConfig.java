/*
 * Holds one product's SDK settings and login state, with an in-memory ConcurrentHashMap in front
 * of the shared "NELoginConfig" SharedPreferences file. Persisted entries are stored under the
 * product name plus an underscore. Values whose keys match encryptedKeys are encrypted with
 * AESUtil on write and decrypted on read, using the key held by this product's SDKManager.
 * SDKManager.init must run first, since both the context behind getPreferences and the AES key
 * come from it. init then calls loadOld or removeOld, and then encrptSPData, to move older stored
 * entries into the current form. The static host, HTTPS, IPv6 and signature flags are process-wide
 * and shared by every config.
 */
package com.netease.loginapi;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.loginapi.expose.Reserved;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.URSUIProcessErrorCallback;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.library.exception.DecryptionException;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.SdkErrorTraceInfo;
import com.netease.loginapi.util.SdkErrorTraceLogger;
import com.netease.loginapi.util.Trace;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 配置SDK所需的信息，可通过{@link NEConfigBuilder}来构建。
 * <p/>
 * SDK支持多个config共存，只要config中的product字段唯一即可。所有数据的存储都将以product作为key。
 * <p/>
 * 此对象是需要通过{@link NELoginAPIFactory#createAPI(android.content.Context, boolean, NEConfig)}的方式传入到SDK中方可生效。
 */
public class NEConfig {
    /**
     * When decryption fails, getValue returns the raw stored string only for these keys; any other
     * encrypted key yields null.
     */
    static final String[] plainTextKeys = {"username"};
    /**
     * Matched by substring against the full product-prefixed key, so "demo_token" is encrypted
     * while "demo_mobile" is not, unless the product name itself contains one of these words.
     */
    static final String[] encryptedKeys = {
            "id", "key", "appsid", "token", "server_public_key", "client_private_key", "ssn", "username"
    };
    private static String host;
    private static boolean allowMultipleSignatures = false;
    private static boolean useHttps = true;
    private static boolean useIpv6 = false;
    public static boolean SDK_DEBUG = false;
    public static final int SDK_VERSION_CODE = 21041401;
    public static final String SDK_VERSION = "2.4.7.1";
    public static final int OLD_INIT_WAY = 1;
    public static final int NEW_INIT_WAY = 2;
    /**
     * Uses the same key strings as preferences. Encrypted entries sit here as ciphertext and are
     * decrypted on every read, while entries set through cacheValue (product, the two key strings,
     * coordinates) live only here.
     */
    private final ConcurrentHashMap<String, Object> configValues = new ConcurrentHashMap<String, Object>();
    private URSUIProcessErrorCallback ursuiErrorCallback;
    private Activity defaultErrorActivity;
    private String pUniqueID;
    private String pUniqueIDCf;
    /**
     * Set on the first encrptSPData call, so its scan runs at most once per instance.
     */
    boolean spDataEncrypted = false;
    /**
     * Product and the two key strings go only into the in-memory map and are never written to
     * preferences.
     */
    NEConfig(NEConfigBuilder builder) {
        setProduct(builder.product);
        setURSServerPublicKey(builder.ursServerPublicKey);
        setURSClientPrivateKey(builder.ursClientPrivateKey);

    }
    /**
     * Example: product "demo" and key "token" give "demo_token"; this prefix keeps several configs
     * apart inside one preferences file.
     */
    private String productKey(String key) {
        return getProduct() + "_" + key;
    }
    @Deprecated
    public static void closeSdkLocation() {
    }

    public static void allowMultipleSignatures() {
        allowMultipleSignatures = true;
    }

    /**
     * Reads the application context that SDKManager.init stores, so it needs init to have run;
     * every product shares this one file.
     */
    static SharedPreferences getPreferences() {
        return SDKManager.getContext().getSharedPreferences("NELoginConfig", Context.MODE_PRIVATE);
    }

    private static boolean isEncryptedKey(String key) {
        for (String k : encryptedKeys) {
            if (key.contains(k)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores under the product-prefixed key; whether the value is actually encrypted still depends
     * on isEncryptedKey.
     */
    private synchronized void saveEncrypted(String key, String value) {
        saveValue(key, value, true);
    }

    /**
     * With isNew false the key is taken as an already-prefixed preferences key, which is how
     * encrptSPData rewrites existing entries.
     */
    private synchronized void saveValue(String key, String value, boolean isNew) {
        key = isNew ? productKey(key) : key;
        SharedPreferences sp = getPreferences();
        SharedPreferences.Editor editor = sp.edit();
        if (isEncryptedKey(key)) {
            try {
                // Takes the AES key from the SDKManager registered for this product; init loads it
                // before any migration writes.
                value = AESUtil.encrypt(value, SDKManager.getInstance(getProduct()).getAesKey());
            } catch (Exception e) {
                SdkErrorTraceInfo info = new SdkErrorTraceInfo(this);
                info.setFunction(NEConfig.class.getName());
                info.setErrorCode(String.valueOf(-25));
                info.setMsg(Trace.simpleStackTrace(e));
                SdkErrorTraceLogger.INSTANCE(getProduct()).log(info);
                // On encryption failure the error is logged with code -25 and nothing is written,
                // so cache and preferences keep their old values.
                return;
            }
        }
        // A null value drops the cache entry, and putString with null removes the preferences
        // entry as well.
        if (value == null) {
            configValues.remove(key);
        } else {
            configValues.put(key, value);
        }
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Memory only, never persisted. A null value is ignored, so an earlier entry stays, and values
     * are kept as strings: a double 120.5 is stored as "120.5".
     */
    private void cacheValue(String key, Object value) {
        if (value != null) {
            configValues.put(key, value.toString());
        }
    }

    public static String getCurrentHost() {
        return NEConfig.host;
    }

    /**
     * Preferences and cache are cleared with the same, optionally prefixed, keys. apply writes
     * asynchronously, and the result is always true.
     */
    private synchronized boolean removeKeys(SharedPreferences sp, boolean newProduction, String... keys) {
        SharedPreferences.Editor editor = sp.edit();
        for (String key : keys) {
            key = newProduction ? productKey(key) : key;
            editor.remove(key);
        }
        editor.apply();
        for (String key : keys) {
            configValues.remove(newProduction?productKey(key):key);
        }
        return true;
    }

    private synchronized boolean removeProductKeys(SharedPreferences sp, String... keys) {
        return removeKeys(sp, true, keys);
    }

    public static boolean isAllowMultipleSignatures() {
        return allowMultipleSignatures;
    }

    public static boolean isUseHTTPS() {
        return useHttps;
    }

    public static boolean isUseIpv6() {
        return useIpv6;
    }

    public static void openSdkDebug() {
        SDK_DEBUG = true;
    }

    public static void setDebug(boolean debug) {
        openSdkDebug();
        Trace.setLogLevel(debug, 10);
    }

    public static void setHost(String host) {
        NEConfig.host = host;
    }

    public static void setUseHTTPS(boolean useHttps) {
        NEConfig.useHttps = useHttps;
    }

    public static void setUseIpv6(boolean useIpv6) {
        NEConfig.useIpv6 = useIpv6;
    }

    /**
     * Checks the cache first and falls back to preferences; a value found in preferences is not
     * copied into the cache. For an encrypted key, "alice" holds non-hex letters and comes back
     * unchanged, while "abc" is all hex and is passed to AESUtil.decrypt.
     */
    String getValue(String key, boolean isNew) {
        key = isNew ? productKey(key) : key;
        Object value = configValues.get(key);
        String res;
        if (value != null) {
            res = value.toString();
        } else {
            res = getPreferences().getString(key, null);
        }
        if (res == null) {
            return null;
        }
        if(isEncryptedKey(key)) {
            try {
                String aesKey = SDKManager.getInstance(getProduct()).getAesKey();
                // Raised as URSException so that the catch below rethrows it instead of turning it
                // into a null result.
                if (TextUtils.isEmpty(aesKey)) {
                    throw URSException.ofRuntime(-1, "AES KEY IS EMPTY");
                }
                // 非十六进制的值视为未加密
                boolean isEncrypt = true;
                try {
                    // matches needs the whole string to be hex, so a single non-hex character
                    // makes the value count as plain.
                    Pattern p = Pattern.compile("([0-9a-fA-F])+");
                    Matcher m = p.matcher(res);
                    isEncrypt = m.matches();
                } catch (Throwable e) {
                    isEncrypt = true;
                }
                return !isEncrypt ? res : AESUtil.decrypt(res, aesKey);
            } catch(DecryptionException e){
                SdkErrorTraceInfo info = new SdkErrorTraceInfo(this);
                info.setFunction(NEConfig.class.getName());
                info.setErrorCode(String.valueOf(-26));
                info.setMsg(Trace.simpleStackTrace(e));
                SdkErrorTraceLogger.INSTANCE(getProduct()).log(info);
                // Strips the product prefix so "demo_username" is looked up as "username" in
                // plainTextKeys.
                String plainKey = key.startsWith(productKey("")) ? key.substring(productKey("").length()) : key;
                return Commons.inArray(plainKey, plainTextKeys) ? res : null;
            } catch (URSException e) {
                throw e;
            } catch (Exception e) {
                SdkErrorTraceInfo info = new SdkErrorTraceInfo(this);
                info.setFunction(NEConfig.class.getName());
                info.setErrorCode(String.valueOf(-26));
                info.setMsg(Trace.simpleStackTrace(e));
                SdkErrorTraceLogger.INSTANCE(getProduct()).log(info);
                return null;
            }
        } else {
            return res;
        }
    }

    public boolean checkIfInit(int kind) {
        // A stored id or key that cannot be decrypted reads back as null and so counts as empty
        // here.
        return getInitWay() == kind && !TextUtils.isEmpty(getValue("id", true)) && !TextUtils.isEmpty(getValue("key", true));
    }

    /**
     * 清除登录数据，如果想解除绑定，请调用{@link NEConfig#reset}
     */
    public void clearLoginData() {
        // Leaves id, key and init_way in place, so the init state survives; reset removes those as
        // well.
        removeProductKeys(getPreferences(), "appsid", "token", "mobile", "flag_pass", "username", "ssn");
    }

    /**
     * Passes every entry of this product back through saveValue, so values under encrypted keys
     * end up as ciphertext, then writes "_k_encrpt" as a done marker. The flag is set before the
     * product check, so an instance without a product never retries.
     */
    public synchronized void encrptSPData() {
        if (spDataEncrypted)
            return;
        spDataEncrypted = true;
        if (TextUtils.isEmpty(getProduct()))
            return;
        String iencrpt = getValue("_k_encrpt", true);
        // A positive marker means an earlier run already finished; parseInt throws on a
        // non-numeric marker.
        if (!TextUtils.isEmpty(iencrpt) && Integer.parseInt(iencrpt) > 0) {
            return;
        }
        Map<String, ?> props = getPreferences().getAll();
        if (props.size() > 0) {
            String prodcutKey = getProduct() + "_";
            Set<String> keySet = props.keySet();
            for (String key : keySet) {
                if (key.startsWith(prodcutKey)) {
                    // Entries are read as strings and written back under the same full key, hence
                    // isNew false.
                    String uValue = (String) props.get(key);
                    saveValue(key, uValue, false);
                }
            }
        }
        saveEncrypted("_k_encrpt", "1");
    }

    public LoginOptions.AccountType getAccountType() {
        String accountType = getValue("_k_accounttype", true);
        if (TextUtils.isEmpty(accountType)) {
            return LoginOptions.AccountType.UNKNOWN;
        } else {
            return LoginOptions.AccountType.from(Commons.asInt(accountType, 0));
        }
    }

    public LoginOptions.AccountType getAccountTypeBySsn(String ssn) {
        if (TextUtils.isEmpty(ssn)) {
            return LoginOptions.AccountType.UNKNOWN;
        } else {
            ssn = ssn.toLowerCase();
            // The check ignores case: "YD.abc" is MOBILE, and any other non-empty ssn is EMAIL.
            return ssn.startsWith("yd.") ? LoginOptions.AccountType.MOBILE : LoginOptions.AccountType.EMAIL;
        }
    }

    public LoginOptions.AccountType getAccountTypeByToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return LoginOptions.AccountType.UNKNOWN;
        } else {
            token = token.toLowerCase();
            // Same rule as for ssn, but with an underscore: "yd_" marks MOBILE.
            return token.startsWith("yd_") ? LoginOptions.AccountType.MOBILE : LoginOptions.AccountType.EMAIL;
        }
    }

    public Activity getDefaultErrorProcessingActivity() {
        return defaultErrorActivity;
    }

    public String getFlagPass() {
        return getValue("flag_pass", true);
    }

    public String getId() {
        return getValue("id", true);
    }

    public int getInitWay() {
        // Gives 0 when init_way is unset or not a number; oldInitDone and newInitDone write
        // OLD_INIT_WAY or NEW_INIT_WAY.
        return Commons.asInt(getValue("init_way", true), 0);
    }

    public String getKey() {
        return getValue("key", true);
    }

    public Double getLatitude() {
        // Coordinates exist only in the cache, so this is null until setCoordinates has run on
        // this instance.
        Object object = configValues.get("_key_latitude");
        return object == null ? null : Double.valueOf(object.toString());
    }

    public Double getLongitude() {
        Object object = configValues.get("_key_longitude");
        return object == null ? null : Double.valueOf(object.toString());
    }

    public String getMobile() {
        return getValue("mobile", true);
    }

    public String getP_uniqueID() {
        return pUniqueID;
    }

    public String getP_uniqueID_cf() {
        return pUniqueIDCf;
    }

    public String getProduct() {
        return (String) configValues.get("product");
    }

    public String getSSN() {
        return getValue("ssn", true);
    }

    public String getToken() {
        return getValue("token", true);
    }

    public String getURSClientPrivateKey() {
        return (String) configValues.get("client_private_key");
    }

    public String getURSServerPublicKey() {
        return (String) configValues.get("server_public_key");
    }

    public URSUIProcessErrorCallback getUrsuiProcessErrorCallback() {
        return ursuiErrorCallback;
    }

    public String getUserName() {
        return getValue("username", true);
    }

    /**
     * Copies each non-empty unprefixed entry to its product-prefixed key and deletes the
     * unprefixed one. init calls this when firstInstall is true, before encrptSPData.
     */
    public void loadOld() {
        String keys[] = {"id", "key", "appsid", "token", "mobile", "flag_pass", "username", "ssn"};
        boolean hasEncrypted = false;
        for (String key : keys) {
            String value = getValue(key, false);
            if (!TextUtils.isEmpty(value)) {
                hasEncrypted = true;
                saveEncrypted(key, value);
                removeKeys(getPreferences(), false, key);
            }
        }
        // The marker makes the following encrptSPData call skip its rescan, but only when at least
        // one entry was moved.
        if (hasEncrypted) {
            saveEncrypted("_k_encrpt", "1");
        }
        String accountType = getValue("_k_accounttype", false);
        if (!TextUtils.isEmpty(accountType)) {
            setAccountType(LoginOptions.AccountType.from(Commons.asInt(accountType, 0)));
            removeKeys(getPreferences(), false, "_k_accounttype");
        }
        int initWay = Commons.asInt(getValue("init_way", false), 0);
        if (initWay != 0) {
            saveEncrypted("init_way", initWay + "");
        }
    }

    @Deprecated
    public boolean needMobInit() {
        return getValue("id", true) == null || getValue("key", true) == null;
    }

    public void newInitDone() {
        saveEncrypted("init_way", NEW_INIT_WAY + "");
    }

    public void oldInitDone() {
        saveEncrypted("init_way", OLD_INIT_WAY + "");
    }

    public void removeOld() {
        // Deletes the unprefixed entries without copying them; init calls this when firstInstall
        // is false.
        removeKeys(getPreferences(), false, "id", "key", "appsid", "token", "mobile", "flag_pass", "username", "_k_accounttype", "init_way");
    }

    public void reset() {
        // Removes init_way, id, key and "URSRSK_0", then the login data, so checkIfInit is false
        // afterwards.
        removeProductKeys(getPreferences(), "init_way", "id", "key", "URSRSK_0");
        clearLoginData();
    }

    public void resetInitState() {
        removeProductKeys(getPreferences(), "init_way", "id", "key");
    }

    public void setAccountType(LoginOptions.AccountType accountType) {
        // Stores the numeric code as text; getAccountType maps it back through AccountType.from.
        saveEncrypted("_k_accounttype", accountType.code + "");
    }

    public void setCoordinates(double longitude, double latitude) {
        cacheValue("_key_longitude", longitude);
        cacheValue("_key_latitude", latitude);
    }

    public void setDefaultErrorProcessingActivity(Activity defaultErrorProcessingActivity) {
        this.defaultErrorActivity = defaultErrorProcessingActivity;
    }

    public void setFlagPass(String flagPass) {
        saveEncrypted("flag_pass", flagPass);
    }

    public void setId(String id) {
        saveEncrypted("id", id);
    }

    public void setKey(String key) {
        saveEncrypted("key", key);
    }

    public void setMobile(String mobile) {
        // A null mobile is ignored, so this setter cannot clear the stored number; clearLoginData
        // does.
        if (mobile == null) {
            return;
        }
        saveEncrypted("mobile", mobile);
    }

    public void setP_uniqueID(String p_uniqueID) {
        this.pUniqueID = p_uniqueID;
    }

    public void setP_uniqueID_cf(String p_uniqueID_cf) {
        this.pUniqueIDCf = p_uniqueID_cf;
    }

    /**
     * Never persisted; changing the product changes every prefixed key and therefore which stored
     * entries this config reads.
     */
    public void setProduct(String product) {
        cacheValue("product", product);
    }

    public void setSSN(String ssn) {
        saveEncrypted("ssn", ssn);
    }

    public void setToken(String token) {
        saveEncrypted("token", token);
    }

    public void setURSClientPrivateKey(String URSClientPrivateKey) {
        cacheValue("client_private_key", URSClientPrivateKey);
    }

    public void setURSServerPublicKey(String URSServerPublicKey) {
        cacheValue("server_public_key", URSServerPublicKey);
    }

    public void setUrsuiProcessErrorCallback(URSUIProcessErrorCallback errorCallback) {
        this.ursuiErrorCallback = errorCallback;
    }

    public void setUserName(String userName) {
        saveEncrypted("username", userName);
    }

    /**
     * Collects values for NEConfig; build passes the builder to the NEConfig constructor, which
     * reads product and the two key strings.
     */
    public static class NEConfigBuilder implements Reserved {
        private String id;
        private String key;
        private String mobile;
        private String flagpass;
        private String token;
        private String SSN;
        private String product;
        private String ursServerPublicKey;
        private String ursClientPrivateKey;
        private double longitude;
        private double latitude;
        private LoginOptions.AccountType accountType;
        private String username;
        public NEConfigBuilder() {
        }

        public NEConfigBuilder accountType(LoginOptions.AccountType accountType) {
            this.accountType = accountType;
            return this;
        }

        public NEConfig build() {
            NEConfig config = new NEConfig(this);
            return config;
        }

        public NEConfigBuilder flagpass(String flagpass) {
            this.flagpass = flagpass;
            return this;
        }

        public NEConfigBuilder id(String id) {
            this.id = id;
            return this;
        }

        public NEConfigBuilder key(String key) {
            this.key = key;
            return this;
        }

        public NEConfigBuilder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public NEConfigBuilder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public NEConfigBuilder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public NEConfigBuilder product(String product) {
            this.product = product;
            return this;
        }

        public NEConfigBuilder token(String token) {
            this.token = token;
            return this;
        }

        public NEConfigBuilder ursClientPrivateKey(String ursClientPrivateKey) {
            this.ursClientPrivateKey = ursClientPrivateKey;
            return this;
        }

        public NEConfigBuilder ursServerPublicKey(String ursServerPublicKey) {
            this.ursServerPublicKey = ursServerPublicKey;
            return this;
        }

        public NEConfigBuilder username(String username) {
            this.username = username;
            return this;
        }

    }
}
