package com.netease.nimlib.push.packet.pack;

import com.netease.nimlib.push.packet.attribute.PacketAttributes;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

/** Stand-in for the IM SDK's packet writer (vendor SDK internals, not in the first commit): fields in order, big-endian. */
public class PushPacket {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    public PushPacket putString(String value) {
        try {
            out.writeUTF(value == null ? "" : value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public PushPacket putInt(int value) {
        try {
            out.writeInt(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public PushPacket putAttributes(PacketAttributes attributes) {
        Map<Integer, String> values = attributes.values();
        putInt(values.size());
        for (Map.Entry<Integer, String> e : values.entrySet()) putInt(e.getKey()).putString(e.getValue());
        return this;
    }
}
