// Part of the server stand-in for the tests and the start: the Mine tab's money and account.
package com.smart.dntz.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import okhttp3.mockwebserver.MockResponse;

/**
 * Experience, recharge (orders stay unpaid until State.payRecharge), withdrawals with fee and SMS
 * code (sent by SigninRoutes with type WITHDRAW), money flows, coupons, the message centre, real name
 * with bank card and version; every call but version needs the token of an account.
 */
final class MineRoutes {
    private MineRoutes() {
    }

    /** Answers one path for a logged-in account only. */
    private interface AccountHandler {
        MockResponse handle(ServerRequest request, State.Account account) throws Exception;
    }

    static void register(StandInServer server) {
        State state = server.state();
        route(server, "/exper/user", (request, account) -> {
            Map<String, Object> experience = new LinkedHashMap<>();
            experience.put("level", state.level);
            experience.put("amount", state.experience);
            experience.put("nextLevelAmount", state.nextLevelExperience);
            experience.put("point", state.points);
            return Reply.ok(experience);
        });
        route(server, "/exper/getLevelGiftStatus", (request, account) -> Reply.ok(state.levelGiftReady));
        route(server, "/activity/center/appIndex", (request, account) -> Reply.ok(state.tasks));
        route(server, "/user/info/getMyInviteStatus", (request, account) ->
                Reply.ok(Collections.singletonMap("content", state.inviteTip)));
        server.route("/app/general/versionUpdate", request -> {
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("versionCode", state.latestVersionCode);
            version.put("versionName", state.latestVersionName);
            return Reply.ok(version);
        });

        // ---- recharge and withdraw ----
        route(server, "/capital/payChannel", (request, account) -> Reply.ok(state.payChannels));
        route(server, "/capital/recharge", (request, account) -> {
            Map<String, Object> channel = find(state.payChannels, request.field("payWayType"));
            BigDecimal amount = new BigDecimal(request.field("amount"));
            if (channel == null) {
                return Reply.fail(500, "支付方式不可用");
            }
            if (amount.compareTo(new BigDecimal(channel.get("minAmount").toString())) < 0
                    || amount.compareTo(new BigDecimal(channel.get("maxAmount").toString())) > 0) {
                return Reply.fail(500, "充值金额超出范围");
            }
            State.Flow flow = state.new Flow(amount, BigDecimal.ZERO, (String) channel.get("name"), "待支付");
            state.recharges.add(0, flow);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("flowId", flow.flowId);
            result.put("payUrl", server.url() + "/pay/cashier?flowId=" + flow.flowId);
            return Reply.ok(result);
        });
        // the billing service's cashier page; paying happens through State.payRecharge
        server.route("/pay/cashier", request -> new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>收银台</title></head>"
                        + "<body><h1>收银台</h1></body></html>"));
        route(server, "/capital/recharge/sync", (request, account) -> {
            long flowId = Long.parseLong(request.field("flowId"));
            for (State.Flow flow : state.recharges) {
                if (flow.flowId == flowId) {
                    return flow.paid ? Reply.ok(null) : Reply.fail(500, "订单未支付");
                }
            }
            return Reply.fail(500, "订单不存在");
        });
        route(server, "/capital/recharge/newList", (request, account) -> page(request, state.recharges));
        route(server, "/capital/withdrawChannel", (request, account) -> Reply.ok(state.withdrawChannels));
        route(server, "/capital/calculateFee", (request, account) -> {
            BigDecimal amount = new BigDecimal(request.field("amount"));
            BigDecimal fee = fee(state, amount);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("fee", fee);
            result.put("actualAmount", amount.subtract(fee).max(BigDecimal.ZERO));
            return Reply.ok(result);
        });
        route(server, "/capital/withdrawNew", (request, account) -> {
            Map<String, Object> channel = find(state.withdrawChannels, request.field("payWayType"));
            BigDecimal amount = new BigDecimal(request.field("amount"));
            if (!state.realNames.containsKey(account.mobile)) {
                return Reply.fail(500, "请先完成实名认证");
            }
            State.SmsCode sent = state.smsCodes.get(account.mobile);
            if (sent == null || !"WITHDRAW".equals(sent.type) || !sent.code.equals(request.field("checkCode"))) {
                return Reply.fail(500, "验证码错误");
            }
            if (channel == null || amount.signum() <= 0) {
                return Reply.fail(500, "提现参数错误");
            }
            if (amount.compareTo(state.usableBalance) > 0) {
                return Reply.fail(500, "可用余额不足");
            }
            state.smsCodes.remove(account.mobile, sent);
            BigDecimal fee = fee(state, amount);
            state.usableBalance = state.usableBalance.subtract(amount);
            state.balance = state.balance.subtract(amount);
            state.withdrawals.add(0, state.new Flow(amount, fee, (String) channel.get("name"), "处理中"));
            return Reply.ok("提现申请已提交");
        });
        route(server, "/capital/withdraw/list", (request, account) -> page(request, state.withdrawals));

        // ---- coupons ----
        route(server, "/coupon/user/list", (request, account) -> page(request, coupons(state.coupons, true)));
        route(server, "/coupon/user/list/newExpired", (request, account) -> page(request, coupons(state.coupons, false)));
        route(server, "/activity/coupon/list", (request, account) -> page(request, coupons(state.discountCoupons, true)));
        route(server, "/coupon/get/firstPay/coupon", (request, account) -> {
            String id = request.field("couponId");
            for (State.Coupon coupon : coupons(state.coupons, true)) {
                if (String.valueOf(coupon.couponId).equals(id) && coupon.canReceive) {
                    coupon.canReceive = false;
                    return Reply.ok(null);
                }
            }
            return Reply.fail(500, "优惠券不可领取");
        });

