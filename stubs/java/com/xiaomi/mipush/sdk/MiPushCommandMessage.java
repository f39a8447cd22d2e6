package com.xiaomi.mipush.sdk;

import java.util.List;

/**
 * Stand-in for the Xiaomi push SDK (not served): the answer to a command, under the short names its callers use:
 * b is the command, c its arguments, e the result code (0 = done).
 */
public class MiPushCommandMessage {
    private final String command;
    private final List<String> arguments;
    private final long resultCode;

    public MiPushCommandMessage(String command, List<String> arguments, long resultCode) {
        this.command = command;
        this.arguments = arguments;
        this.resultCode = resultCode;
    }

    public String b() {
        return command;
    }

    public List<String> c() {
        return arguments;
    }

    public long e() {
        return resultCode;
    }
}
