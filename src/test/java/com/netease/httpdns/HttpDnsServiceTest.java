package com.netease.httpdns;

import static org.junit.Assert.assertTrue;

import com.netease.httpdns.listener.SingleHttpDnsListener;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpDnsServiceTest {
    @Test
    public void withNoDnsServerADomainResolvesThroughTheSystem() throws Exception {
        HttpDnsService dns = HttpDnsService.getInstance();
        dns.init(RuntimeEnvironment.getApplication());
        CompletableFuture<List<String>> answer = new CompletableFuture<>();
        List<String> now = dns.getIpListByAsync("localhost", new SingleHttpDnsListener() {
            @Override public void onIpParsed(String ip) { }
            @Override public void onIpsParsed(List<String> ips) { answer.complete(ips); }
        });
        assertTrue(now.contains("127.0.0.1"));
        assertTrue(answer.get(5, TimeUnit.SECONDS).contains("127.0.0.1"));
    }
}
