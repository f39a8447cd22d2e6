/*
 * Static entry points that initialize, look up and tear down per-product SDKManager instances,
 * plus a cleanup of pending handler work for every product. createAPI must run for a product
 * before the lookups are useful.
 */
package com.netease.loginapi;

import android.content.Context;
import android.os.Handler;

import com.netease.loginapi.expose.SDKInitException;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.network.MamAgent;

/**
 * 初始化SDK的方式
 */
@Deprecated
public class NELoginAPIFactory {
    protected NELoginAPIFactory() {}

    public static void createAPI(Context context, boolean firstInstall, NEConfig config) throws SDKInitException {
        // A null config or empty product is rejected before any manager is created.
        if (config == null || !Commons.notEmpty(config.getProduct())) {
            throw new SDKInitException("无法创建SDK[NEConfig为空]");
        }
        SDKManager.getInstance(config.getProduct()).init(context, firstInstall, config);
        MamAgent.getInstance().init(context);
    }

    /**
     * 销毁指定product的SDK实例，如果APP没有彻底退出，之后还有可能会创建新的SDK实例，则建议不调用此方法，
     * 而使用 {@link com.netease.loginapi.NELoginAPIFactory#quit()}
     */
    public static void destroy(String product) {
        // quit clears the handlers of every product, not just this one.
        quit();
        SDKManager.getInstance(product).release();
    }

    public static <T> T getCapability(String product, String name) {
        return SDKManager.getInstance(product).getCapability(name);
    }
    @Deprecated
    public static INELoginAPI getInstance() {
        return new URSdkImpl(SDKManager.getContext(), new URSAPIBuilder(null));
    }

    /**
     * 移除所有Handler中待执行的回调和消息
     */
    public static void quit() {
        // Entries whose get returns null are skipped, and the list is emptied afterwards.
        for (AbstractURSSdk.ReferencedHandler reference : AbstractURSSdk.handlers) {
            Handler handler = reference.get();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        AbstractURSSdk.handlers.clear();
    }

    public static void setHttpDnsEnable(String product, boolean httpDnsRequired) {
        // init reads this flag only after setup, so it takes effect only when set before
        // createAPI.
        SDKManager.getInstance(product).httpDnsRequired = httpDnsRequired;
    }

    public static void setup(String product, URSdkCapability setup) {
        SDKManager.getInstance(product).setupCapability(setup);
    }

    public static <T> T getCapability(String name) {
        // Uses whatever manager getAnyInstance finds and throws if that manager is destroyed.
        return SDKManager.getAnyInstance().getCapability(name);
    }
}
