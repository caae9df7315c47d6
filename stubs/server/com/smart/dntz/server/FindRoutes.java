// Part of the server stand-in for the tests and the start: copy trading, rankings, news and the financial calendar.
package com.smart.dntz.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;

/**
 * The find tab's server: the masters' open orders (sorted, searched, copied into the caller's
 * positions), the gain square and the daily and weekly rankings computed from the masters' closed
 * trades, master profiles, news with their pages, expert views, the financial calendar and data.
 */
final class FindRoutes {
    private static final long HOUR = 3600_000L;
    private static final long DAY = 24 * HOUR;
    private static final String[][] NEWS_TYPES = {{"gc", "黄金"}, {"fut", "期货"}, {"global", "环球"},
            {"network", "互联网"}, {"biz", "商业"}, {"communication", "通信"}, {"tech", "科技"}};
    /** Points of the daily ranking's first three places, and of the others. */
    private static final int[] DAILY_POINTS = {300, 200, 100, 50};

    private FindRoutes() {
    }

    static void register(StandInServer server) {
        State state = server.state();
        seed(state);
        // form: pageNo, pageSize; optional sortType (floatAmount, openTime, followNum), keyword, cattleId
        server.route("/follow/list", request -> {
            String keyword = request.field("keyword");
            String cattleId = request.field("cattleId");
            List<Map<String, Object>> orders = new ArrayList<>();
            for (State.MasterOrder order : state.masterOrders) {
                Map<String, Object> bean = followOrder(state, order);
                boolean match = keyword == null || keyword.isEmpty()
                        || bean.get("nickname").toString().contains(keyword)
                        || bean.get("commodityName").toString().contains(keyword);
                if (match && (cattleId == null || cattleId.equals(order.userId))) {
                    orders.add(bean);
                }
            }
            String sort = request.field("sortType");
            String key = "openTime".equals(sort) || "followNum".equals(sort) ? sort : "gainMoney";
            orders.sort(Comparator.comparing((Map<String, Object> o) -> new BigDecimal(o.get(key).toString())).reversed());
            return page(orders, request);
        });
        // form: orderId, num; copies the master's order into the caller's open positions
        server.route("/follow/trade", request -> {
            State.Account account = state.accountOf(request.header("Authorization"));
            if (account == null) {
                return Reply.fail(UserRoutes.NOT_LOGGED_IN, "请先登录");
            }
            State.MasterOrder order = null;
            for (State.MasterOrder o : state.masterOrders) {
                if (o.orderId.equals(request.field("orderId"))) {
                    order = o;
                }
            }
            if (order == null) {
                return Reply.fail(500, "订单不存在");
            }
            if (!state.isInTradeTime(order.commodityId)) {
                return Reply.fail(500, "当前商品已休市");
            }
            int num = Integer.parseInt(request.field("num"));
            BigDecimal margin = sku(state, order.skuId).prePay.multiply(BigDecimal.valueOf(num));
            synchronized (state) {
                if (state.usableBalance.compareTo(margin) < 0) {
                    return Reply.fail(500, "可用余额不足");
                }
                state.usableBalance = state.usableBalance.subtract(margin);
                state.balance = state.balance.subtract(margin);
            }
            State.Position position = new State.Position();
            position.holdPositionId = "F" + System.nanoTime();
            position.commodityId = order.commodityId;
            position.skuId = order.skuId;
            position.openDirector = order.openDirector;
            position.num = num;
            position.holdPositionPrice = state.prices.get(order.commodityId);
            state.positionsOf(account.mobile).add(position);
            order.followNum.incrementAndGet();
            return Reply.ok(row("holdPositionId", position.holdPositionId));
        });
        server.route("/gain/square/list", request -> {
            List<Map<String, Object>> gains = new ArrayList<>();
            for (State.MasterTrade trade : state.masterTrades) {
                if (trade.profit.signum() > 0) {
                    Map<String, Object> gain = person(state.masters.get(trade.userId));
                    gain.put("commodityName", state.contracts.get(trade.commodityId).name);
                    gain.put("openDirector", trade.openDirector);
                    gain.put("gainMoney", trade.profit);
                    gain.put("closeTime", trade.closeTime);
                    gains.add(gain);
                }
            }
            return page(gains, request);
        });
        // the last day's profit of each master in profit, highest first
        server.route("/gain/top/list", request -> {
            long since = state.clock.millis() - DAY;
            List<Map<String, Object>> ranking = new ArrayList<>();
            for (State.Master master : state.masters.values()) {
                BigDecimal profit = BigDecimal.ZERO;
                for (State.MasterTrade trade : trades(state, master, since)) {
                    profit = profit.add(trade.profit);
                }
                if (profit.signum() > 0) {
                    Map<String, Object> row = person(master);
                    row.put("profitAmount", profit);
                    ranking.add(row);
                }
            }
            ranking.sort(Comparator.comparing((Map<String, Object> r) -> (BigDecimal) r.get("profitAmount")).reversed());
            for (int i = 0; i < ranking.size(); i++) {
                ranking.get(i).put("point", DAILY_POINTS[Math.min(i, DAILY_POINTS.length - 1)]);
            }
            return Reply.ok(row("list", ranking));
        });
        // the masters by the last seven days' gain rate, highest first
        server.route("/cattle/list", request -> {
            List<Map<String, Object>> ranking = new ArrayList<>();
            for (State.Master master : state.masters.values()) {
                ranking.add(masterBean(state, master));
            }
            ranking.sort(Comparator.comparing((Map<String, Object> m) -> (BigDecimal) m.get("weekGainRate")).reversed());
            return page(ranking, request);
        });
        server.route("/cattle/info", request -> {
            State.Master master = state.masters.get(String.valueOf(request.field("cattleId")));
            return master == null ? Reply.fail(500, "交易员不存在") : Reply.ok(masterBean(state, master));
        });
        Handler newsList = request -> {
            List<State.News> articles = state.news.get(String.valueOf(request.field("type")));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.News article : articles == null ? new ArrayList<State.News>() : articles) {
                rows.add(row("title", article.title, "source", article.source, "imgUrl", null, "time", article.time,
                        "link", request.raw.getRequestUrl().resolve("/news/article.html?id=" + article.id).toString()));
            }
            return page(rows, request);
        };
        server.route("/app/news/bigNewsList", newsList);
        server.route("/app/news/itNewsList", newsList);
        server.route("/news/article.html", request -> {
            for (List<State.News> articles : state.news.values()) {
                for (State.News article : articles) {
                    if (String.valueOf(article.id).equals(request.field("id"))) {
                        return new MockResponse().setResponseCode(200)
                                .setHeader("Content-Type", "text/html; charset=utf-8")
                                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + article.title
                                        + "</title></head><body><h1>" + article.title + "</h1><p>" + article.source
                                        + "</p></body></html>");
                    }
                }
            }
            return Reply.status(404);
        });
        server.route("/app/news/expertViewList", request -> page(state.expertViews, request));
        server.route("/app/news/finDataList", request -> Reply.ok(state.finData));
        // form: date (yyyy-MM-dd), type (1 data releases, 2 events)
        server.route("/app/rili/list", request -> {
            String date = request.field("date");
            LocalDate day = LocalDate.parse(date);
            boolean published = !day.isAfter(Instant.ofEpochMilli(state.clock.millis()).atZone(TradingHours.ZONE).toLocalDate());
            if ("2".equals(request.field("type"))) {
                return Reply.ok(state.financialEvents.computeIfAbsent(date, d -> events(day)));
            }
            return Reply.ok(state.financialData.computeIfAbsent(date, d -> data(day, published)));
        });
    }

    /** Six masters, one open order each, five closed trades each over the last week; news, views, indicators. */
    private static void seed(State state) {
        String[] names = {"金牛哥", "白银猎手", "稳健派", "趋势王", "短线侠", "铂金老王"};
        long now = state.clock.millis();
        for (int i = 0; i < names.length; i++) {
            State.Master master = new State.Master("m" + (i + 1), names[i], 1 + i % 5);
            state.masters.put(master.userId, master);
            State.Sku sku = state.skus.get(i % 2 == 0 ? 0 : 2);
            int director = i % 3 == 2 ? 2 : 1;
            // opened below (up) or above (down) the price, so the order floats in profit
            BigDecimal gap = state.contracts.get(sku.commodityId).minPriceUnit.multiply(BigDecimal.valueOf(10L * (i + 2)));
            BigDecimal price = state.prices.get(sku.commodityId);
            state.masterOrders.add(new State.MasterOrder("o" + (i + 1), master.userId, sku, director, 1 + i % 3,
                    director == 1 ? price.subtract(gap) : price.add(gap), now - (i + 1) * 2 * HOUR, 5 * (i + 1)));
            for (int k = 0; k < 5; k++) {
                long profit = (6 - i) * 30L - k * 25L + ((i + k) % 4 == 3 ? -90 : 0);
                state.masterTrades.add(new State.MasterTrade(master.userId, k % 2 == 0 ? "100200018" : "100200020",
                        (i + k) % 2 == 0 ? 1 : 2, BigDecimal.valueOf(profit, 0), new BigDecimal("80"),
                        now - (k == 0 ? (i + 1) * HOUR : k * DAY + i * HOUR)));
            }
        }
        state.masterTrades.sort(Comparator.comparingLong((State.MasterTrade t) -> t.closeTime).reversed());
        int id = 1;
        for (String[] type : NEWS_TYPES) {
            List<State.News> articles = new CopyOnWriteArrayList<>();
            for (int n = 1; n <= 25; n++) {
                articles.add(new State.News(id++, type[1] + "资讯第" + n + "条", "财经快讯", now - n * HOUR / 2));
            }
            state.news.put(type[0], articles);
        }
        state.expertViews.add(row("commodityId", "100200018", "commodityName", "白银", "title", "白银短线看涨",
                "tips", "回调至支撑位可轻仓买涨", "time", now));
        state.expertViews.add(row("commodityId", "100200020", "commodityName", "铂金", "title", "铂金区间震荡",
                "tips", "高抛低吸，注意止损", "time", now - HOUR));
        String released = LocalDate.now(TradingHours.ZONE).minusDays(3).toString();
        state.finData.add(row("title", "美国CPI年率", "num", "2.9%", "desc", "通胀水平", "nowDate", released,
                "nextDate", LocalDate.now(TradingHours.ZONE).plusDays(27).toString()));
        state.finData.add(row("title", "美国非农就业人数", "num", "14.3万", "desc", "就业市场", "nowDate", released, "nextDate", null));
        state.finData.add(row("title", "美联储利率决议", "num", "4.50%", "desc", "基准利率上限", "nowDate", released, "nextDate", null));
    }

    /** Two data releases of one day, with actual values once the day has come. */
    private static List<Map<String, Object>> data(LocalDate day, boolean published) {
        int d = day.getDayOfMonth();
        return new ArrayList<>(Arrays.asList(
                row("time_show", "15:00", "star", 2, "country", "德国", "title", "德国" + day.getMonthValue() + "月PPI月率(%)",
                        "previous", "" + d % 5, "consensus", "" + d % 3, "actual", published ? "" + d % 4 : null),
                row("time_show", "20:30", "star", 3, "country", "美国", "title", "美国当周初请失业金人数(万人)",
                        "previous", "" + (20 + d % 5), "consensus", "" + (21 + d % 3), "actual", published ? "" + (22 + d % 4) : null)));
    }

    private static List<Map<String, Object>> events(LocalDate day) {
        return new ArrayList<>(Arrays.asList(row("public_time", "21:00", "star", 3, "country", "美国",
                "eventcontent", "美联储官员" + day.getMonthValue() + "月" + day.getDayOfMonth() + "日发表讲话")));
    }

    /** A JSON object from key, value, key, value, ... */
    private static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    /** An order as the app's FollowOrderBean, gainMoney floating at the current price. */
    private static Map<String, Object> followOrder(State state, State.MasterOrder order) {
        Map<String, Object> bean = person(state.masters.get(order.userId));
        BigDecimal move = state.prices.get(order.commodityId).subtract(order.openPrice);
        bean.put("orderId", order.orderId);
        bean.put("userId", order.userId);
        bean.put("commodityId", order.commodityId);
        bean.put("commodityName", state.contracts.get(order.commodityId).name);
        bean.put("openDirector", order.openDirector);
        bean.put("gainMoney", (order.openDirector == 1 ? move : move.negate()).multiply(BigDecimal.valueOf(order.num)));
        bean.put("followNum", order.followNum.get());
        bean.put("openTime", order.openTime);
        return bean;
    }

    /** A master as the app's MasterBean, computed from the last seven days' trades and the copies of the orders. */
    private static Map<String, Object> masterBean(State state, State.Master master) {
        List<State.MasterTrade> week = trades(state, master, state.clock.millis() - 7 * DAY);
        BigDecimal profit = BigDecimal.ZERO;
        BigDecimal margin = BigDecimal.ZERO;
        int wins = 0;
        int streak = -1;
        for (State.MasterTrade trade : week) {
            profit = profit.add(trade.profit);
            margin = margin.add(trade.margin);
            if (trade.profit.signum() > 0) {
                wins++;
            } else if (streak < 0) {
                streak = wins;
            }
        }
        int copies = 0;
        for (State.MasterOrder order : state.masterOrders) {
            copies += order.userId.equals(master.userId) ? order.followNum.get() : 0;
        }
        Map<String, Object> bean = person(master);
        bean.put("userId", master.userId);
        bean.put("pointBack", copies * 10);
        bean.put("weekGainRate", week.isEmpty() ? BigDecimal.ZERO
                : profit.multiply(BigDecimal.valueOf(100)).divide(margin, 2, RoundingMode.HALF_UP));
        bean.put("weekWinRate", week.isEmpty() ? BigDecimal.ZERO
                : BigDecimal.valueOf(wins * 100L).divide(BigDecimal.valueOf(week.size()), 2, RoundingMode.HALF_UP));
        bean.put("winStreak", streak < 0 ? wins : streak);
        return bean;
    }

    /** The master's trades closed since the given time, newest first. */
    private static List<State.MasterTrade> trades(State state, State.Master master, long since) {
        List<State.MasterTrade> trades = new ArrayList<>();
        for (State.MasterTrade trade : state.masterTrades) {
            if (trade.userId.equals(master.userId) && trade.closeTime >= since) {
                trades.add(trade);
            }
        }
        return trades;
    }

    private static Map<String, Object> person(State.Master master) {
        return row("nickname", master.nickname, "profilePhoto", master.profilePhoto, "level", master.level);
    }

    private static State.Sku sku(State state, String skuId) {
        for (State.Sku sku : state.skus) {
            if (sku.skuId.equals(skuId)) {
                return sku;
            }
        }
        throw new IllegalStateException("no sku " + skuId);
    }

    /** One page ({"total":n,"list":[...]}) of pageNo (from 1) and pageSize (default 20). */
    private static MockResponse page(List<Map<String, Object>> rows, ServerRequest request) {
        int pageNo = request.field("pageNo") == null ? 1 : Integer.parseInt(request.field("pageNo"));
        int pageSize = request.field("pageSize") == null ? 20 : Integer.parseInt(request.field("pageSize"));
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        return Reply.ok(row("total", rows.size(), "list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)))));
    }
}
