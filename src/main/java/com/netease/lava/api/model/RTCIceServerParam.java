/*
 * Holds the URL list and credentials for one ICE server, with annotated getters, plain setters and
 * a toString that flattens the URL list.
 */
package com.netease.lava.api.model;

import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

import java.util.List;

/**
 * ice server param
 */
public class RTCIceServerParam {

    private List<String> urls;
    private String username;
    private String password;

    @CalledByNative
    @Keep
    public String getPassword() {
        return password;
    }

    @CalledByNative
    @Keep
    public List<String> getUrls() {
        return urls;
    }

    @CalledByNative
    @Keep
    public String getUsername() {
        return username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getUrls and
     * toString; null is stored as given.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        StringBuilder urlBuilder = new StringBuilder();
        // Null or empty urls leave urlBuilder empty; otherwise each URL is followed by a comma, so
        // [u1, u2] becomes u1,u2, with a trailing comma.
        if(urls != null && !urls.isEmpty()) {
            for(String url: urls) {
                urlBuilder.append(url);
                urlBuilder.append(",");
            }
        }

        // For urls [u1], username a and password b this yields RTCIceServerParam{ urls=u1,
        // username=a, password=b}.
        StringBuilder sb = new StringBuilder();
        sb.append("RTCIceServerParam{ urls=").append(urlBuilder.toString());
        sb.append(" username=").append(username);
        sb.append(", password=").append(password);
        sb.append('}');
        return sb.toString();
    }
}