        // ---- message centre ----
        route(server, "/message/newUnread/num", (request, account) -> {
            List<Map<String, Object>> types = new ArrayList<>();
            String[][] names = {{"SYS_NOTICE", "系统通知"}, {"QUOTE_NOTICE", "行情提醒"}, {"ORDER_NOTICE", "交易通知"}};
            for (String[] name : names) {
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("type", name[0]);
                type.put("name", name[1]);
                type.put("unreadCount", messages(state, name[0], true).size());
                types.add(type);
            }
            return Reply.ok(types);
        });
        route(server, "/message/newUnread", (request, account) -> Reply.ok(!messages(state, "", true).isEmpty()));
        route(server, "/message/newList", (request, account) -> page(request, messages(state, request.field("type"), false)));
        route(server, "/message/read", (request, account) -> {
            for (State.Message message : state.messages) {
                if (String.valueOf(message.msgId).equals(request.field("msgId"))) {
                    message.readed = true;
                }
            }
            return Reply.ok(messages(state, "", true).size());
        });
        route(server, "/message/clearUnread", (request, account) -> {
            state.messages.forEach(message -> message.readed = true);
            return Reply.ok(0);
        });

        // ---- real name and bank card ----
        route(server, "/account/realName/info", (request, account) -> Reply.ok(state.realNames.get(account.mobile)));
        route(server, "/account/banklist", (request, account) -> {
            List<Map<String, Object>> banks = new ArrayList<>();
            synchronized (state.banks) {
                state.banks.forEach((id, name) -> banks.add(bank(id, name)));
            }
            return Reply.ok(banks);
        });
        route(server, "/account/realName/bankCard/verify", (request, account) -> {
            String number = request.field("bankCardNum");
            for (Map.Entry<String, Integer> prefix : state.cardPrefixes.entrySet()) {
                if (number != null && number.startsWith(prefix.getKey())) {
                    return Reply.ok(bank(prefix.getValue(), state.banks.get(prefix.getValue())));
                }
            }
            return Reply.fail(500, "无法识别该银行卡");
        });
        route(server, "/account/realName/checkCode/send", (request, account) -> {
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
            state.realNameSmsCodes.put(account.mobile, code);
            System.out.println("stand-in SMS to " + account.mobile + ": real-name code " + code);
            return Reply.ok("验证码已发送");
        });
        route(server, "/account/realName/verify", (request, account) -> {
            if (!request.form.getOrDefault("checkCode", "").equals(state.realNameSmsCodes.get(account.mobile))) {
                return Reply.fail(500, "验证码错误");
            }
            Integer bankId = Integer.valueOf(request.field("bankId"));
            if (!state.banks.containsKey(bankId)) {
                return Reply.fail(500, "请选择银行");
            }
            State.RealName realName = new State.RealName();
            realName.name = request.field("realName");
            realName.idCardNum = request.field("cardNum");
            realName.bankCardNum = request.field("bankCardNum");
            realName.bankMobile = request.field("bankMobile");
            realName.bankId = bankId;
            realName.bankName = state.banks.get(bankId);
            state.realNames.put(account.mobile, realName);
            state.realNameSmsCodes.remove(account.mobile);
            if (!account.firstPay) {
                // the real-name reward of users who have recharged
                state.balance = state.balance.add(new BigDecimal("5"));
                state.usableBalance = state.usableBalance.add(new BigDecimal("5"));
            }
            return Reply.ok(null);
        });
        route(server, "/account/realName/reset", (request, account) ->
                state.realNames.remove(account.mobile) == null ? Reply.fail(500, "尚未实名认证") : Reply.ok(null));
    }

    private static void route(StandInServer server, String path, AccountHandler handler) {
        State state = server.state();
        server.route(path, request -> {
            State.Account account = state.accountOf(request.header("Authorization"));
            return account == null ? Reply.fail(UserRoutes.NOT_LOGGED_IN, "请先登录") : handler.handle(request, account);
        });
    }

    /** One page of rows, asked with pageNo (from 1) and pageSize: {"total":n,"list":[...]}. */
    private static MockResponse page(ServerRequest request, List<?> rows) {
        int size = Integer.parseInt(request.form.getOrDefault("pageSize", "20"));
        int from = (Integer.parseInt(request.form.getOrDefault("pageNo", "1")) - 1) * size;
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", rows.size());
        page.put("list", new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
        return Reply.ok(page);
    }

    private static Map<String, Object> find(List<Map<String, Object>> channels, String payWayType) {
        for (Map<String, Object> channel : channels) {
            if (channel.get("payWayType").equals(payWayType)) {
                return channel;
            }
        }
        return null;
    }

    private static BigDecimal fee(State state, BigDecimal amount) {
        return amount.multiply(state.withdrawFeeRate).setScale(2, RoundingMode.UP).max(state.withdrawMinFee);
    }

    private static List<State.Coupon> coupons(List<State.Coupon> all, boolean available) {
        List<State.Coupon> coupons = new ArrayList<>();
        for (State.Coupon coupon : all) {
            if (coupon.expireTime > System.currentTimeMillis() == available) {
                coupons.add(coupon);
            }
        }
        return coupons;
    }

    /** The messages of one type ("" or null: all), only the unread ones when asked. */
    private static List<State.Message> messages(State state, String type, boolean unreadOnly) {
        List<State.Message> messages = new ArrayList<>();
        for (State.Message message : state.messages) {
            if ((type == null || type.isEmpty() || type.equals(message.type)) && !(unreadOnly && message.readed)) {
                messages.add(message);
            }
        }
        return messages;
    }

    private static Map<String, Object> bank(Integer id, String name) {
        Map<String, Object> bank = new LinkedHashMap<>();
        bank.put("bankId", id);
        bank.put("bankName", name);
        return bank;
    }
}
