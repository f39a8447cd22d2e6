package com.netease.loginapi.util.network.diagno.impl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetPing$PingTask {
    private String host;

    public NetPing$PingTask(String host, int times) {
        this.host = host;
        // Prefer the address given in parentheses, if any
        Pattern pattern = Pattern.compile("(?<=\\().*?(?=\\))");
        Matcher matcher = pattern.matcher(host);
        if (matcher.find()) {
            this.host = matcher.group();
        }
    }

    public String getHost() {
        return host;
    }
}
