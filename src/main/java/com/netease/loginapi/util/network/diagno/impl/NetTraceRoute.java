/*
 * Builds a traceroute from repeated single-packet pings with a rising TTL, using the system ping
 * command. startTrace runs the whole trace on the calling thread and accepts one listener at a
 * time: while one is set, further calls return at once. Each hop becomes a TraceRouteContainer. On
 * reaching the target learned from the TTL 1 ping, the hop is re-pinged at TTL 30 and all hops are
 * formatted into the listener's result. Empty ping output, or passing TTL 30, ends the trace with
 * a reset listener. Every exit clears the listener and the hop state, and the listener must be a
 * NetDiagnoService.TracerouteListener because it is cast to that type.
 */
package com.netease.loginapi.util.network.diagno.impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NetTraceRoute {
    private List<NetTraceRoute.TraceRouteContainer> containers = new ArrayList();
    private NetTraceRoute.TraceRouteListener listener;
    private String targetAddress;
    /**
     * Milliseconds from starting the last ping command to the last output line containing "From"
     * or "from".
     */
    private float lastRtt;


    static class NetTraceRouteHolder {
        /**
         * A single instance for all callers; its fields carry the state of one trace at a time.
         */
        static NetTraceRoute INSTANCE = new NetTraceRoute();
    }

    NetTraceRoute() {
    }

    private void runTrace(NetTraceRoute.TraceTask task) {
        while(task.ttl <= 30) {
            String pingResult = "";

            try {
                pingResult = this.pingOnce(task);
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            // Empty output ends the whole trace as a failure.
            if (pingResult.equals("")) {
                ((NetDiagnoService.TracerouteListener) this.listener).reset();
                this.listener = null;
                this.reset();
                return;
            }

            NetTraceRoute.TraceRouteContainer container;
            // Full loss with no "exceed" reply means the hop did not answer, so it is recorded as
            // "*".
            if (pingResult.contains("100%") && !pingResult.contains("exceed")) {
                container = new NetTraceRoute.TraceRouteContainer("", "*", this.lastRtt);
            } else {
                String timeStr = "";
                float time_cost = 0.0F;
                // Only the TTL 30 re-ping of the target takes the time from the reply, e.g.
                // "time=12.3 ms" gives 12.3. Other hops use the elapsed lastRtt.
                if (task.ttl == 30) {
                    if (pingResult.contains("time=")) {
                        timeStr = pingResult.substring(pingResult.indexOf("time=") + 5);
                        timeStr = timeStr.substring(0, timeStr.indexOf(" "));
                        time_cost = Float.parseFloat(timeStr);
                    }
                } else {
                    time_cost = this.lastRtt;
                }

                container = new TraceRouteContainer("", this.parseHop(pingResult), time_cost);
            }

            try {
                // The looked-up host name is discarded; only the address is stored.
                InetAddress.getByName(container.getAddress()).getHostName();
            } catch (UnknownHostException ex) {
                ex.printStackTrace();
            }

            this.containers.add(container);
            if (!container.getAddress().equals(this.targetAddress)) {
                if (task.ttl <= 30) {
                    ++task.ttl;
                }
            } else {
                // Target reached: repeat the last hop once with the maximum TTL to measure its time
                if (task.ttl < 30) {
                    task.ttl = 30;
                    List<NetTraceRoute.TraceRouteContainer> hops = this.containers;
                    // Drops the entry just added for the target, so the TTL 30 retry's entry takes
                    // its place.
                    hops.remove(hops.size() - 1);
                    continue;
                }

                StringBuilder sb = new StringBuilder();

                NetTraceRoute.TraceRouteContainer ct;
                // Appends each hop's formatted line in the order the hops were found.
                for(Iterator iterator = this.containers.iterator(); iterator.hasNext(); sb.append(ct.toString())) {
                    ct = (NetTraceRoute.TraceRouteContainer)iterator.next();
                }

                ((NetDiagnoService.TracerouteListener) this.listener).setResult(sb.toString());
                this.listener = null;
                this.reset();
                return;
            }
        }

        ((NetDiagnoService.TracerouteListener) this.listener).reset();
        this.listener = null;
        this.reset();
    }

    private String pingOnce(NetTraceRoute.TraceTask task) throws IOException {
        String result = "";
        String cmd = String.format("ping -c 1 -t %d %s", task.ttl, task.host);
        long start = System.nanoTime();

        Process p;
        BufferedReader reader;
        // cmd is reused to hold each output line once the process has started.
        for(reader = new BufferedReader(new InputStreamReader((p = Runtime.getRuntime().exec(cmd)).getInputStream())); (cmd = reader.readLine()) != null; result = result + cmd + "\n") {
            if (cmd.contains("From") || cmd.contains("from")) {
                long end = System.nanoTime();
                this.lastRtt = (float)(end - start) / 1000000.0F;
            }
        }

        try {
            p.destroy();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (result.equals("")) {
            return "";
        } else {
            if (task.ttl == 1) {
                this.targetAddress = result.contains("PING") ? result.substring(result.indexOf("(") + 1, result.indexOf(")")) : "";
            }

            return result;
        }
    }

    private String parseHop(String contents) {
        String address = "";
        if (contents.contains("From")) {
            address = contents.substring(contents.indexOf("From") + 5);
            if (address.contains("(")) {
                address = address.substring(address.indexOf("(") + 1, address.indexOf(")"));
            } else {
                address = address.substring(0, address.indexOf("\n"));
                if (address.contains(":")) {
                    address = address.substring(0, address.indexOf(":"));
                } else {
                    address = address.substring(0, address.indexOf(" "));
                }
            }
        } else {
            address = contents.substring(contents.indexOf("(") + 1, contents.indexOf(")"));
        }

        return address;
    }

    private void reset() {
        this.targetAddress = "";
        this.lastRtt = 0.0F;
        this.containers.clear();
    }

    /**
     * Does nothing while a trace holds the listener. Otherwise it clears old state and starts at
     * TTL 1.
     */
    public void startTrace(String host, NetTraceRoute.TraceRouteListener l) {
        if (this.listener != null) {
            return;
        }
        this.reset();
        this.listener = l;

        try {
            this.runTrace(new NetTraceRoute.TraceTask(host, 1));
        } catch (UnsatisfiedLinkError error) {
            ((NetDiagnoService.TracerouteListener) this.listener).reset();
            this.listener = null;
            this.reset();
        }

    }

    public interface TraceRouteListener {
    }

    private class TraceTask {
        private final String host;
        private int ttl;

        public TraceTask(String host, int ttl) {
            this.host = host;
            this.ttl = ttl;
        }
    }

    public class TraceRouteContainer {
        private String address;
        private float rtt;

        /**
         * device is not stored.
         */
        public TraceRouteContainer(String device, String address, float rtt) {
            this.address = address;
            this.rtt = rtt;
        }

        public String getAddress() {
            return this.address;
        }

        @Override
        public String toString() {
            // The address is left-aligned to 35 columns, then rtt to two decimals in 10 columns
            // plus "ms". For example, rtt 3.456 prints "3.46" padded before "ms".
            String showcontent = String.format("%-35s%-10.2fms\n", this.address, this.rtt);
            return showcontent;
        }
    }
}
