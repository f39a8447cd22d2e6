package com.netease.nimlib.push.packet.attribute;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the IM SDK's packet attribute map (vendor SDK internals, not in the first commit): numbered strings. */
public class PacketAttributes {
    final Map<Integer, String> values = new LinkedHashMap<>();

    public void put(int key, String value) {
        values.put(key, value);
    }

    public Map<Integer, String> values() {
        return values;
    }
}
