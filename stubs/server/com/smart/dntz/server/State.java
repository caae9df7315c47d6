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

    // ---- sign-in: SMS codes, invite codes (SigninRoutes) ----
    /** Phone number -> the last SMS code sent to it (also printed); a code is used up by the call it passes. */
    public final Map<String, SmsCode> smsCodes = new ConcurrentHashMap<>();
    /** Phone number -> the invite code its account was registered with. */
    public final Map<String, String> inviteCodes = new ConcurrentHashMap<>();

    /** One SMS check code and its purpose (the app's CheckCodeType). */
    public static final class SmsCode {
        public final String type;
        public final String code;

        public SmsCode(String type, String code) {
            this.type = type;
            this.code = code;
        }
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

    // ---- mine: experience, money, coupons, messages, real name, version (MineRoutes) ----
    /** exper/user: level, experience, experience of the next level, points; exper/getLevelGiftStatus. */
    public volatile int level = 2;
    public volatile int experience = 350;
    public volatile int nextLevelExperience = 500;
    public volatile BigDecimal points = new BigDecimal("1200");
    public volatile boolean levelGiftReady = true;
    /** The activity centre's tasks (/activity/center/appIndex), as the app's TaskBean. */
    public final List<Map<String, Object>> tasks = new CopyOnWriteArrayList<>();
    /** user/info/getMyInviteStatus: the invite item's tip ("" none). */
    public volatile String inviteTip = "";
    /** The recharge channels (/capital/payChannel) and the withdraw channels (/capital/withdrawChannel). */
    public final List<Map<String, Object>> payChannels = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> withdrawChannels = new CopyOnWriteArrayList<>();
    /** A withdrawal costs this share of its amount, at least {@link #withdrawMinFee}. */
    public volatile BigDecimal withdrawFeeRate = new BigDecimal("0.01");
    public volatile BigDecimal withdrawMinFee = new BigDecimal("2");
    /** Recharge orders and withdrawals, newest first. */
    public final List<Flow> recharges = new CopyOnWriteArrayList<>();
    public final List<Flow> withdrawals = new CopyOnWriteArrayList<>();
    /** The user's coupons (also the ones still to receive), and the activity (discount) coupons. */
    public final List<Coupon> coupons = new CopyOnWriteArrayList<>();
    public final List<Coupon> discountCoupons = new CopyOnWriteArrayList<>();
    /** The message centre's messages, newest first. */
    public final List<Message> messages = new CopyOnWriteArrayList<>();
    /** Phone number -> the account's real name and bank card. */
    public final Map<String, RealName> realNames = new ConcurrentHashMap<>();
    /** Bank id -> name; a card number's first digits (key) -> bank id. */
    public final Map<Integer, String> banks = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, Integer> cardPrefixes = new ConcurrentHashMap<>();
    /** The last real-name SMS code sent to each phone number (the stand-in SMS gateway prints it). */
    public final Map<String, String> realNameSmsCodes = new ConcurrentHashMap<>();
    /** The latest app version app/general/versionUpdate offers. */
    public volatile int latestVersionCode = 58;
    public volatile String latestVersionName = "4.1.8";
    private final AtomicInteger nextId = new AtomicInteger(1000);

    {
        payChannels.add(channel("ALIPAY", "支付宝", "单笔10-50000元"));
        payChannels.add(channel("WECHAT", "微信支付", null));
        withdrawChannels.add(channel("BANK", "银行卡", null));
        banks.put(1, "中国工商银行");
        banks.put(2, "中国建设银行");
        banks.put(3, "招商银行");
        cardPrefixes.put("622202", 1);
        cardPrefixes.put("621700", 2);
        cardPrefixes.put("622588", 3);
        long day = 24 * 3600 * 1000L;
        coupons.add(new Coupon("10元代金券", "10", "满100元可用", System.currentTimeMillis() + 30 * day, true));
        coupons.add(new Coupon("首充20元券", "20", "首次充值后可用", System.currentTimeMillis() + 30 * day, false));
        coupons.add(new Coupon("5元代金券", "5", "满50元可用", System.currentTimeMillis() - day, true));
        discountCoupons.add(new Coupon("交易8折券", "8", "单笔手续费8折", System.currentTimeMillis() + 7 * day, true));
        messages.add(new Message("SYS_NOTICE", "系统维护通知", "今晚22:00系统维护", false));
        messages.add(new Message("ORDER_NOTICE", "订单成交", "您的白银订单已成交", false));
        messages.add(new Message("QUOTE_NOTICE", "行情提醒", "白银涨幅超过2%", true));
    }

    private static Map<String, Object> channel(String payWayType, String name, String remark) {
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("payWayType", payWayType);
        channel.put("name", name);
        channel.put("remark", remark);
        channel.put("amounts", java.util.Arrays.asList(100, 500, 1000, 5000));
        channel.put("minAmount", 10);
        channel.put("maxAmount", 50000);
        return channel;
    }

    /** The billing service's answer for one recharge order: paid, so the amount reaches the balance. */
    public void payRecharge(long flowId) {
        for (Flow flow : recharges) {
            if (flow.flowId == flowId && !flow.paid) {
                flow.paid = true;
                flow.status = "已到账";
                balance = balance.add(flow.amount);
                usableBalance = usableBalance.add(flow.amount);
                for (Account account : accounts.values()) {
                    account.firstPay = false;
                }
            }
        }
    }

    /** A recharge order or a withdrawal, with the fields of the app's FlowRecordBean. */
    public final class Flow {
        public final long flowId = nextId.incrementAndGet();
        public final BigDecimal amount;
        public final BigDecimal fee;
        public final String payWayName;
        public volatile String status;
        public final long createTime = System.currentTimeMillis();
        transient volatile boolean paid;

        public Flow(BigDecimal amount, BigDecimal fee, String payWayName, String status) {
            this.amount = amount;
            this.fee = fee;
            this.payWayName = payWayName;
            this.status = status;
        }
    }

    /** A coupon with the fields of the app's CouponBean; canReceive until received. */
    public final class Coupon {
        public final int couponId = nextId.incrementAndGet();
        public final String couponName;
        public final BigDecimal amount;
        public final String useCondition;
        public final long expireTime;
        public volatile boolean canReceive;

        public Coupon(String couponName, String amount, String useCondition, long expireTime, boolean received) {
            this.couponName = couponName;
            this.amount = new BigDecimal(amount);
            this.useCondition = useCondition;
            this.expireTime = expireTime;
            this.canReceive = !received;
        }
    }

    /** A message with the fields of the app's MessageDetailInfo. */
    public final class Message {
        public final int msgId = nextId.incrementAndGet();
        public final String type;
        public final String title;
        public final String content;
        public final long createTime = System.currentTimeMillis();
        public volatile boolean readed;

        public Message(String type, String title, String content, boolean readed) {
            this.type = type;
            this.title = title;
            this.content = content;
            this.readed = readed;
        }
    }

    /** A verified real name with its bank card, as /account/realName/info sends it. */
    public static final class RealName {
        public String name;
        public String idCardNum;
        public String bankCardNum;
        public Integer bankId;
        public String bankName;
        public String bankMobile;
    }

    // ---- find: masters, their open orders and closed trades, news, financial calendar (FindRoutes) ----
    /** User id -> a master ("cattle") whose open orders others copy; FindRoutes seeds six. */
    public final Map<String, Master> masters = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The masters' open orders, oldest first; /follow/trade copies one into the caller's positions. */
    public final List<MasterOrder> masterOrders = new CopyOnWriteArrayList<>();
    /** The masters' closed trades: the gain square and the daily and weekly rankings are computed from them. */
    public final List<MasterTrade> masterTrades = new CopyOnWriteArrayList<>();
    /** News type (the app's NewsType.getType(), e.g. "gc") -> its articles, newest first. */
    public final Map<String, List<News>> news = new ConcurrentHashMap<>();
    /** Expert views and finance indicators, as the app's ExpertAnalysisBean and FinDataBean. */
    public final List<Map<String, Object>> expertViews = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> finData = new CopyOnWriteArrayList<>();
    /** Date (yyyy-MM-dd) -> that day's financial calendar: data releases and events, made on first ask. */
    public final Map<String, List<Map<String, Object>>> financialData = new ConcurrentHashMap<>();
    public final Map<String, List<Map<String, Object>>> financialEvents = new ConcurrentHashMap<>();

    /** A master; the rest of the app's MasterBean is computed from the master's trades and orders. */
    public static final class Master {
        public final String userId;
        public final String nickname;
        public final int level;
        public volatile String profilePhoto;

        public Master(String userId, String nickname, int level) {
            this.userId = userId;
            this.nickname = nickname;
            this.level = level;
        }
    }

    /** An open order of a master; followNum counts the copies made of it. */
    public static final class MasterOrder {
        public final String orderId;
        public final String userId;
        public final String skuId;
        public final String commodityId;
        /** 1 buy up, 2 buy down. */
        public final int openDirector;
        public final int num;
        public final BigDecimal openPrice;
        public final long openTime;
        public final AtomicInteger followNum;

        public MasterOrder(String orderId, String userId, Sku sku, int openDirector, int num, BigDecimal openPrice,
                           long openTime, int followNum) {
            this.orderId = orderId;
            this.userId = userId;
            this.skuId = sku.skuId;
            this.commodityId = sku.commodityId;
            this.openDirector = openDirector;
            this.num = num;
            this.openPrice = openPrice;
            this.openTime = openTime;
            this.followNum = new AtomicInteger(followNum);
        }
    }

    /** A closed trade of a master: its profit (negative: a loss) on the margin it took. */
    public static final class MasterTrade {
        public final String userId;
        public final String commodityId;
        public final int openDirector;
        public final BigDecimal profit;
        public final BigDecimal margin;
        public final long closeTime;

        public MasterTrade(String userId, String commodityId, int openDirector, BigDecimal profit, BigDecimal margin,
                           long closeTime) {
            this.userId = userId;
            this.commodityId = commodityId;
            this.openDirector = openDirector;
            this.profit = profit;
            this.margin = margin;
            this.closeTime = closeTime;
        }
    }

    /** A news article; its page is /news/article.html?id=ID. */
    public static final class News {
        public final int id;
        public final String title;
        public final String source;
        public final long time;

        public News(int id, String title, String source, long time) {
            this.id = id;
            this.title = title;
            this.source = source;
            this.time = time;
        }
    }

    // ---- home: banners, notices, menus, profit notices, mall (HomeRoutes) ----
    /** adverType (the home page asks "1", the Mine tab "3") -> its banners, as the app's BannerBean (id, mainPhoto, linkUrl). */
    public final Map<String, List<Map<String, Object>>> banners = new ConcurrentHashMap<>();
    /** notice/list, as MessageBean (id, title, link). */
    public final List<Map<String, Object>> notices = new CopyOnWriteArrayList<>();
    /** app/general/menu, as HomeMenuBean (icon, name, url). */
    public final List<Map<String, Object>> homeMenus = new CopyOnWriteArrayList<>();
    /** /gain/newList, as ProfitNoticeBean (nickname, commodityId, commodityName, gainMoney). */
    public final List<Map<String, Object>> profitNotices = new CopyOnWriteArrayList<>();
    /** /appShop/list, as HomeMallBean (name, imgUrl, url). */
    public final List<Map<String, Object>> malls = new CopyOnWriteArrayList<>();

    {
        banners.put("1", new CopyOnWriteArrayList<>(Collections.singletonList(
                homeItem("id", 1, "mainPhoto", null, "linkUrl", "/message/center"))));
        notices.add(homeItem("id", 1, "title", "系统维护通知", "link", "/message/center"));
        homeMenus.add(homeItem("icon", null, "name", "白银行情", "url", "/quotation/detail?contractCode=100200018"));
        homeMenus.add(homeItem("icon", null, "name", "消息中心", "url", "/message/center"));
        profitNotices.add(homeItem("nickname", "张**", "commodityId", "100200018", "commodityName", "白银",
                "gainMoney", new BigDecimal("128.00")));
        malls.add(homeItem("name", "积分商城", "imgUrl", null, "url", "/message/center"));
    }

    /** An answer object from key, value, key, value, ... (the JSON keys are the app's bean fields). */
    public static Map<String, Object> homeItem(Object... keyValues) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            item.put((String) keyValues[i], keyValues[i + 1]);
        }
        return item;
    }

    // ---- analytics: counted events, reported actions (AnalyticsRoutes) ----
    /** How often each event was counted through /userEvent/record (AnalyticsTracker). */
    public final Map<String, Integer> eventCounts = new ConcurrentHashMap<>();
    /** Each action reported through /activity/center/userEventKey, as "key data" (ActionManager). */
    public final List<String> reportedActions = new CopyOnWriteArrayList<>();

    // ---- trade: position rules, overnight fees, trade records, pending-order list/modify/cancel/fill (TradeRoutes) ----
    // TradeRoutes answers /trade/hold/list (in place of UserRoutes', adding skuName, weight, margin,
    // coupon, latestPrice), /trade/cancel, /trade/limit/close, /trade/cancel/overNight,
    // /trade/history/list(/his), /hung/list(/history), /hung/cancel, /hung/update. Money: opening a
    // position takes its margin (sku prePay x num) from balance and usableBalance unless a coupon paid
    // it; closing gives back margin + profit - overnight fees (a coupon position only a gain).
    // Every 100 ms: a reached take-profit/stop-loss closes its position, a pending order fills once
    // the price is inside [lowPrice, upPrice]; a session end (clock) settles overnight fees.
    /** Phone number -> closed trades, newest first; see {@link #tradeRecordsOf}. */
    public final Map<String, List<TradeRecord>> tradeRecords = new ConcurrentHashMap<>();
    /** Trades closed before this (epoch seconds) are the archive (/trade/history/list/his). */
    public volatile long archiveBefore = 1671638400L;
    /** Charged per lot to each position held overnight when its market closes. */
    public volatile BigDecimal overNightFeePerLot = new BigDecimal("0.50");
    /** holdPositionIds whose margin a coupon paid. */
    public final Set<String> couponPositions = ConcurrentHashMap.newKeySet();
    /** holdPositionId -> overnight fees charged so far. */
    public final Map<String, BigDecimal> overNightFees = new ConcurrentHashMap<>();

    public List<TradeRecord> tradeRecordsOf(String phone) {
        return tradeRecords.computeIfAbsent(phone, key -> new CopyOnWriteArrayList<>());
    }

    /** A closed trade, with the fields of the app's TradeRecordBean. */
    public static final class TradeRecord {
        public String tradeId;
        public String skuName;
        public int openDirector;
        public int num;
        public BigDecimal openPrice;
        public BigDecimal closePrice;
        /** After overnight fees. */
        public BigDecimal profit;
        /** 手动平仓, 止盈, 止损 or 休市平仓. */
        public String closeType;
        public long closeTime;
    }

    // ---- quotation screens and orders: channels, guesses, pending orders (QuotationScreenRoutes, OrderRoutes) ----
    // Lines and quotations are built from state.prices (see QuotationScreenRoutes). /trade/toTrade/new
    // opens a position at the price now, taking its margin (sku prePay x num) from balance and
    // usableBalance unless a coupon pays it (couponPositions); /hung/create adds a WAITING pending
    // order when the usable balance covers its margin (TradeRoutes lists, cancels and fills them).
    /** Market channel code -> name (/ht/market/channel); a channel quotes every contract as CODE-commodityId. */
    public final Map<String, String> channels = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Commodity ids that have a rise/fall guess (userPointGuess/guess/quotation). */
    public final List<Long> guessIds = new CopyOnWriteArrayList<>();
    /** Every pending order, oldest first. */
    public final List<PendingOrder> pendingOrders = new CopyOnWriteArrayList<>();

    {
        channels.put("SGE", "上金所");
        channels.put("HK", "香港");
    }

    /** A pending order, with the fields of the app's PendingOrderBean (sent as they are). */
    public static final class PendingOrder {
        public String hungId;
        public String commodityId;
        public String skuName;
        public int openDirector;
        public int num;
        public BigDecimal lowPrice;
        public BigDecimal upPrice;
        /** PendingOrderBean.WAITING 0, FILLED 1, CANCELLED 2. */
        public volatile int status;
        /** Epoch seconds. */
        public long createTime;
        /** The owner's phone number, the sku, and the take-profit / stop-loss distances from the fill price (null: none). */
        public transient String phone;
        public transient String skuId;
        public transient BigDecimal tpDistance;
        public transient BigDecimal slDistance;
    }

    // ---- requests seen (core tests) ----
    /** The last request of each path, as received (tests read the host it was addressed to and its headers). */
    public final Map<String, ServerRequest> lastRequests = new ConcurrentHashMap<>();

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

    // ---- main: new-user gift popup, home alert, invite codes (MainRoutes; adverts: banners of adverType "2"; invite codes: inviteCodes) ----
    /** What /activity/newUserGift/popup answers ({"icon","url"}), null: none. */
    public volatile Object giftPopup;
    /** What /app/alert/home answers ({"type": HomeAlertBean.AlertType name, "data": ...}), null: none. */
    public volatile Object homeAlert;
}
