// Part of the server stand-in for the tests and the start: copy trading, rankings, news and the financial calendar.
package com.smart.dntz.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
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
            Map<String, Object> placed = new LinkedHashMap<>();
            placed.put("holdPositionId", position.holdPositionId);
            return Reply.ok(placed);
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
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", ranking);
            return Reply.ok(result);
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
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", article.title);
                row.put("source", article.source);
                row.put("imgUrl", null);
                row.put("link", request.raw.getRequestUrl().resolve("/news/article.html?id=" + article.id).toString());
                row.put("time", article.time);
                rows.add(row);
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
        String[][] views = {{"100200018", "白银", "白银短线看涨", "回调至支撑位可轻仓买涨"},
                {"100200020", "铂金", "铂金区间震荡", "高抛低吸，注意止损"}};
        for (String[] view : views) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("commodityId", view[0]);
            row.put("commodityName", view[1]);
            row.put("title", view[2]);
            row.put("tips", view[3]);
            row.put("time", now - state.expertViews.size() * HOUR);
            state.expertViews.add(row);
        }
        String[][] indicators = {{"美国CPI年率", "2.9%", "通胀水平"}, {"美国非农就业人数", "14.3万", "就业市场"},
                {"美联储利率决议", "4.50%", "基准利率上限"}};
        for (String[] indicator : indicators) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", indicator[0]);
            row.put("num", indicator[1]);
            row.put("desc", indicator[2]);
            row.put("nowDate", LocalDate.now(TradingHours.ZONE).minusDays(3).toString());
            row.put("nextDate", state.finData.isEmpty() ? LocalDate.now(TradingHours.ZONE).plusDays(27).toString() : null);
            state.finData.add(row);
        }
    }

    /** Two data releases of one day, with actual values once the day has come. */
    private static List<Map<String, Object>> data(LocalDate day, boolean published) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int d = day.getDayOfMonth();
        String[][] releases = {{"15:00", "德国", "德国" + day.getMonthValue() + "月PPI月率(%)"},
                {"20:30", "美国", "美国当周初请失业金人数(万人)"}};
        for (int i = 0; i < releases.length; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("time_show", releases[i][0]);
            row.put("star", 2 + i);
            row.put("country", releases[i][1]);
            row.put("title", releases[i][2]);
            row.put("previous", String.valueOf(20 + d % 5 + i));
            row.put("consensus", String.valueOf(21 + d % 3 + i));
            row.put("actual", published ? String.valueOf(22 + d % 4 + i) : null);
            rows.add(row);
        }
        return rows;
    }

    private static List<Map<String, Object>> events(LocalDate day) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("public_time", "21:00");
        row.put("star", 3);
        row.put("country", "美国");
        row.put("eventcontent", "美联储官员" + day.getMonthValue() + "月" + day.getDayOfMonth() + "日发表讲话");
        rows.add(row);
        return rows;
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
        Map<String, Object> person = new LinkedHashMap<>();
        person.put("nickname", master.nickname);
        person.put("profilePhoto", master.profilePhoto);
        person.put("level", master.level);
        return person;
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
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", rows.size());
        page.put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize))));
        return Reply.ok(page);
    }
}
