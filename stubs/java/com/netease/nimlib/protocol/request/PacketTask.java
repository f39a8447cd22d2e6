package com.netease.nimlib.protocol.request;

import com.netease.nimlib.push.packet.pack.PushPacket;

/** Stand-in for the IM SDK's request base (vendor SDK internals, not in the first commit): a typed packet to send. */
public abstract class PacketTask {
    public abstract PushPacket buildPacket();

    public abstract byte getType();

    public abstract byte getFlag();
}
