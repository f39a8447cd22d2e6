package com.netease.neliveplayer.serverCmd;

import java.util.List;

/** Stand-in for the live player SDK's traceroute command (vendor SDK, not served): the system traceroute's output. */
public class TracerouteExecutor {
    public static String traceroute(String host) {
        if (host == null || host.startsWith("-") || !host.matches("[A-Za-z0-9_:.\\-]+")) {
            return null;
        }
        List<String> lines = ShellCommandRunner.runCommand("traceroute " + host);
        return lines == null ? null : String.join("\n", lines);
    }
}
