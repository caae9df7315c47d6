// Part of the server stand-in for the tests and the start: what the main screen asks for at start.
package com.smart.dntz.server;

/** The new-user gift popup, the home alert and binding an invite code (an inviter's phone number), from {@link State}. */
final class MainRoutes {
    private MainRoutes() {
    }

    static void register(StandInServer server) {
        State state = server.state();
        server.route("/activity/newUserGift/popup", request -> Reply.ok(state.giftPopup));
        server.route("/app/alert/home", request -> Reply.ok(state.homeAlert));
        server.route("/user/info/bindUserInvite", request -> {
            State.Account account = state.accountOf(request.header("Authorization"));
            if (account == null) {
                return Reply.fail(UserRoutes.NOT_LOGGED_IN, "请先登录");
            }
            String code = request.field("inviteCode");
            if (!state.accounts.containsKey(code) || code.equals(account.mobile)) {
                return Reply.fail(500, "邀请码不存在");
            }
            state.inviteCodes.put(account.mobile, code);
            state.inviteTip = "已绑定邀请人";
            return Reply.ok(null);
        });
    }
}
