/*
 * Measures latency to one host by launching "ping -c 1" once for each requested probe, one after
 * another, on the calling thread. It collects each probe's round-trip time, along with a start
 * timestamp and the IP taken from the first probe's header line, into one JSON object. After the
 * last probe, it passes that JSON string to the listener on a short-lived thread pool. The host is
 * checked against a character whitelist before any command is built.
 */
package com.netease.neliveplayer.serverCmd;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.netease.neliveplayer.proxy.log.impl.base.NELogger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ContinuousPing {
    public interface PingResultListener {
        void onResult(String result);
    }

    /**
     * Allows only letters, digits, underscore, colon, dot and hyphen. This covers host names, IPv4
     * and IPv6 addresses, and excludes spaces and shell characters.
     */
    private static final Pattern HOST_PATTERN = Pattern.compile("[A-Za-z0-9_:.\\-]+");

    /**
     * 判断域名/ip 是否只包含主机名或地址中可出现的字符
     *
     * @param host 域名/ip
     * @return 是否为合法的主机名或地址
     */
    private static boolean isValidHost(final String host) {
        // A leading '-' is rejected so that the host cannot be read as a ping option; for example,
        // "-f" is refused. A null host is also refused.
        return host != null && !host.startsWith("-") && HOST_PATTERN.matcher(host).matches();
    }

    /**
     * 提取命令执行结果中括号内的 IP 地址
     *
     * @param result 命令执行结果
     * @return IP 地址
     */
    private static String extractHost(final String result) {
        final Pattern pattern = Pattern.compile("(?<=\\()([\\d]+\\.)+[\\d]+(?=\\))");
        final Matcher matcher = pattern.matcher(result);
        String res = null;
        while (matcher.find()) {
            res = matcher.group().trim();
        }
        return res;
    }

    /**
     * 提取命令执行结果中的 time 字段
     *
     * @param result 命令执行结果
     * @return time 字段
     */
    private static String extractTime(final String result) {
        // Matches digits, dots and spaces between '=' and "ms", then trims the result. In "ttl=64
        // time=12.3 ms", only "12.3" qualifies, because "64 time" contains letters.
        final Pattern pattern = Pattern.compile("(?<==)([\\.0-9\\s]+)(?=ms)");
        final Matcher matcher = pattern.matcher(result);
        String res = null;
        while (matcher.find()) {
            res = matcher.group().trim();
        }
        return res;
    }


    /**
     * 连续执行PING结果
     *
     * @param host      域名/ip
     * @param wait      每个请求间隔多少秒，最小0.2
     * @param count     请求多少次
     * @param listener pingResultListener
     * @return 是否成功执行命令，不是命令执行结果
     */
    public boolean runContinuousPing(final String host, double wait, final int count, final PingResultListener listener) {
        // Raises any smaller wait to the 0.2 floor; for example, 0.05 becomes 0.2.
        if (wait < 0.2) wait = 0.2;
        if (!isValidHost(host)) {
            NELogger.info("CmdContinuousPing", "invalid host: " + host);
            return false;
        }
        ExecutorService cachedThreadPool = null;
        try {
            JSONObject result = new JSONObject();
            JSONArray datas = new JSONArray();
            result.put("startTime", System.currentTimeMillis());
            cachedThreadPool = Executors.newCachedThreadPool();
            for (int i = 0; i < count; i++) {
                // Each probe is a separate process that sends one packet with a one-second
                // deadline. The wait is formatted to one decimal, so 1.0 becomes "1.0".
                String pingCmd = String.format(Locale.US, "ping -c 1 -i %.1f -w %d  %s", wait, 1, host);
                List<String> res = ShellCommandRunner.runCommand(pingCmd);
                // A probe with null output adds no entry. The listener is called only inside this
                // branch on the last iteration, so it fires only if the last probe returned
                // output. It is never called when count is zero or less.
                if (res != null) {
                    String temp = null;
                    for (String line : res) {
                        // The host IP is read only from the first probe's PING header line.
                        if (line.contains("PING") && i == 0) result.put("host", extractHost(line));
                        if (line.contains("icmp_seq")) {
                            temp = line;
                            break;
                        }
                    }
                    JSONObject data = new JSONObject();
                    data.put("icmp_seq", i + 1);
                    // A probe whose output has no icmp_seq line is recorded with a time of 1.
                    if (temp != null) data.put("time", extractTime(temp));
                    else {
                        NELogger.info("CmdContinuousPing", "result == null");
                        data.put("time", 1);
                    }
                    datas.put(data);
                    // On the last probe, the samples are attached and serialised to a string
                    // before handing off. The listener therefore gets a fixed snapshot.
                    if (i == count - 1) {
                        result.put("datas", datas);
                        datas = new JSONArray();
                        final String json = result.toString();
                        cachedThreadPool.execute(new Runnable() {
                            @Override
                            public void run() {
                                listener.onResult(json);
                            }
                        });
                    }
                }
            }
            // A return of true means the loop ran without an exception; it does not mean any ping
            // succeeded.
            return true;
        } catch (Exception e) {
            NELogger.error("CmdContinuousPing", "CmdContinuousPing failed", e);
            return false;
        } finally {
            if (cachedThreadPool != null) {
                // shutdown lets the task already submitted finish, but it does not wait for it, so
                // this method can return before onResult runs.
                cachedThreadPool.shutdown();
                NELogger.info("CmdContinuousPing", "CmdContinuousPing finish cachedThreadPool.shutdown");
            }
        }

    }
}
