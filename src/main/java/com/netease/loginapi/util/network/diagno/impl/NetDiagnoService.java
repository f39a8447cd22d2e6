/*
 * Runs one network diagnosis for a DiagnoInfo request and packs the findings into a
 * NetDiagnoResult. Depending on the diagnose type, it pings the host with the system ping command,
 * traces the route through the shared NetTraceRoute instance, fetches name-server info, or does
 * all three. It then scans the ping text for round-trip time, packet loss and reply TTL and grades
 * the network "Good" or "Bad". One instance is shared through a holder class, and each diagnose
 * call resets and refills the instance field tracerouteResult.
 */
package com.netease.loginapi.util.network.diagno.impl;

import android.text.TextUtils;

import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.loginapi.util.network.diagno.DiagnoInfo;
import com.netease.loginapi.util.network.diagno.DiagnoseItem;
import com.netease.loginapi.util.network.diagno.NetDiagno;
import com.netease.loginapi.util.network.diagno.NetDiagnoResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetDiagnoService {
    /**
     * HolderClass.INSTANCE is built when the holder class is first initialised, which the JVM does
     * once. The value is also copied into the static field on each call.
     */
    public static NetDiagnoService getInstance() {
        return instance = HolderClass.INSTANCE;
    }
    private static NetDiagnoService instance;
    /**
     * Group 2 captures the average round-trip time and group 4 the mdev, both in ms.
     */
    private static final Pattern rttPattern = Pattern.compile("rtt min/avg/max/mdev = (.+)/(.+)/(.+)/(.+) ms");
    private static final Pattern packetLossPattern = Pattern.compile("received, (\\d+)% packet loss,");
    /**
     * Only the first match is used, which is the TTL of the first reply line.
     */
    private static final Pattern ttlPattern = Pattern.compile("ttl=(\\d+) ");
    private String tracerouteResult;

    NetDiagnoService() {
    }

    public static class HolderClass {
        private static final NetDiagnoService INSTANCE = new NetDiagnoService();
    }

    /**
     * Never throws. On failure it returns an explanatory message, so callers always get text.
     */
    private String getNsInfo() {
        String nsInfo;
        try {
            nsInfo = NetDiagno.fetchNsInfo();
        } catch (IOException ex) {
            nsInfo = "can't get nsInfo: " + ex.getMessage();
        } catch (Exception ex) {
            nsInfo = "can't get nsInfo, client network limited : " + ex.getMessage();
        }
        return nsInfo;
    }

    /**
     * Runs "ping -c 10" and collects standard output, reading the error stream only when standard
     * output gave nothing. The returned text is never empty, because empty output is replaced with
     * an error message.
     */
    private static String pingHost(String host) {
        Process process = null;
        BufferedReader successReader = null;
        BufferedReader errorReader = null;
        String str = "";
        // PingTask only extracts the host here; the count in the command is fixed at 10.
        NetPing$PingTask pi = new NetPing$PingTask(host, 10);

        try {
            process = Runtime.getRuntime().exec("ping -c 10 " + pi.getHost());
            successReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line = "";
            while ((line = successReader.readLine()) != null) {
                str += line + "\n";
            }

            // Fall back to the error output when the standard output is empty
            if (str.equals("")) {
                errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                while ((line = errorReader.readLine()) != null) {
                    str += line + "\n";
                }
            }

            // Waits for exit only after both streams are drained, so the process's output is read
            // in full before it ends.
            process.waitFor();
        } catch (IOException ex) {
            BlurBitmapUtil.log(ex.getMessage());
        } catch (InterruptedException ex) {
            BlurBitmapUtil.log(ex.getMessage());
        } finally {
            try {
                if (successReader != null) {
                    successReader.close();
                }
                if (errorReader != null) {
                    errorReader.close();
                }
                process.destroy();
            } catch (Exception ex) {
            }
        }
        // The fallback text is added only when the output is entirely empty, so any non-empty
        // output, even an error, is returned unchanged.
        Pattern pattern = Pattern.compile("(?<=from ).*(?=: icmp_seq=1 ttl=)");
        Matcher matcher = pattern.matcher(str);
        if (!matcher.find() && str.length() == 0) {
            str = str + "unknown host or network error\n";
        }
        return str;
    }

    /**
     * Receives the traceroute outcome from NetTraceRoute. setResult marks success, and reset
     * clears only the flag, leaving the stored text in place.
     */
    static class TracerouteListener implements NetTraceRoute.TraceRouteListener {
        private String result;
        private boolean hasResult = false;

        public TracerouteListener() {
        }

        /**
         * A fresh listener has a null result and returns "traceroute_end_failed". After
         * setResult("a\n") it returns "a\ntraceroute_end_success".
         */
        public String getResult() {
            String finalResult = hasResult ? result : "";

            if (!TextUtils.isEmpty(result)) {
                finalResult = finalResult + "traceroute_end_success";
            } else {
                finalResult = finalResult + "traceroute_end_failed";
            }

            return finalResult;
        }

        public void reset() {
            hasResult = false;
        }

        public void setResult(String result) {
            this.result = result;
            this.hasResult = true;
        }
    }


    /**
     * Returns null when the request has no item. Otherwise the timestamps bracket only the probes
     * that were run.
     */
    NetDiagnoResult diagnose(DiagnoInfo info) {
        String nsInfo = "";
        String pingResult = "";
        tracerouteResult = "";

        DiagnoseItem item = info.item;
        if (item == null) {
            return null;
        }

        NetDiagnoResult result = new NetDiagnoResult();

        result.setDiagnoseStart(System.currentTimeMillis());
        result.setDomain(item.getHost());
        result.setEnvironment(info.networkType);
        result.setDiagnoseReason(info.reason);
        result.setDiagnoseIp(item.getLabel());
        result.setProxy(item.isSkipped());

        // Case 1 pings only, case 2 traces only and case 3 fetches name-server info only; any
        // other value runs all three in turn.
        switch (com.alibaba.android.arouter.facade.enums.EnumTables.toOrdinal(info.diagnoseType)) {
            case 1:
                String host = item.getDisplayName();
                pingResult = pingHost(host);
                break;
            case 2:
                String tracertHost = item.getDisplayName();
                NetDiagnoService.TracerouteListener listener  = new NetDiagnoService.TracerouteListener();
                // startTrace runs synchronously, so the result can be read right after it returns.
                // If another trace is already running it returns at once, and this listener yields
                // "traceroute_end_failed".
                NetTraceRoute.NetTraceRouteHolder.INSTANCE.startTrace(tracertHost, listener);
                tracerouteResult = listener.getResult();
                break;
            case 3:
                nsInfo = getNsInfo();
                break;
            default:
                String noAddress = item.getDisplayName();
                NetDiagnoService.TracerouteListener listener2  = new NetDiagnoService.TracerouteListener();
                NetTraceRoute.NetTraceRouteHolder.INSTANCE.startTrace(noAddress, listener2);
                tracerouteResult = listener2.getResult();
                pingResult = pingHost(item.getDisplayName());
                nsInfo = getNsInfo();
                break;
        }

        result.setDiagnoseEnd(System.currentTimeMillis());
        result.setNsInfo(nsInfo);
        result.setPingResult(pingResult);
        result.setTraceRouteResult(tracerouteResult);

        // Grading is skipped when no ping ran or when the ping text is that exact message; the
        // network state is then left unset.
        if ((!TextUtils.isEmpty(pingResult)) &&
                (!pingResult.equals("network access is not allow by client，maybe wifi only or free data user ！"))
        ) {
            double rtt = 0.0;
            double mdev = 0.0;
            Matcher rttMatcher = rttPattern.matcher(pingResult);
            if (rttMatcher.find()) {
                rtt = Double.valueOf(rttMatcher.group(2));
                mdev = Double.valueOf(rttMatcher.group(4));
            }

            // For example, avg 60 and mdev 20 gives Bad, while avg 60 and mdev 10 stays Good. Both
            // values stay 0 when no rtt line was found.
            String state = (rtt > 50 && mdev > 15) ? "Bad" : "Good";

            int packetLoss = 0;
            Matcher packetLossMatcher = packetLossPattern.matcher(pingResult);
            if (packetLossMatcher.find()) {
                packetLoss = Integer.valueOf(packetLossMatcher.group(1));
            }
            // Any nonzero loss overrides the round-trip verdict.
            state = (packetLoss > 0) ? "Bad" : state;

            int hops = 0;
            Matcher ttlMatcher = ttlPattern.matcher(pingResult);
            if (ttlMatcher.find()) {
                hops = Integer.valueOf(ttlMatcher.group(1));
            }
            // A reply TTL below 45 marks Bad, and so does finding no TTL at all, which leaves hops
            // at 0. For example, ttl=52 keeps the earlier state, while ttl=40 gives Bad.
            state = (hops >= 45) ? state : "Bad" ;

            result.setNetworkState(state);
        }

        return result;
    }
}
