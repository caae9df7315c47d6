// Part of the server stand-in for the tests and the start: market status and follow rates.
package com.smart.dntz.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What MarketStatusManager.checkTradeTime(...) and FollowRateManager.loadFollowRates() ask for. */
final class MarketRoutes {
    private MarketRoutes() {
    }

    static void register(StandInServer server) {
        State state = server.state();
        // form "commodityId": that commodity's status; none: every known commodity's
        server.route("/market/status", request -> {
            String commodityId = request.field("commodityId");
            List<String> ids;
            if (commodityId == null || commodityId.isEmpty()) {
                synchronized (state.commodityIds) {
                    ids = new ArrayList<>(state.commodityIds);
                }
            } else {
                ids = Collections.singletonList(commodityId);
            }
            List<Map<String, Object>> statuses = new ArrayList<>();
            for (String id : ids) {
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("commodityId", id);
                status.put("inTradeTime", state.isInTradeTime(id));
                statuses.add(status);
            }
            return Reply.ok(statuses);
        });
        server.route("/commodity/followRate/list", request -> {
            List<Map<String, Object>> rates = new ArrayList<>();
            synchronized (state.followUpPercent) {
                for (Map.Entry<String, Integer> entry : state.followUpPercent.entrySet()) {
                    Map<String, Object> rate = new LinkedHashMap<>();
                    rate.put("commodityId", entry.getKey());
                    rate.put("upPercent", entry.getValue());
                    rate.put("downPercent", 100 - entry.getValue());
                    rates.add(rate);
                }
            }
            return Reply.ok(rates);
        });
    }
}
