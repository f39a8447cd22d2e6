/*
 * Static facade over SDKManager that builds URSAPIs clients and URSAPIBuilder objects bound to a
 * product's NEConfig, and keeps one global error handler per error type. The overloads without a
 * product bind to whatever manager getAnyInstance returns.
 */
package com.netease.loginapi;

import android.content.Context;
import android.util.SparseArray;

import com.netease.loginapi.expose.MethodReserved;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.URSAPIs;
import com.netease.loginapi.expose.URSErrorHandler;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.util.Commons;

public class URSdk extends NELoginAPIFactory implements MethodReserved {
    /**
     * Static and shared by every product; each error type holds one handler, and adding another
     * handler of that type replaces it.
     */
    private static final SparseArray<URSErrorHandler> errorHandlers = new SparseArray<URSErrorHandler>();

    /**
     * 添加全局错误处理器，仅接受指定的错误类型，否则抛出异常
     */
    public static void addGlobalErrorHandler(URSErrorHandler errorHandler) {
        // A null handler is ignored.
        if (errorHandler != null) {
            // Only these four types are accepted; a handler of any other type throws instead of
            // being stored.
            if (Commons.inArray(errorHandler.getErrorType(), new int[] {
                    URSException.RUNTIME,
                    URSException.IO,
                    URSException.BISUNESS,
                    7
            })) {
                errorHandlers.put(errorHandler.getErrorType(), errorHandler);
            } else {
                throw new RuntimeException("未知的的错误处理器被添加");
            }
        }
    }

    public static URSAPIs attach(String product, URSAPICallback callback) {
        // Uses getInstance, so a product that was never initialized gets an empty manager and a
        // null config rather than an exception.
        return new URSdkImpl(getContext(), new URSAPIBuilder(getContext(), callback).config(SDKManager.getInstance(product).getConfig()));
    }

    /**
     * 获取{@link URSAPIBuilder}，用于定制化的配置{@link URSAPICallback}
     * <p/>
     * 请注意，此方法必须在SDK初始化创建以后方可正常调用
     *
     * @see URSAPICallback
     */
    public static URSAPIBuilder customize(String product, URSAPICallback callback) {
        return new URSAPIBuilder(getContext(), callback).config(SDKManager.getInstance(product).getConfig());
    }

    public static NEConfig getConfig(String product) {
        return SDKManager.getInstance(product).getConfig();
    }

    public static Context getContext() {
        return SDKManager.getContext();
    }

    /**
     * @see #addGlobalErrorHandler(URSErrorHandler)
     */
    public static URSErrorHandler getGlobalErrorHandler(int errorType) {
        return errorHandlers.get(errorType);
    }

    /**
     * @see #addGlobalErrorHandler(URSErrorHandler)
     */
    public static void removeGlobalErrorHandler(URSErrorHandler errorHandler) {
        if (errorHandler != null) {
            // Removes by error type, so it also removes a different handler registered for the
            // same type.
            errorHandlers.remove(errorHandler.getErrorType());
        }
    }

    public static void setDeviceUniqueID(String product, String p_uniqueID, String p_uniqueID_cf) {
        NEConfig config = getConfig(product);
        // getConfig is null until init has run for this product, and the ids are then dropped;
        // otherwise they are held only in memory on the config.
        if (config != null) {
            config.setP_uniqueID(p_uniqueID);
            config.setP_uniqueID_cf(p_uniqueID_cf);
        }
    }

    public static URSAPIs attach(URSAPICallback callback) {
        // Throws when no manager exists or when the one found is destroyed.
        return new URSdkImpl(getContext(), new URSAPIBuilder(getContext(), callback).config(SDKManager.getAnyInstance().getConfig()));
    }

    /**
     * 获取{@link URSAPIBuilder}，用于定制化的配置{@link URSAPICallback}
     * <p/>
     * 请注意，此方法必须在SDK初始化创建以后方可正常调用
     *
     * @see URSAPICallback
     */
    public static URSAPIBuilder customize(URSAPICallback callback) {
        return new URSAPIBuilder(getContext(), callback).config(SDKManager.getAnyInstance().getConfig());
    }
}
