// Part of the server stand-in for the tests and the start: the in-process server and its route table.
package com.smart.dntz.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import cn.udesk.UdeskSDKManager;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the app's servers: the REST api, the quotation host, the H5 (wap) host and the
 * remote URL config, all on one port of one MockWebServer (their paths do not clash). Each feature
 * class registers its paths in the route table; all share one {@link State}.
 */
public final class StandInServer {
    /** The JVM system property the app reads in place of its server URLs. */
    public static final String URL_PROPERTY = "dntz.server.url";

    private static volatile StandInServer current;
    /** The port of the first start; later servers reuse it, because the app reads its URLs once. */
    private static int port;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final State state = new State();

    public StandInServer() {
        // MockWebServer logs every request at INFO; keep the start's output to the app's own
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        HealthRoutes.register(this);
        ConfigRoutes.register(this);
        MarketRoutes.register(this);
        BootRoutes.register(this);
        UserRoutes.register(this);
        QuotationRoutes.register(this);
        WebRoutes.register(this);
        FindRoutes.register(this);
        SigninRoutes.register(this);
        MineRoutes.register(this);
        HomeRoutes.register(this);
        AnalyticsRoutes.register(this);
        TradeRoutes.register(this);
        QuotationScreenRoutes.register(this);
        OrderRoutes.register(this);
        MainRoutes.register(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StandInServer.this.dispatch(request);
            }
        });
    }

    /** A new server with a new State in place of the current one, on the same port. */
    public static StandInServer fresh() throws IOException {
        if (current != null) {
            current.shutdown();
        }
        return new StandInServer().start();
    }

    /** The server started last (and not shut down), or null. */
    public static StandInServer current() {
        return current;
    }

    /**
     * Starts on a free loopback port and points the app at it through {@link #URL_PROPERTY}: its
     * primary host is "localhost" and its backup "127.0.0.1", so failover tests can fail one.
     */
    public StandInServer start() throws IOException {
        if (port == 0) {
            // a fixed port from the first start on: MockWebServer sets SO_REUSEADDR only for a fixed port, and
            // without it the next start cannot bind while the app's last connections to this one linger
            try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                port = probe.getLocalPort();
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port);
        port = server.getPort();
        current = this;
        System.setProperty(URL_PROPERTY, url("localhost") + "," + url());
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
        if (current == this) {
            current = null;
            System.clearProperty(URL_PROPERTY);
        }
    }

    /** The customer-service host (Udesk's, played here too): an agent's reply reaches the customer's chat SDK. */
    public void agentReply(String customer, String message) {
        UdeskSDKManager.getInstance().receive(customer, message);
    }

    /** e.g. http://127.0.0.1:PORT (no trailing slash). */
    public String url() {
        return url("127.0.0.1");
    }

    /** This server under another loopback name (e.g. "localhost"), to tell hosts apart in failover tests. */
    public String url(String hostName) {
        return "http://" + hostName + ":" + server.getPort();
    }

    public State state() {
        return state;
    }

    /** Adds or replaces the handler of one path (e.g. "/market/status"). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private MockResponse dispatch(RecordedRequest raw) {
        ServerRequest request = new ServerRequest(raw);
        state.lastRequests.put(request.path, request);
        if (state.failingHosts.contains(request.host())) {
            return Reply.status(503);
        }
        Handler handler = routes.get(request.path);
        if (handler == null) {
            System.err.println("stand-in server: no route for " + raw.getMethod() + " " + request.path);
            return Reply.status(404);
        }
        try {
            return handler.handle(request);
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.status(500);
        }
    }
}
