package com.netease.httpdns.module;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the HTTP-DNS SDK's server address (vendor SDK, not in the first commit): "host[:port]" of a DNS server. */
public class ServerAddress {
    private final String address;

    public ServerAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /** The server list answer is a JSON array of addresses; null when there is no answer or it does not parse. */
    public static List<ServerAddress> parseServerAddressList(Context context, NAHttpEntity entity) {
        if (entity == null || entity.getResponseCode() != 200 || entity.getResponse() == null) return null;
        try {
            JSONArray array = new JSONArray(entity.getResponse());
            List<ServerAddress> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(new ServerAddress(array.getString(i)));
            return list;
        } catch (JSONException e) {
            return null;
        }
    }
}
