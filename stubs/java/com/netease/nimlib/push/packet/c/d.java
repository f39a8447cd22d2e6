package com.netease.nimlib.push.packet.c;

/** Stand-in for the IM SDK's packet reader (vendor SDK internals, not in the first commit): the packet's body. */
public class d {
    public static Object a(f packet) {
        return packet.body;
    }
}
