/*
 * Builds the packet that registers mixed-push settings: name, tag, a constant 0, then an attribute
 * map that carries the extra data under key 1.
 */
package com.netease.nimlib.mixpush.register;

import com.netease.nimlib.protocol.request.PacketTask;
import com.netease.nimlib.mixpush.model.PushConfig;
import com.netease.nimlib.push.packet.attribute.PacketAttributes;
import com.netease.nimlib.push.packet.pack.PushPacket;

public final class MixPushRegisterTask extends PacketTask {
    private PushConfig config;

    public MixPushRegisterTask(PushConfig config) {
        this.config = config;
    }

    @Override
    public final PushPacket buildPacket() {
        PushPacket packet = new PushPacket();
        // With no config, every field is empty and an empty string takes the place of the
        // attribute map.
        if (config == null) {
            packet.putString("");
            packet.putString("");
            packet.putInt(0);
            packet.putString("");
        } else {
            packet.putString(config.getName());
            String tag = config.getTag();
            packet.putString(tag);
            packet.putInt(0);
            PacketAttributes attributes = new PacketAttributes();
            attributes.put(1, config.getExtra());
            packet.putAttributes(attributes);
        }
        return packet;
    }

    @Override
    public final byte getType() {
        // Type 3 and flag 1 are fixed for every instance of this request.
        return 3;
    }

    @Override
    public final byte getFlag() {
        return 1;
    }
}
