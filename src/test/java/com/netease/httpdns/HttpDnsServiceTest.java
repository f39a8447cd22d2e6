/*
 * Checks HttpDnsService under Robolectric. With no DNS server configured, a lookup of localhost
 * answers both at once and through the listener. Where an HTTPS request to a DNS server fails, no
 * plain-HTTP request to the same host follows. The two failure tests write shared preferences
 * before init, then read which addresses were requested from the HttpDns log tag through
 * requested. settle reaches the static executor in ThreadPool by reflection and waits until its
 * workers have been idle for a while.
 */
package com.netease.httpdns;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netease.httpdns.configuration.ThreadPool;
import com.netease.httpdns.listener.SingleHttpDnsListener;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HttpDnsServiceTest {
    @Test
    public void withNoDnsServerADomainResolvesThroughTheSystem() throws Exception {
        HttpDnsService dns = HttpDnsService.getInstance();
        dns.init(RuntimeEnvironment.getApplication());
        CompletableFuture<List<String>> answer = new CompletableFuture<>();
        // getIpListByAsync returns a list straight away and reports later through onIpsParsed; the
        // future turns that callback into something answer.get can block on for up to five
        // seconds.
        List<String> now = dns.getIpListByAsync("localhost", new SingleHttpDnsListener() {
            @Override public void onIpParsed(String ip) { }
            @Override public void onIpsParsed(List<String> ips) { answer.complete(ips); }
        });
        assertTrue(now.contains("127.0.0.1"));
        assertTrue(answer.get(5, TimeUnit.SECONDS).contains("127.0.0.1"));
    }

    @Test
    public void aFailedHttpsResolutionIsNotAskedAgainOverHttp() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        settle(); // the app's own start asks for a server list: that ends before this one's list is loaded
        com.netease.game.gameacademy.base.AppUnderTest.onWifi();
        app.getSharedPreferences("wangguanbu_service_config_sp", 0).edit().putLong("server_refresh_time", System.currentTimeMillis()).commit();
        // Both preference files are written with commit, which is synchronous, before init runs.
        app.getSharedPreferences("httpdns_cache", 0).edit().putString("servers", "dns.test").commit();
        HttpDnsService dns = HttpDnsService.getInstance();
        dns.init(app);
        CompletableFuture<List<String>> answer = new CompletableFuture<>();
        dns.getIpListByAsync("example.test", new SingleHttpDnsListener() {
            @Override public void onIpParsed(String ip) { }
            @Override public void onIpsParsed(List<String> ips) { answer.complete(ips); }
        });
        // Only the arrival of an answer is awaited; the assertions look at the logged request
        // addresses, not at the IPs.
        answer.get(5, TimeUnit.SECONDS);
        assertTrue(requested().contains("https://dns.test/httpdns/v2/d?domain=example.test"));
        // The HTTPS request must be logged, and no address may begin with the plain http scheme
        // for that host.
        assertFalse(requested().contains("http://dns.test"));
    }

    @Test
    public void aFailedHttpsServerListIsNotAskedAgainOverHttp() throws Exception {
        HttpDnsService.getInstance().init(RuntimeEnvironment.getApplication());
        // Polls for up to 500 rounds of 10 ms until a server-list request is logged; the settle
        // after it gives any follow-up request time to appear before the negative assertion.
        for (int i = 0; i < 500 && !requested().contains("/httpdns/v2/s"); i++) Thread.sleep(10);
        settle();
        assertTrue(requested().contains("https://httpdns.example/httpdns/v2/s"));
        assertFalse(requested().contains("http://httpdns.example"));
    }

    /** Waits until the HTTP-DNS workers have had nothing running for 200 ms. */
    private static void settle() throws Exception {
        java.lang.reflect.Field field = ThreadPool.class.getDeclaredField("executor");
        field.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(null);
        // idle drops back to 0 whenever a worker is active and grows by one otherwise, so 20 idle
        // rounds of 10 ms make the 200 ms; the 500-round cap bounds the wait to about five seconds
        // even if the pool never goes quiet.
        for (int i = 0, idle = 0; i < 500 && idle < 20; i++, idle = pool.getActiveCount() > 0 ? 0 : idle + 1) Thread.sleep(10);
    }

    /** The addresses the HTTP-DNS requests went to (the stand-in logs each). */
    private static String requested() {
        // Only messages with that prefix are kept, joined with newlines into one string, so the
        // contains checks match substrings across every logged request.
        return ShadowLog.getLogsForTag("HttpDns").stream().map(l -> l.msg).filter(m -> m.startsWith("no HTTP-DNS server here: ")).collect(Collectors.joining("\n"));
    }
}
