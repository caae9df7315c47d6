// Part of the server stand-in for the tests and the start: the app's remote settings.
package com.smart.dntz.server;

import java.util.LinkedHashMap;
import java.util.Map;

/** What ConfigManager.loadConfig() and FloatImgManager.loadFloatImg() ask for. */
final class ConfigRoutes {
    private ConfigRoutes() {
    }

    static void register(StandInServer server) {
        State state = server.state();
        server.route("/app/general/config", request -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("showTrade", state.showTrade);
            config.put("showLive", state.showLive);
            return Reply.ok(config);
        });
        // form "keys": comma-separated names; the answer maps each known name to its value
        server.route("/app/general/frontConfig", request -> {
            Map<String, String> values = new LinkedHashMap<>();
            String keys = request.field("keys");
            for (String key : keys == null ? new String[0] : keys.split(",")) {
                String value = state.frontConfig.get(key.trim());
                if (value != null) {
                    values.put(key.trim(), value);
                }
            }
            return Reply.ok(values);
        });
        server.route("/app/general/threeRechargeAwards", request -> Reply.ok(state.rechargeAwards));
        server.route("/app/general/threeNewRegisterCoupon", request -> Reply.ok(state.newRegisterCoupon));
        server.route("/app/general/floatImg", request -> {
            if (state.floatHomePage == null && state.floatHomeLoginPage == null) {
                return Reply.ok(null);
            }
            Map<String, String> floatImg = new LinkedHashMap<>();
            floatImg.put("homePage", state.floatHomePage);
            floatImg.put("homeLoginPage", state.floatHomeLoginPage);
            return Reply.ok(floatImg);
        });
    }
}
