// Part of the server stand-in for the tests and the start: health checks and the remote URL config.
package com.smart.dntz.server;

import java.util.LinkedHashMap;
import java.util.Map;

/** The hosts' health checks (NetUrlChecker) and the remote URL config (UrlConfigFetcher). */
final class HealthRoutes {
    private HealthRoutes() {
    }

    static void register(StandInServer server) {
        State state = server.state();
        // api and quotation host check
        server.route("/monitor/check", request -> !state.healthy ? Reply.status(503)
                : Reply.ok(state.checkCarriesConfig ? urlConfig(server) : null));
        // wap host check
        server.route("/mall/exchange-info", request -> !state.healthy ? Reply.status(503) : Reply.ok(null));
        // the config is plain JSON, not in the envelope
        Handler config = request -> Reply.json(urlConfig(server));
        server.route("/appurl/url.JSON", config);
        server.route("/appurl/url.json", config);
    }

    private static Map<String, String> urlConfig(StandInServer server) {
        State state = server.state();
        Map<String, String> config = new LinkedHashMap<>();
        config.put("apiUrl", state.configApiUrl != null ? state.configApiUrl : server.url());
        config.put("quotationUrl", state.configQuotationUrl != null ? state.configQuotationUrl : server.url());
        config.put("wapUrl", state.configWapUrl != null ? state.configWapUrl : server.url());
        config.put("warningPage", state.warningPage);
        return config;
    }
}
