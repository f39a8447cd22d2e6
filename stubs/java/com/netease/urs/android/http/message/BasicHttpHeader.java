package com.netease.urs.android.http.message;

import com.netease.urs.android.http.Header;

/** Stand-in for the sign-in SDK's HTTP layer (not served): a header. */
public class BasicHttpHeader implements Header {
    private final String name;
    private final String value;

    public BasicHttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Header && name.equals(((Header) o).getName()) && String.valueOf(value).equals(String.valueOf(((Header) o).getValue()));
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
