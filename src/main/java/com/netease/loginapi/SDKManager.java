/*
 * Keeps one manager per product in a static map, and each manager owns that product's NEConfig,
 * KeyManager and named capabilities; the application context is shared statically. init checks the
 * config, starts optional HttpDNS and the error logger, loads the native library and the key, then
 * has the config migrate its stored data. release stops the capabilities and the logger and marks
 * the manager destroyed, so later lookups for that product throw.
 */
package com.netease.loginapi;

import android.content.Context;
import android.util.Log;

import com.netease.httpdns.HttpDnsService;
import com.netease.loginapi.expose.SDKInitException;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.ReLinker;
import com.netease.loginapi.util.SdkBaseLogger;
import com.netease.loginapi.util.SdkErrorTraceLogger;
import com.netease.loginapi.util.Trace;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class SDKManager {
    /**
     * Entries are never removed, so a destroyed manager stays here.
     */
    private static ConcurrentHashMap<String, SDKManager> instances = new ConcurrentHashMap<String, SDKManager>();
    private final HashMap<String, URSdkCapability> capabilities = new HashMap<String, URSdkCapability>();
    /**
     * Shared by all products; the most recent init sets it, and NEConfig.getPreferences depends on
     * it.
     */
    private static Context appContext;
    private KeyManager keyManager;
    private NEConfig config;
    private boolean destroyed = false;
    boolean httpDnsRequired = true;

    public static Context getContext() {
        return appContext;
    }
    // 返回第一个已创建的实例，不存在或已被销毁时抛出异常
    public static SDKManager getAnyInstance() {
        SDKManager instance = null;
        for(SDKManager manager : instances.values()) {
            if (manager != null) {
                instance = manager;
                break;
            }
        }
        if (instance == null || instance.destroyed) {
            throw new RuntimeException("SDK已被销毁，请重新对SDK进行初始化操作。若APP未完全退出则建议调用SDK的quit()方法");
        }
        return instance;
    }
    public static SDKManager getInstance(String product) {
        // Creates a manager on first lookup, so read-only calls such as URSdk.getConfig also
        // register an empty manager.
        SDKManager instance = instances.get(product);
        if (instance == null) {
            instance = new SDKManager();
            instances.put(product, instance);
        }
        // After release, every lookup for the product throws, including one made from a later
        // createAPI.
        if (instance.destroyed) {
            throw new RuntimeException("SDK已被销毁，请重新对SDK进行初始化操作。若APP未完全退出则建议调用SDK的quit()方法");
        }
        return instance;

    }
    private static double parseVersion(String v) {
        int index = v.indexOf(".") + 1;
        return Double.valueOf(v.substring(0, index) + v.substring(index, v.length()).replace(".", ""));
    }
    /**
     * The error logger is stopped only if init has set config. A capability that fails to release does not stop the others.
     */
    void release() {
        for (URSdkCapability capability : capabilities.values()) {
            try {
                capability.release();
            } catch (URSdkCapability.URSCapabilityException e) {}
        }
        SdkBaseLogger logger = config == null ? null : SdkErrorTraceLogger.INSTANCE(config.getProduct());
        if (logger != null) {
            logger.stop();
        }
        // Set last, so capabilities and the logger are stopped before lookups start failing.
        destroyed = true;
    }
    <T> T getCapability(String name) {
        // Unchecked cast, so a wrong T fails only where the caller uses the result.
        return (T)capabilities.get(name);
    }
    public NEConfig getConfig() {
        return config;
    }

    public void init(Context context, boolean firstInstall, NEConfig config) throws SDKInitException {
        Throwable error = null;
        if (context == null) {
            throw new SDKInitException("无法创建SDK[Context为空]");
        }
        // config must not be null here; the factory checks this before calling.
        if (!Commons.notEmpty(config.getProduct(), config.getURSServerPublicKey(), config.getURSClientPrivateKey())) {
            throw new SDKInitException(String.format("无法创建SDK[关键参数为空 product:%s, serverPubKey:%s, clientPrivateKey:%s]", config.getProduct(), config.getURSServerPublicKey(), config.getURSClientPrivateKey()));
        }
        // Set before any step that can fail, so the context stays set even when init later throws.
        appContext = context.getApplicationContext();
        this.config = config;
        boolean hasHttpDNS = true;
        try {
            // All steps below are caught as one Throwable so that any failure is logged with code
            // -15 and rethrown as SDKInitException.
            try {
                HttpDnsService.getInstance().init(context);
            } catch (Throwable e) {//找不到httpdns包
                hasHttpDNS = false;
                Trace.p(getClass(), "none 'com.netease.na.httpdns:httpdns:x.x.x'");
            }
            if (hasHttpDNS) {
                try {
                    HttpDnsService.getInstance().clearDNSCache();
                } catch (Throwable ignored) {}
            }
            SdkErrorTraceLogger.initAndStart(appContext, config.getProduct());
            ReLinker.loadLibrary(context, "ursandroidcore");
            keyManager = new KeyManager();
            // The key must exist before loadOld and encrptSPData, because NEConfig fetches it from
            // this product's manager on every encrypted read and write.
            keyManager.loadKey(config.getURSServerPublicKey());
            // firstInstall chooses between moving unprefixed entries to prefixed keys and deleting
            // them.
            if (firstInstall) {
                config.loadOld();
            } else {
                config.removeOld();
            }
            config.encrptSPData();
            Trace.p(SDKManager.class, "SDK Init done.\nProduct:%s\npk:%s",
                    config.getProduct(), config.getURSServerPublicKey());
        } catch (Throwable e) {
            error = e;
        }
        if (error == null) {
            // A missing HttpDNS library fails init only while httpDnsRequired is true, and only
            // after the rest of setup has succeeded.
            if (httpDnsRequired && !hasHttpDNS) {
                throw new SDKInitException("没有加入网易httpdns");
            }
            destroyed = false;
            return;
        }
        SdkErrorTraceLogger.log(config, SDKManager.class.getSimpleName(), -15, error.getMessage());
        // An SDKInitException passes through unchanged; anything else is wrapped together with its
        // cause.
        if (error instanceof SDKInitException) {
            throw (SDKInitException)error;
        }
        throw new SDKInitException("Sdk init failed:" + error.getMessage(), error);
    }
    String getAesKey() {
        // Needs init to have created keyManager first.
        return keyManager.getKey();
    }

    void setupCapability(URSdkCapability setup) {
        URSdkEnv env = new URSdkEnv(appContext);
        // A null capability is ignored. An SDK that is too old only logs a warning; setup still
        // runs, and the capability is stored by name, replacing any earlier one with that name.
        if (setup != null) {
            String capabilityName = setup.getName();
            String minVersion = setup.requiredMinSdkVersion();
            try {
                // Parse errors are swallowed, so an unreadable version never blocks setup.
                if (parseVersion(NEConfig.SDK_VERSION) < parseVersion(minVersion)) {
                    Log.w("URSdk", capabilityName + " 需要最低为" + minVersion
                            + "版本的sdk，请升级。https://git.example/urs-pub/URS_Android_SDK/wikis/Home");
                }
            } catch (Exception e) {}
            setup.setup(env);
            capabilities.put(setup.getName(), setup);
        }
    }
}
