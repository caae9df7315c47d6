// Part of the server stand-in for the tests and the start: everything the stand-in server remembers.
package com.smart.dntz.server;

import java.math.BigDecimal;
import java.time.Clock;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in server's memory, shared by all routes; tests read and change it directly.
 * Later issues add their fields here (accounts, tokens, sms codes, balances, contracts, orders, ...).
 */
public final class State {
    // ---- failure hooks (failover tests) ----
    /** Host names (as the client addressed them, e.g. "localhost") whose every request answers HTTP 503. */
    public final Set<String> failingHosts = ConcurrentHashMap.newKeySet();
    /** False: the health checks /monitor/check and /mall/exchange-info answer HTTP 503. */
    public volatile boolean healthy = true;

    // ---- remote URL config (/appurl/url.json) ----
    /** Non-empty: the app opens this urgent-notice page instead of applying the URLs. */
    public volatile String warningPage = "";
    /** The URLs the config hands out; null means this server. */
    public volatile String configApiUrl;
    public volatile String configQuotationUrl;
    public volatile String configWapUrl;
    /** True: /monitor/check also carries the URL config in its data (the app applies it). */
    public volatile boolean checkCarriesConfig;

    // ---- app config (ConfigManager.loadConfig) ----
    public volatile boolean showTrade = true;
    public volatile boolean showLive;
    /** app/general/frontConfig answers the requested keys found here. */
    public final Map<String, String> frontConfig = new ConcurrentHashMap<>();
    /** ThreeRechargeAwardsBean / ThreeNewRegisterCouponBean as JSON-able objects; null: the app keeps its defaults. */
    public volatile Object rechargeAwards;
    public volatile Object newRegisterCoupon;
    /** FloatImgBean: the home-page image for guests and for logged-in users; both null: no float image. */
    public volatile String floatHomePage;
    public volatile String floatHomeLoginPage;

    // ---- market ----
    /** The server's time; tests fix it to place the market in or out of trading hours. */
    public volatile Clock clock = Clock.systemDefaultZone();
    public volatile TradingHours tradingHours = new TradingHours();
    /** Forces one commodity open (true) or closed (false) whatever the hours. */
    public final Map<String, Boolean> marketOverride = new ConcurrentHashMap<>();
    /** The commodities /market/status lists when asked without a commodityId. */
    public final Set<String> commodityIds = Collections.synchronizedSet(new LinkedHashSet<>());
    /** commodity id -> percent of followers buying up (down is the rest). */
    public final Map<String, Integer> followUpPercent = Collections.synchronizedMap(new LinkedHashMap<>());

    // ---- quotation push (/webSocket/quotation) ----
    /** Commodity code (the app's commodityId and contractCode alike) -> latest price; the push walks them. */
    public final Map<String, BigDecimal> prices = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Milliseconds between two price pushes; tests shorten it. */
    public volatile long quotationTickMillis = 500;

