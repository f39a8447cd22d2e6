package com.netease.httpdns.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the HTTP-DNS SDK's store hook (vendor SDK, not in the first commit): an app may give its own preferences. */
public interface ICustomerSp {
    SharedPreferences getSharedPreferences(Context context, String name);
}
