/*
 * Holds one host's tuning state: the host name, the IP its DNS lookup produced, and the tuned
 * server IP and port, all but the host filled in later through setters. The port getters fall back
 * to 443.
 */
package com.netease.game.gameacademy.base.pharos;

/**
 * com.netease.game.gameacademy.base.pharos
 *
 * @see PharosUtils#getPharosHost() 相关类
 */
public class PharosHost {
    private String host;
    private String resolvedIp;
    private String serverIp;
    private String serverPort;

    public PharosHost(String host, String serverPort) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public String getResolvedIp() {
        return resolvedIp;
    }

    /**
     * Always 443, because the parsed text is a constant that cannot fail to parse.
     */
    public int getPort() {
        try {
            return Integer.parseInt("443");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 443;
    }

    public String getServerIp() {
        return serverIp;
    }

    /**
     * Parses the stored port text. When it is unset (null) or not an integer, the exception is
     * printed and 443 is returned. For example "8443" gives 8443 and "abc" gives 443.
     */
    public int getServerPort() {
        try {
            return Integer.parseInt(serverPort);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 443;
    }

    public String getServerPortText() {
        return serverPort;
    }

    public void setResolvedIp(String resolvedIp) {
        this.resolvedIp = resolvedIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public String getDefaultPort() {
        return "443";
    }
}
