package com.netease.neliveplayer.serverCmd;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the live player SDK's shell runner (vendor SDK, not served): runs a command, returns its output lines. */
public class ShellCommandRunner {
    public static List<String> runCommand(String command) {
        try {
            Process process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
            List<String> lines = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    lines.add(line);
                }
            }
            process.waitFor();
            return lines;
        } catch (Exception e) {
            return null;
        }
    }
}
