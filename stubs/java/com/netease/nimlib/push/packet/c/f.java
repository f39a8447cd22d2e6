package com.netease.nimlib.push.packet.c;

/** Stand-in for an IM SDK packet (vendor SDK internals, not in the first commit): a body of bytes. */
public class f {
    public byte[] body = new byte[0];
}
