package com.netease.urs.android.http.message;

import com.netease.urs.android.http.Header;
import com.netease.urs.android.http.HttpMessage;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the sign-in SDK's HTTP layer (not served): the headers of a message. */
public abstract class AbstractHttpMessage implements HttpMessage {
    private List<Header> headers = new ArrayList<Header>();

    public void addHeader(Header header) {
        headers.add(header);
    }

    public List<Header> getAllHeaders() {
        return headers;
    }

    public void setHeaders(List<Header> list) {
        headers = list == null ? new ArrayList<Header>() : new ArrayList<Header>(list);
    }

    @Override
    public Header getFirstHeader(String name) {
        for (Header h : headers) {
            if (h.getName().equalsIgnoreCase(name)) return h;
        }
        return null;
    }
}
