// Part of the server stand-in for the tests and the start: quotations, lines, market channels and guesses.
package com.smart.dntz.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * What the quotation screens ask for. Every line ends at the commodity's price now (state.prices):
 * earlier points walk back from it, a few price units per step, by a random sequence fixed per
 * commodity, period and point time, so a line keeps its shape while the price moves. The day's
 * quotation (open, high, low, previous close) comes from the time-share walk. A market channel
 * quotes each contract as "CHANNEL-commodityId" at a premium of (channel's place + 1) x 10 units.
 */
final class QuotationScreenRoutes {
    /** Points of the time-share line (one a minute) and bars of a K-line. */
    static final int T_POINTS = 120;
    static final int K_BARS = 60;

    private QuotationScreenRoutes() {
    }

    /** Registered after BootRoutes: its /commodity/quotation/list is replaced by one with the day's prices. */
    static void register(StandInServer server) {
        State state = server.state();
        server.route("/commodity/quotation/list", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : commodityIds(state)) {
                list.add(quotation(state, id, null));
            }
            return Reply.ok(list);
        });
        server.route("/commodity/quotation", request -> known(state, request.field("commodityId"))
                ? Reply.ok(quotation(state, request.field("commodityId"), null)) : Reply.fail(404, "商品不存在"));
        server.route("/market/tLine", request -> known(state, request.field("commodityId"))
                ? Reply.ok(tLine(state, request.field("commodityId"), null)) : Reply.fail(404, "商品不存在"));
        server.route("/market/kLine", request -> known(state, request.field("commodityId"))
                ? Reply.ok(kLine(state, request.field("commodityId"), null, request.field("type"))) : Reply.fail(404, "商品不存在"));
        server.route("/ht/market/channel", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (state.channels) {
                for (Map.Entry<String, String> channel : state.channels.entrySet()) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("channelCode", channel.getKey());
                    bean.put("channelName", channel.getValue());
                    list.add(bean);
                }
            }
            return Reply.ok(list);
        });
        server.route("/ht/market/quotation/list", request -> {
            String channel = request.field("channel");
            if (!state.channels.containsKey(channel)) {
                return Reply.fail(404, "渠道不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : commodityIds(state)) {
                list.add(quotation(state, id, channel));
            }
            return Reply.ok(list);
        });
        server.route("/ht/market/quotation", request -> {
            String[] code = htCode(state, request.field("code"));
            return code == null ? Reply.fail(404, "合约不存在") : Reply.ok(quotation(state, code[1], code[0]));
        });
        server.route("/ht/market/tLine", request -> {
            String[] code = htCode(state, request.field("code"));
            return code == null ? Reply.fail(404, "合约不存在") : Reply.ok(tLine(state, code[1], code[0]));
        });
        server.route("/ht/market/kLine", request -> {
            String[] code = htCode(state, request.field("code"));
            return code == null ? Reply.fail(404, "合约不存在") : Reply.ok(kLine(state, code[1], code[0], request.field("htkLineType")));
        });
        server.route("/userPointGuess/guess/quotation", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Long id : state.guessIds) {
                list.add(java.util.Collections.singletonMap("id", id));
            }
            return Reply.ok(list);
        });
    }

    private static List<String> commodityIds(State state) {
        synchronized (state.contracts) {
            return new ArrayList<>(state.contracts.keySet());
        }
    }

    private static boolean known(State state, String commodityId) {
        return commodityId != null && state.contracts.containsKey(commodityId);
    }

    /** {channel, commodityId} of a channel's contract code "CHANNEL-commodityId", or null. */
    private static String[] htCode(State state, String code) {
        int dash = code == null ? -1 : code.indexOf('-');
        if (dash < 0 || !state.channels.containsKey(code.substring(0, dash)) || !known(state, code.substring(dash + 1))) {
            return null;
        }
        return new String[]{code.substring(0, dash), code.substring(dash + 1)};
    }

    /** A CommodityPriceBean (or HtContractPriceBean for a channel) with the day's prices. */
    private static Map<String, Object> quotation(State state, String commodityId, String channel) {
        State.Contract contract = state.contracts.get(commodityId);
        BigDecimal[] day = walk(state, commodityId, channel, T_POINTS + 1, 1);
        BigDecimal high = day[1];
        BigDecimal low = day[1];
        for (int i = 1; i < day.length; i++) {
            high = high.max(day[i]);
            low = low.min(day[i]);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("commodityId", commodityId);
        bean.put("name", contract.name);
        bean.put("contractCode", channel == null ? commodityId : channel + "-" + commodityId);
        bean.put("contractName", channel == null ? contract.name : contract.name + "(" + state.channels.get(channel) + ")");
        bean.put("latestPrice", day[day.length - 1]);
        bean.put("openPrice", day[1]);
        bean.put("highPrice", high);
        bean.put("lowPrice", low);
        bean.put("preClosePrice", day[0]);
        return bean;
    }

    /** TLineBeans: one a minute up to now. */
    private static List<Map<String, Object>> tLine(State state, String commodityId, String channel) {
        BigDecimal[] prices = walk(state, commodityId, channel, T_POINTS, 1);
        long minute = state.clock.millis() / 60_000;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < prices.length; i++) {
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("time", (minute - prices.length + 1 + i) * 60_000);
            point.put("price", prices[i]);
            list.add(point);
        }
        return list;
    }

    /** KLineBeans of period type (minutes, as LineType sends it): each opens at the previous close. */
    private static List<Map<String, Object>> kLine(State state, String commodityId, String channel, String type) {
        int period = Integer.parseInt(type);
        BigDecimal[] closes = walk(state, commodityId, channel, K_BARS + 1, period);
        BigDecimal unit = unit(state, commodityId);
        long bar = state.clock.millis() / 60_000 / period;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i < closes.length; i++) {
            Random random = new Random(seed(commodityId, channel, period, bar - closes.length + 1 + i) ^ 0x5DEECE66DL);
            BigDecimal open = closes[i - 1];
            BigDecimal close = closes[i];
            Map<String, Object> kLine = new LinkedHashMap<>();
            kLine.put("time", (bar - closes.length + 1 + i) * period * 60_000L);
            kLine.put("open", open);
            kLine.put("high", open.max(close).add(unit.multiply(BigDecimal.valueOf(random.nextInt(4)))));
            kLine.put("low", open.min(close).subtract(unit.multiply(BigDecimal.valueOf(random.nextInt(4)))).max(unit));
            kLine.put("close", close);
            list.add(kLine);
        }
        return list;
    }

    /**
     * points prices, one per period minutes, the last being the price now (plus the channel's
     * premium); each earlier one is 0 to 5 units away from the next.
     */
    private static BigDecimal[] walk(State state, String commodityId, String channel, int points, int period) {
        BigDecimal unit = unit(state, commodityId);
        BigDecimal[] prices = new BigDecimal[points];
        prices[points - 1] = state.prices.get(commodityId).add(unit.multiply(BigDecimal.valueOf(premium(state, channel))));
        long step = state.clock.millis() / 60_000 / period;
        for (int i = points - 2; i >= 0; i--) {
            Random random = new Random(seed(commodityId, channel, period, step - (points - 2 - i)));
            BigDecimal moved = prices[i + 1].subtract(unit.multiply(BigDecimal.valueOf(random.nextInt(11) - 5)));
            prices[i] = moved.compareTo(unit) < 0 ? unit : moved;
        }
        return prices;
    }

    private static long seed(String commodityId, String channel, int period, long step) {
        return ((commodityId.hashCode() * 31L + (channel == null ? 0 : channel.hashCode())) * 31L + period) * 1_000_003L + step;
    }

    private static int premium(State state, String channel) {
        if (channel == null) {
            return 0;
        }
        synchronized (state.channels) {
            return (new ArrayList<>(state.channels.keySet()).indexOf(channel) + 1) * 10;
        }
    }

    /** The contract's price unit (its minPriceUnit, in the scale of its price). */
    private static BigDecimal unit(State state, String commodityId) {
        BigDecimal unit = state.contracts.get(commodityId).minPriceUnit;
        return unit.setScale(Math.max(unit.scale(), state.prices.get(commodityId).scale()), RoundingMode.UNNECESSARY);
    }
}