    // ---- users and their open positions (UserRoutes; sign-in adds registration and login on top) ----
    /** Phone number -> account. */
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Token (the app's "Authorization" header) -> phone number of its account. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Phone number -> open positions, oldest first; see {@link #positionsOf}. */
    public final Map<String, List<Position>> positions = new ConcurrentHashMap<>();

    /** The account a token belongs to, or null (no token, unknown token, or account gone). */
    public Account accountOf(String token) {
        String phone = token == null ? null : tokens.get(token);
        return phone == null ? null : accounts.get(phone);
    }

    /** The open positions of one phone number, created empty on first use. */
    public List<Position> positionsOf(String phone) {
        return positions.computeIfAbsent(phone, key -> new CopyOnWriteArrayList<>());
    }

    /** A user: user/info answers all but the password. */
    public static final class Account {
        public final String mobile;
        public volatile String password;
        public volatile String nickname;
        public volatile String profilePhoto;
        public final long createTime;
        /** True until the first recharge: the first-pay offer is still open. */
        public volatile boolean firstPay = true;

        public Account(String mobile, String password, long createTime) {
            this.mobile = mobile;
            this.password = password;
            this.createTime = createTime;
        }
    }

    /** An open position, with the fields of the app's HoldPositionBean (sent as they are). */
    public static final class Position {
        public String holdPositionId;
        public String commodityId;
        public String skuId;
        /** 1 buy up, 2 buy down. */
        public int openDirector;
        public int num;
        public BigDecimal holdPositionPrice;
        public BigDecimal slPrice;
        public BigDecimal tpPrice;
        public boolean overNight;
    }

    // ---- boot: contracts, SKUs, prices, balances, device presence, MQTT (BootRoutes, MqttBroker) ----
    /** commodity id (also its contract code) -> contract; seeded with silver and platinum, priced in {@link #prices}. */
    public final Map<String, Contract> contracts = Collections.synchronizedMap(new LinkedHashMap<>());
    /** What sku/skuInfo lists. */
    public final List<Sku> skus = new CopyOnWriteArrayList<>();
    /** What /account/balance and /account/use/balance answer. */
    public volatile BigDecimal balance = new BigDecimal("10000.00");
    public volatile BigDecimal usableBalance = new BigDecimal("10000.00");
    /** Calls of /onlineDevice/heartbeat and /onlineDevice/offline so far. */
    public final AtomicInteger heartbeats = new AtomicInteger();
    public final AtomicInteger offlines = new AtomicInteger();
    /** The topics /mqtt/connectInfo hands out; tests publish on them with MqttBroker.publish. */
    public final List<String> mqttTopics = new CopyOnWriteArrayList<>(Collections.singletonList("dntz/app"));

    {
        addContract(new Contract("100200018", "白银", "银商品", new BigDecimal("1")), new BigDecimal("5230"));
        addContract(new Contract("100200020", "铂金", "铂金商品", new BigDecimal("0.01")), new BigDecimal("228.50"));
        skus.add(new Sku("1800", "100200018", "白银8元", "银商品", new BigDecimal("8"), new BigDecimal("1")));
        skus.add(new Sku("1801", "100200018", "白银80元", "银商品", new BigDecimal("80"), new BigDecimal("10")));
        skus.add(new Sku("2000", "100200020", "铂金10元", "铂金商品", new BigDecimal("10"), new BigDecimal("1")));
    }

    /** Lists a contract (also in /market/status) at a price. */
    public void addContract(Contract contract, BigDecimal price) {
        contracts.put(contract.commodityId, contract);
        prices.put(contract.commodityId, price);
        commodityIds.add(contract.commodityId);
    }

    /** A ContractBean as commodity/new/info sends it. */
    public static final class Contract {
        public final String commodityId;
        public final String name;
        public final String shopName;
        public final BigDecimal minPriceUnit;

        public Contract(String commodityId, String name, String shopName, BigDecimal minPriceUnit) {
            this.commodityId = commodityId;
            this.name = name;
            this.shopName = shopName;
            this.minPriceUnit = minPriceUnit;
        }
    }

    /** A SkuBean as sku/skuInfo sends it. */
    public static final class Sku {
        public final String skuId;
        public final String commodityId;
        public final String name;
        public final String shopName;
        public final String iconUrl = null;
        public final BigDecimal prePay;
        public final BigDecimal weight;
        public final boolean vip = false;

        public Sku(String skuId, String commodityId, String name, String shopName, BigDecimal prePay, BigDecimal weight) {
            this.skuId = skuId;
            this.commodityId = commodityId;
            this.name = name;
            this.shopName = shopName;
            this.prePay = prePay;
            this.weight = weight;
        }
    }

    State() {
        frontConfig.put("orderAgreementSwitch", "false");
        frontConfig.put("showTradeVersion", "false");
        frontConfig.put("profit_loss_limit", "{\"couponLossUpLimit\":\"0.8\",\"couponProfitUpLimit\":\"1\","
                + "\"cashProfitLowerLimit\":\"0\",\"cashLossLowerLimit\":\"0\"}");
    }

    public boolean isInTradeTime(String commodityId) {
        Boolean forced = marketOverride.get(commodityId);
        return forced != null ? forced : tradingHours.isOpen(clock.instant());
    }
}
