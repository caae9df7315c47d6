// Part of the server stand-in for the tests and the start: the quotation WebSocket.
package com.smart.dntz.server;

import com.google.gson.JsonParseException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * "/webSocket/quotation" (QuotationManager): a socket that sends {"type":"subscribe"} gets the
 * prices of {@link State#prices} at once and then every {@link State#quotationTickMillis}, each
 * tick after moving every price a few steps of its last digit up or down, as
 * {"type":"price","data":[{"commodityId":..,"contractCode":..,"latestPrice":..},...]}.
 */
final class QuotationRoutes extends WebSocketListener {
    private static final ScheduledExecutorService TICKER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "stand-in quotation");
        thread.setDaemon(true);
        return thread;
    });

    private final State state;
    private final Set<WebSocket> subscribers = new CopyOnWriteArraySet<>();
    /** True while a tick is scheduled; ticks stop when no socket is subscribed. */
    private boolean ticking;

    private QuotationRoutes(State state) {
        this.state = state;
    }

    static void register(StandInServer server) {
        QuotationRoutes quotation = new QuotationRoutes(server.state());
        server.route("/webSocket/quotation", request -> new MockResponse().withWebSocketUpgrade(quotation));
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        Message message;
        try {
            message = Reply.GSON.fromJson(text, Message.class);
        } catch (JsonParseException e) {
            return;
        }
        if (message != null && "subscribe".equals(message.type)) {
            subscribers.add(socket);
            socket.send(priceMessage());
            synchronized (this) {
                if (!ticking) {
                    ticking = true;
                    TICKER.schedule(this::tick, state.quotationTickMillis, TimeUnit.MILLISECONDS);
                }
            }
        }
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        subscribers.remove(socket);
        socket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket socket, int code, String reason) {
        subscribers.remove(socket);
    }

    @Override
    public void onFailure(WebSocket socket, Throwable t, Response response) {
        subscribers.remove(socket);
    }

    private void tick() {
        synchronized (this) {
            if (subscribers.isEmpty()) {
                ticking = false;
                return;
            }
        }
        try {
            movePrices();
            String message = priceMessage();
            for (WebSocket socket : subscribers) {
                if (!socket.send(message)) {
                    subscribers.remove(socket);
                }
            }
        } finally {
            TICKER.schedule(this::tick, state.quotationTickMillis, TimeUnit.MILLISECONDS);
        }
    }

    /** One step of the random walk: each price moves 1 to 5 units of its last digit, never to zero or below. */
    private void movePrices() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        synchronized (state.prices) {
            for (Map.Entry<String, BigDecimal> entry : state.prices.entrySet()) {
                BigDecimal price = entry.getValue();
                BigDecimal step = BigDecimal.valueOf(random.nextInt(1, 6), Math.max(price.scale(), 0));
                BigDecimal moved = random.nextBoolean() ? price.add(step) : price.subtract(step);
                entry.setValue(moved.signum() > 0 ? moved : price.add(step));
            }
        }
    }

    private String priceMessage() {
        List<Map<String, Object>> data = new ArrayList<>();
        synchronized (state.prices) {
            for (Map.Entry<String, BigDecimal> entry : state.prices.entrySet()) {
                Map<String, Object> price = new LinkedHashMap<>();
                price.put("commodityId", entry.getKey());
                price.put("contractCode", entry.getKey());
                price.put("latestPrice", entry.getValue());
                data.add(price);
            }
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("type", "price");
        message.put("data", data);
        return Reply.GSON.toJson(message);
    }

    /** What a client sends. */
    private static final class Message {
        String type;
    }
}
