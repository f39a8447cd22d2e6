/*
 * Holds the parsed reply described by the class comment: one top-level "server" object whose
 * fields are read and written through plain getters and setters. Nothing is derived or checked.
 * The class has no SerializedName annotations, so JSON keys must match the field names exactly,
 * including the snake_case ones such as ip_payload and ip_local_v6. A missing key leaves its field
 * null, or false for network_ipv6.
 */
package com.netease.game.gameacademy.base.network.bean;

import java.util.List;

/**
 * 解析 IP 的 pharos 返回的结果
 */

public class PharosResultBean {

    private ServerBean server;

    public ServerBean getServer() {
        return server;
    }

    public void setServer(ServerBean server) {
        this.server = server;
    }

    /**
     * Inner record for the "server" object. Its own field named server is a different, nested
     * value.
     */
    public static class ServerBean {

        private String ipaddr;
        private String netid;
        private String region;
        private String project;
        private String udid;
        private String ip_payload;
        /**
         * The only primitive field, so it reads false, not null, when the key is absent.
         */
        private boolean network_ipv6;
        private String ip_local_v6;
        private String ip_sig;
        private String method;
        /**
         * A list of lists of strings: each inner list is one row of values. This class does not
         * interpret the rows or fix their length.
         */
        private List<List<String>> server;

        public String getIpaddr() {
            return ipaddr;
        }

        public void setIpaddr(String ipaddr) {
            this.ipaddr = ipaddr;
        }

        public String getNetid() {
            return netid;
        }

        public void setNetid(String netid) {
            this.netid = netid;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public String getUdid() {
            return udid;
        }

        public void setUdid(String udid) {
            this.udid = udid;
        }

        public String getIp_payload() {
            return ip_payload;
        }

        public void setIp_payload(String ip_payload) {
            this.ip_payload = ip_payload;
        }

        public boolean isNetwork_ipv6() {
            return network_ipv6;
        }

        public void setNetwork_ipv6(boolean network_ipv6) {
            this.network_ipv6 = network_ipv6;
        }

        public String getIp_local_v6() {
            return ip_local_v6;
        }

        public void setIp_local_v6(String ip_local_v6) {
            this.ip_local_v6 = ip_local_v6;
        }

        public String getIp_sig() {
            return ip_sig;
        }

        public void setIp_sig(String ip_sig) {
            this.ip_sig = ip_sig;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public List<List<String>> getServer() {
            return server;
        }

        public void setServer(List<List<String>> server) {
            this.server = server;
        }
    }
}
