// Part of the server stand-in for the tests and the start: the home page's own sections.
package com.smart.dntz.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What HomePresenter asks for besides prices and the find data (FindRoutes): banners by adverType,
 * notices, menus, profit notices and mall entries, from {@link State}.
 */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StandInServer server) {
        State state = server.state();
        server.route("/app/general/adver", request -> {
            List<Map<String, Object>> banners = state.banners.get(String.valueOf(request.field("adverType")));
            return Reply.ok(banners == null ? new ArrayList<>() : banners);
        });
        server.route("/notice/list", request -> Reply.ok(state.notices));
        server.route("/app/general/menu", request -> Reply.ok(state.homeMenus));
        server.route("/gain/newList", request -> Reply.ok(state.profitNotices));
        server.route("/appShop/list", request -> Reply.ok(state.malls));
    }
}
