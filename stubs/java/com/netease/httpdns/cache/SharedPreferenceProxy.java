package com.netease.httpdns.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the HTTP-DNS SDK's store chooser (vendor SDK, not in the first commit): the app's store if it gave one. */
public class SharedPreferenceProxy {
    private static ICustomerSp customerSp;

    public static void setCustomerSp(ICustomerSp sp) {
        customerSp = sp;
    }

    static SharedPreferences get(Context context, String name) {
        return customerSp != null ? customerSp.getSharedPreferences(context, name)
                : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
