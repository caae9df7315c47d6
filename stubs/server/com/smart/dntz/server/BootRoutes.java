// Part of the server stand-in for the tests and the start: what the app's background tasks ask for.
package com.smart.dntz.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Device presence, contracts, SKUs, the quotation list, balances and the MQTT connect info. */
final class BootRoutes {
    private BootRoutes() {
    }

    static void register(StandInServer server) {
        State state = server.state();
        server.route("/onlineDevice/heartbeat", request -> {
            state.heartbeats.incrementAndGet();
            return Reply.ok(null);
        });
        server.route("/onlineDevice/offline", request -> {
            state.offlines.incrementAndGet();
            return Reply.ok(null);
        });
        server.route("/commodity/new/info", request -> Reply.ok(contracts(state)));
        server.route("/sku/skuInfo", request -> Reply.ok(state.skus));
        server.route("/account/balance", request -> Reply.ok(Collections.singletonMap("balance", state.balance)));
        server.route("/account/use/balance", request -> Reply.ok(Collections.singletonMap("usableBalance", state.usableBalance)));
        server.route("/mqtt/connectInfo", request -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("brokerUrl", MqttBroker.url());
            info.put("topics", state.mqttTopics);
            return Reply.ok(info);
        });
    }

    private static List<State.Contract> contracts(State state) {
        synchronized (state.contracts) {
            return new ArrayList<>(state.contracts.values());
        }
    }
}
