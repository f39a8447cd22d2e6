package com.netease.urs.android.http.utils.parameter;

import com.netease.urs.android.http.NameValuePair;

import java.util.List;

/** Stand-in for the sign-in SDK's HTTP layer (not served): hears a parameter object being serialised. */
public interface SerializeListener {
    void onPreSerialize();

    List<NameValuePair> onSerialized(List<NameValuePair> result);
}
