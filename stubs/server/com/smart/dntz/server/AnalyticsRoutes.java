// Part of the server stand-in for the tests and the start: usage analytics.
package com.smart.dntz.server;

/** What AnalyticsTracker (event counts) and ActionManager (user actions) send. */
final class AnalyticsRoutes {
    private AnalyticsRoutes() {
    }

    static void register(StandInServer server) {
        State state = server.state();
        server.route("/userEvent/record", request -> {
            state.eventCounts.merge(String.valueOf(request.field("event")), 1, Integer::sum);
            return Reply.ok(null);
        });
        server.route("/activity/center/userEventKey", request -> {
            state.reportedActions.add(request.field("key") + " " + request.field("data"));
            return Reply.ok(null);
        });
    }
}
