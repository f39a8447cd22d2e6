/*
 * Holds the channel settings that RtcServerConfigParser fills from a successful room-server reply:
 * channel id, token, server timestamps, TURN, STUN, relay, proxy and detect address lists, and
 * network, SDK and feature flags. Fields the reply leaves out keep the defaults declared here.
 */
package com.netease.lava.nertc.interact;

import java.util.List;

public class RtcConfig {

    public int appKeyChannel = 0;
    public long channel;
    public long userId;
    public String token;

    /**
     * Copied from the reply's time object; all three are set together or all stay 0.
     */
    public long t1;
    public long t2;
    public long t3;

    public int encrypt_type = 0;
    // 是否支持P2P 直接连接
    public boolean p2p = true;
    public boolean dTunnel = true;
    /**
     * Each inner list is one group of TURN URLs. The parser drops empty groups, and it leaves this
     * null when no group has an entry.
     */
    public List<List<String>> turn;
    public List<String> stun;
    public String relayToken;
    public List<String> relayAddrs;
    public String compat;

    public NetworkProxy networkProxy = null;
    public boolean gpl = false;
    public List<String> proxy;
    public List<String> detect;
    /**
     * Taken from the token inside the reply's ips object; it is separate from the top-level token.
     */
    public String roomServerToken = "";
    public RtcLogTrace logTrace = null;
    //是否灰度客户
    public boolean grayReleased = false;

    public Boolean srtp = null; //SRTP开关，为null时，说明该字段没有返回，应该使用SDK默认取值

    @Override
    public String toString() {
        // token, relayToken and roomServerToken are not included in this text.
        return "RtcConfig{" +
                "userId=" + userId +
                ", proxy=" + proxy +
                ", turn=" + turn +
                ", detect=" + detect +
                ", channel=" + channel +
                ", p2p=" + p2p +
                ", dTunnel=" + dTunnel +
                ", gpl=" + gpl +
                ", grayReleased=" + grayReleased +
                ", srtp=" + srtp +
                '}';
    }

    public static class NetworkProxy {

        public static final String SOCKS5 = "socks5";

        public String scheme;
        public String host;
        public int port;
        public String userName;
        public String userPassword;
    }
}
