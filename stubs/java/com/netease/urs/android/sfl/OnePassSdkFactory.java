package com.netease.urs.android.sfl;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the sign-in SDK's one-pass login (not served): one one-pass SDK per product. */
public class OnePassSdkFactory {
    private static final Map<String, OnePassSdk> SDKS = new HashMap<String, OnePassSdk>();

    public static synchronized OnePassSdk init(String product, OnePassSdkConfig config) {
        OnePassSdk sdk = new OnePassSdkImpl(product, config);
        SDKS.put(product, sdk);
        return sdk;
    }

    public static synchronized OnePassSdk getInstance(String product) {
        return SDKS.get(product);
    }
}
