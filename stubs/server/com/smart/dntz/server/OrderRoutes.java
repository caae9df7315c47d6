// Part of the server stand-in for the tests and the start: placing market and pending orders.
package com.smart.dntz.server;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * /trade/toTrade/new opens a position of the logged-in user at the price now (see State's quotation
 * block for the money); /hung/create adds a waiting pending order. Form fields: commodityId, skuId,
 * num, openDirector (1 up, 2 down), tpPrice and slPrice (distances from the open price), couponId,
 * and for a pending order lowPrice and upPrice.
 */
final class OrderRoutes {
    /** The envelope code of an order the usable balance does not cover (PlaceOrderDialog's). */
    static final int NOT_ENOUGH_BALANCE = 1001;
    /** The envelope code of any other refused order. */
    static final int REFUSED = 500;
    private static final AtomicInteger NEXT_ID = new AtomicInteger(5000);

    private OrderRoutes() {
    }

    static void register(StandInServer server) {
        State state = server.state();
        server.route("/trade/toTrade/new", request -> {
            State.Account account = state.accountOf(request.header("Authorization"));
            if (account == null) {
                return Reply.fail(UserRoutes.NOT_LOGGED_IN, "请先登录");
            }
            State.Sku sku = sku(state, request);
            if (sku == null) {
                return Reply.fail(REFUSED, "商品不存在");
            }
            if (!state.isInTradeTime(sku.commodityId)) {
                return Reply.fail(REFUSED, "当前商品已休市");
            }
            int num = Integer.parseInt(request.field("num"));
            BigDecimal margin = sku.prePay.multiply(BigDecimal.valueOf(num));
            State.Coupon coupon = coupon(state, request.field("couponId"));
            if (request.field("couponId") != null && coupon == null) {
                return Reply.fail(REFUSED, "优惠券不可用");
            }
            State.Position position = new State.Position();
            synchronized (state) {
                if (coupon == null && state.usableBalance.compareTo(margin) < 0) {
                    return Reply.fail(NOT_ENOUGH_BALANCE, "可用余额不足");
                }
                position.holdPositionId = String.valueOf(NEXT_ID.incrementAndGet());
                if (coupon == null) {
                    state.usableBalance = state.usableBalance.subtract(margin);
                    state.balance = state.balance.subtract(margin);
                } else {
                    state.coupons.remove(coupon);
                    state.couponPositions.add(position.holdPositionId);
                }
            }
            position.commodityId = sku.commodityId;
            position.skuId = sku.skuId;
            position.openDirector = "2".equals(request.field("openDirector")) ? 2 : 1;
            position.num = num;
            position.holdPositionPrice = state.prices.get(sku.commodityId);
            int toProfit = position.openDirector == 1 ? 1 : -1;
            position.tpPrice = away(position.holdPositionPrice, request.field("tpPrice"), toProfit);
            position.slPrice = away(position.holdPositionPrice, request.field("slPrice"), -toProfit);
            state.positionsOf(account.mobile).add(position);
            return Reply.ok(Collections.singletonMap("holdPositionId", position.holdPositionId));
        });
        server.route("/hung/create", request -> {
            State.Account account = state.accountOf(request.header("Authorization"));
            if (account == null) {
                return Reply.fail(UserRoutes.NOT_LOGGED_IN, "请先登录");
            }
            State.Sku sku = sku(state, request);
            BigDecimal low = decimal(request.field("lowPrice"));
            BigDecimal up = decimal(request.field("upPrice"));
            if (sku == null || low == null || up == null || low.compareTo(up) >= 0) {
                return Reply.fail(REFUSED, "请填写正确的挂单价格区间");
            }
            State.PendingOrder order = new State.PendingOrder();
            order.num = Integer.parseInt(request.field("num"));
            if (state.usableBalance.compareTo(sku.prePay.multiply(BigDecimal.valueOf(order.num))) < 0) {
                return Reply.fail(NOT_ENOUGH_BALANCE, "可用余额不足");
            }
            order.hungId = String.valueOf(NEXT_ID.incrementAndGet());
            order.commodityId = sku.commodityId;
            order.skuName = sku.name;
            order.openDirector = "2".equals(request.field("openDirector")) ? 2 : 1;
            order.lowPrice = low;
            order.upPrice = up;
            order.createTime = state.clock.instant().getEpochSecond();
            order.phone = account.mobile;
            order.skuId = sku.skuId;
            order.tpDistance = decimal(request.field("tpPrice"));
            order.slDistance = decimal(request.field("slPrice"));
            state.pendingOrders.add(order);
            return Reply.ok(null);
        });
    }

    /** The sku of form field skuId, if it belongs to form field commodityId. */
    private static State.Sku sku(State state, ServerRequest request) {
        for (State.Sku sku : state.skus) {
            if (sku.skuId.equals(request.field("skuId")) && sku.commodityId.equals(request.field("commodityId"))) {
                return sku;
            }
        }
        return null;
    }

    /** A received coupon of that id that has not expired, or null. */
    private static State.Coupon coupon(State state, String couponId) {
        for (State.Coupon coupon : state.coupons) {
            if (String.valueOf(coupon.couponId).equals(couponId) && !coupon.canReceive
                    && coupon.expireTime > System.currentTimeMillis()) {
                return coupon;
            }
        }
        return null;
    }

    /** price moved distance in direction sign; null without a distance. */
    private static BigDecimal away(BigDecimal price, String distance, int sign) {
        BigDecimal d = decimal(distance);
        return d == null ? null : price.add(d.multiply(BigDecimal.valueOf(sign)));
    }

    private static BigDecimal decimal(String value) {
        return value == null || value.isEmpty() ? null : new BigDecimal(value);
    }
}
