// Part of the server stand-in for the tests and the start: the signed-in user and the open positions.
package com.smart.dntz.server;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * What UserManager and HoldPositionManager ask for: the user's info and open positions, both for
 * the account whose token comes in the "Authorization" header.
 */
final class UserRoutes {
    /** The envelope code of a call without a valid token. */
    static final int NOT_LOGGED_IN = 401;

    private UserRoutes() {
    }

    static void register(StandInServer server) {
        State state = server.state();
        server.route("/user/info", request -> {
            State.Account account = state.accountOf(request.header("Authorization"));
            if (account == null) {
                return notLoggedIn();
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("mobile", account.mobile);
            user.put("nickname", account.nickname);
            user.put("profilePhoto", account.profilePhoto);
            user.put("createTime", account.createTime);
            user.put("firstPay", account.firstPay);
            return Reply.ok(user);
        });
    }

    private static MockResponse notLoggedIn() {
        return Reply.fail(NOT_LOGGED_IN, "请先登录");
    }
}
