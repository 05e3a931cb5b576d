/*
 * Runs a local HttpServer whose handler records each request's Cookie header. On /login it also
 * sets three cookies: one with a positive Max-Age, one session cookie with no expiry, and one with
 * Max-Age=0. Clients are built around the cookie jar from PKHttpClientOptionImpl.options(). One
 * test can then check what the same client sends back, and then what a second, freshly built
 * client sends from whatever the jar keeps beyond the first client.
 */
package com.nordaria.taiyibao.net;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The client options keep cookies in SharedPreferences: the jar of a client built later (as after
 * a restart) sends the cookies that a response set with an expiry, and not session or expired ones.
 */
@RunWith(RobolectricTestRunner.class)
public class PKHttpClientOptionImplTest {
    private HttpServer server;
    private final List<String> cookiesReceived = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the OS choose a free port, which get() reads back from getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            // A request without a Cookie header is recorded as an empty string, so the list stays
            // one entry per request and get() never returns null.
            cookiesReceived.add(cookie == null ? "" : cookie);
            if (exchange.getRequestURI().getPath().equals("/login")) {
                exchange.getResponseHeaders().add("Set-Cookie", "SESSION=abc123; Max-Age=3600; Path=/");
                exchange.getResponseHeaders().add("Set-Cookie", "TAB=2; Path=/");
                exchange.getResponseHeaders().add("Set-Cookie", "OLD=1; Max-Age=0; Path=/");
            }
            // A length of -1 means no response body, so the exchange ends right after the headers.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String get(OkHttpClient client, String path) throws IOException {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        client.newCall(new Request.Builder().url(url).build()).execute().close();
        // Returns the header seen by the latest request. This relies on execute() being
        // synchronous, so the handler has run before the list is read.
        return cookiesReceived.get(cookiesReceived.size() - 1);
    }

    private static OkHttpClient newClient() {
        return new OkHttpClient.Builder().cookieJar(new PKHttpClientOptionImpl().options().cookieJar).build();
    }

    @Test
    public void expiringCookiesOutliveTheClientThatGotThem() throws IOException {
        OkHttpClient first = newClient();
        get(first, "/login");
        // The same client sends back both the expiring cookie and the session cookie, while the
        // Max-Age=0 cookie is dropped at once.
        assertEquals("SESSION=abc123; TAB=2", get(first, "/user/info"));

        // A new client sends only the cookie with Max-Age=3600: TAB had no expiry and OLD was
        // never kept.
        assertEquals("SESSION=abc123", get(newClient(), "/user/info"));
    }
}
