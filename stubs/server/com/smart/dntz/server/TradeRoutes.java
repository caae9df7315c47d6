// Part of the server stand-in for the tests and the start: positions and their rules, trade records, pending orders.
package com.smart.dntz.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

/**
 * The trade tab's calls (see State's trade block) and the rules that move positions on their own,
 * checked every 100 ms and before each call: a price reaching a take-profit or stop-loss closes the
 * position; at each session end of state.tradingHours (by state.clock; marketOverride does not
 * settle) a position held overnight pays state.overNightFeePerLot per lot and the others close;
 * a waiting pending order opens its position once its commodity trades (market open) inside its
 * range [lowPrice, upPrice]. Profit is
 * (price - open price) x direction x num x the sku's weight.
 */
final class TradeRoutes {
    /** The envelope code of a refused call. */
    static final int REFUSED = 500;
    /** PendingOrder.status. */
    private static final int WAITING = 0;
    private static final int FILLED = 1;
    private static final int CANCELLED = 2;
    private static final ScheduledExecutorService WATCHER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "stand-in trade");
        thread.setDaemon(true);
        return thread;
    });

    private final StandInServer server;
    private final State state;
    /** In session at the last look, to see a session end. */
    private boolean wasInSession;
    private ScheduledFuture<?> watching;
    private boolean wasCurrent;

    private TradeRoutes(StandInServer server) {
        this.server = server;
        this.state = server.state();
    }

    /** Registered after UserRoutes: its /trade/hold/list is replaced by this one. */
    static void register(StandInServer server) {
        TradeRoutes trade = new TradeRoutes(server);
        trade.route("/trade/hold/list", (phone, request) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (State.Position position : trade.state.positionsOf(phone)) {
                list.add(trade.describe(position));
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", list);
            return Reply.ok(page);
        });
        trade.route("/trade/cancel", (phone, request) -> trade.withPosition(phone, request, position -> {
            trade.close(phone, position, trade.state.prices.get(position.commodityId), "手动平仓");
            return null;
        }));
        trade.route("/trade/limit/close", (phone, request) -> trade.withPosition(phone, request, position -> {
            BigDecimal tp = decimal(request.field("tpPrice"));
            BigDecimal sl = decimal(request.field("slPrice"));
            BigDecimal now = trade.move(position, trade.state.prices.get(position.commodityId));
            if (tp != null && trade.move(position, tp).compareTo(now.max(BigDecimal.ZERO)) <= 0
                    || sl != null && trade.move(position, sl).compareTo(now.min(BigDecimal.ZERO)) >= 0) {
                return "止盈价须在现价的盈利一侧，止损价须在建仓价与现价的亏损一侧";
            }
            position.tpPrice = tp;
            position.slPrice = sl;
            return null;
        }));
        trade.route("/trade/cancel/overNight", (phone, request) -> trade.withPosition(phone, request, position -> {
            position.overNight = false;
            return null;
        }));
        trade.route("/trade/history/list", (phone, request) -> trade.records(phone, request, false));
        trade.route("/trade/history/list/his", (phone, request) -> trade.records(phone, request, true));
        trade.route("/hung/list", (phone, request) -> trade.pendingOrders(phone, request, true));
        trade.route("/hung/list/history", (phone, request) -> trade.pendingOrders(phone, request, false));
        trade.route("/hung/cancel", (phone, request) -> trade.withPendingOrder(phone, request, order -> {
            order.status = CANCELLED;
            return null;
        }));
        trade.route("/hung/update", (phone, request) -> trade.withPendingOrder(phone, request, order -> {
            BigDecimal low = decimal(request.field("lowPrice"));
            BigDecimal up = decimal(request.field("upPrice"));
            if (low == null || up == null || low.signum() <= 0 || low.compareTo(up) >= 0) {
                return "请填写正确的挂单价格区间";
            }
            order.lowPrice = low;
            order.upPrice = up;
            return null;
        }));
        trade.watching = WATCHER.scheduleWithFixedDelay(trade::watchWhileCurrent, 100, 100, TimeUnit.MILLISECONDS);
    }

    private interface AccountHandler {
        MockResponse handle(String phone, ServerRequest request) throws Exception;
    }

    private interface Change<T> {
        /** Null when done, else why it is refused. */
        String apply(T item);
    }

    /** A route for a logged-in user; the rules are applied first. */
    private void route(String path, AccountHandler handler) {
        server.route(path, request -> {
            State.Account account = state.accountOf(request.header("Authorization"));
            if (account == null) {
                return Reply.fail(UserRoutes.NOT_LOGGED_IN, "请先登录");
            }
            watch();
            return handler.handle(account.mobile, request);
        });
    }

    /** The position of form field tradeId, changed while its market is open. */
    private MockResponse withPosition(String phone, ServerRequest request, Change<State.Position> change) {
        synchronized (this) {
            State.Position found = null;
            for (State.Position position : state.positionsOf(phone)) {
                if (position.holdPositionId.equals(request.field("tradeId"))) {
                    found = position;
                }
            }
            if (found == null) {
                return Reply.fail(REFUSED, "持仓不存在");
            }
            if (!state.isInTradeTime(found.commodityId)) {
                return Reply.fail(REFUSED, "当前商品已休市");
            }
            String refused = change.apply(found);
            return refused == null ? Reply.ok(null) : Reply.fail(REFUSED, refused);
        }
    }

    /** The waiting pending order of form field hungId, changed. */
    private MockResponse withPendingOrder(String phone, ServerRequest request, Change<State.PendingOrder> change) {
        synchronized (this) {
            for (State.PendingOrder order : state.pendingOrders) {
                if (order.hungId.equals(request.field("hungId")) && phone.equals(order.phone) && order.status == WAITING) {
                    String refused = change.apply(order);
                    return refused == null ? Reply.ok(null) : Reply.fail(REFUSED, refused);
                }
            }
            return Reply.fail(REFUSED, "挂单不存在");
        }
    }

    /** The account's waiting pending orders, or the filled and cancelled ones; newest first. */
    private MockResponse pendingOrders(String phone, ServerRequest request, boolean waiting) {
        List<State.PendingOrder> orders = new ArrayList<>();
        for (State.PendingOrder order : state.pendingOrders) {
            if (phone.equals(order.phone) && (order.status == WAITING) == waiting) {
                orders.add(0, order);
            }
        }
        return page(orders, request);
    }

    private MockResponse records(String phone, ServerRequest request, boolean archive) {
        List<State.TradeRecord> records = new ArrayList<>();
        for (State.TradeRecord record : state.tradeRecordsOf(phone)) {
            if (record.closeTime < state.archiveBefore == archive) {
                records.add(record);
            }
        }
        return page(records, request);
    }

    /** Page pageNo (from 1) of pageSize items, as a PageResultBean. */
    private static MockResponse page(List<?> items, ServerRequest request) {
        int size = Integer.parseInt(request.field("pageSize"));
        int from = Math.min((Integer.parseInt(request.field("pageNo")) - 1) * size, items.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", items.size());
        page.put("list", items.subList(from, Math.min(from + size, items.size())));
        return Reply.ok(page);
    }

    /** The position as the app's HoldPositionBean, with its sku's name and weight, margin and the price now. */
    private Map<String, Object> describe(State.Position position) {
        State.Sku sku = sku(position);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("holdPositionId", position.holdPositionId);
        bean.put("commodityId", position.commodityId);
        bean.put("skuId", position.skuId);
        bean.put("openDirector", position.openDirector);
        bean.put("num", position.num);
        bean.put("holdPositionPrice", position.holdPositionPrice);
        bean.put("slPrice", position.slPrice);
        bean.put("tpPrice", position.tpPrice);
        bean.put("overNight", position.overNight);
        bean.put("skuName", sku.name);
        bean.put("weight", sku.weight);
        bean.put("margin", margin(position));
        bean.put("coupon", state.couponPositions.contains(position.holdPositionId));
        bean.put("latestPrice", state.prices.get(position.commodityId));
        return bean;
    }

    private State.Sku sku(State.Position position) {
        for (State.Sku sku : state.skus) {
            if (sku.skuId.equals(position.skuId)) {
                return sku;
            }
        }
        throw new IllegalStateException("no sku " + position.skuId);
    }

    private BigDecimal margin(State.Position position) {
        return sku(position).prePay.multiply(BigDecimal.valueOf(position.num));
    }

    /** The price move from the open price, positive in the position's favour. */
    private BigDecimal move(State.Position position, BigDecimal price) {
        BigDecimal move = price.subtract(position.holdPositionPrice);
        return position.openDirector == 2 ? move.negate() : move;
    }

    /** Closes at price: the record, and the money back (margin + profit - fees; a coupon position only a gain). */
    private void close(String phone, State.Position position, BigDecimal price, String closeType) {
        if (!state.positionsOf(phone).remove(position)) {
            return;
        }
        BigDecimal fees = state.overNightFees.getOrDefault(position.holdPositionId, BigDecimal.ZERO);
        BigDecimal profit = move(position, price).multiply(sku(position).weight).multiply(BigDecimal.valueOf(position.num))
                .subtract(fees).setScale(2, RoundingMode.HALF_UP);
        boolean coupon = state.couponPositions.remove(position.holdPositionId);
        BigDecimal back = coupon ? profit.max(BigDecimal.ZERO) : margin(position).add(profit).max(BigDecimal.ZERO);
        synchronized (state) {
            state.usableBalance = state.usableBalance.add(back);
            state.balance = state.balance.add(back);
        }
        State.TradeRecord record = new State.TradeRecord();
        record.tradeId = position.holdPositionId;
        record.skuName = sku(position).name;
        record.openDirector = position.openDirector;
        record.num = position.num;
        record.openPrice = position.holdPositionPrice;
        record.closePrice = price;
        record.profit = profit;
        record.closeType = closeType;
        record.closeTime = state.clock.instant().getEpochSecond();
        state.tradeRecordsOf(phone).add(0, record);
    }

    private void watchWhileCurrent() {
        StandInServer current = StandInServer.current();
        if (current == server) {
            wasCurrent = true;
            watch();
        } else if (wasCurrent) {
            watching.cancel(false);
        }
    }

    /** Applies the rules to every account's pending orders and positions at the prices now. */
    private synchronized void watch() {
        for (State.PendingOrder order : state.pendingOrders) {
            BigDecimal price = state.prices.get(order.commodityId);
            if (order.status == WAITING && price != null && state.isInTradeTime(order.commodityId)
                    && price.compareTo(order.lowPrice) >= 0 && price.compareTo(order.upPrice) <= 0) {
                fill(order, price);
            }
        }
        boolean inSession = state.tradingHours.isOpen(state.clock.instant());
        boolean ended = wasInSession && !inSession;
        wasInSession = inSession;
        for (Map.Entry<String, List<State.Position>> entry : state.positions.entrySet()) {
            for (State.Position position : entry.getValue()) {
                BigDecimal price = state.prices.get(position.commodityId);
                if (price == null) {
                    continue;
                }
                if (position.tpPrice != null && move(position, price).compareTo(move(position, position.tpPrice)) >= 0) {
                    close(entry.getKey(), position, price, "止盈");
                } else if (position.slPrice != null && move(position, price).compareTo(move(position, position.slPrice)) <= 0) {
                    close(entry.getKey(), position, price, "止损");
                } else if (ended && position.overNight) {
                    BigDecimal fee = state.overNightFeePerLot.multiply(BigDecimal.valueOf(position.num));
                    state.overNightFees.merge(position.holdPositionId, fee, BigDecimal::add);
                    synchronized (state) {
                        state.usableBalance = state.usableBalance.subtract(fee);
                        state.balance = state.balance.subtract(fee);
                    }
                } else if (ended) {
                    close(entry.getKey(), position, price, "休市平仓");
                }
            }
        }
    }

    /** Opens the position of a pending order at price, taking its margin. */
    private void fill(State.PendingOrder order, BigDecimal price) {
        order.status = FILLED;
        State.Position position = new State.Position();
        position.holdPositionId = "H" + order.hungId;
        position.commodityId = order.commodityId;
        position.skuId = order.skuId;
        position.openDirector = order.openDirector;
        position.num = order.num;
        position.holdPositionPrice = price;
        BigDecimal toProfit = BigDecimal.valueOf(order.openDirector == 2 ? -1 : 1);
        position.tpPrice = order.tpDistance == null ? null : price.add(order.tpDistance.multiply(toProfit));
        position.slPrice = order.slDistance == null ? null : price.subtract(order.slDistance.multiply(toProfit));
        BigDecimal margin = margin(position);
        synchronized (state) {
            state.usableBalance = state.usableBalance.subtract(margin);
            state.balance = state.balance.subtract(margin);
        }
        state.positionsOf(order.phone).add(position);
    }

    /** A form number; null when absent or empty. */
    private static BigDecimal decimal(String value) {
        return value == null || value.isEmpty() ? null : new BigDecimal(value);
    }
}
