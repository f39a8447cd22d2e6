package com.netease.neliveplayer.serverCmd;

import java.util.List;
import java.util.Locale;

/** Stand-in for the live player SDK's ping command (vendor SDK, not served): the system ping's output. */
public class PingExecutor {
    public static String ping(String host, double wait, int count) {
        if (host == null || host.startsWith("-") || !host.matches("[A-Za-z0-9_:.\\-]+")) {
            return null;
        }
        List<String> lines = ShellCommandRunner.runCommand(String.format(Locale.US, "ping -c %d -i %.1f %s", count, wait, host));
        return lines == null ? null : String.join("\n", lines);
    }
}
