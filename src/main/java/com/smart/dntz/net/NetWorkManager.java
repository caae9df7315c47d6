/*
 * Resolves the base URLs for the REST API, the quotation WebSocket and the web pages, and builds a
 * cached device-info JSON. Each of the three services has a URL array, a selected index, a loaded
 * flag and a storage key. Getters lazily read the index from SpUtils once, clamp it with
 * checkIndex and index into the array. The set methods clamp the index, mark it loaded and persist
 * it, so a later lazy load does not overwrite it. applyUrlConfigForTarget swaps in URLs from a
 * UrlConfigInfo and then pushes them to the Retrofit domain table, the quotation connection or
 * UrlPaths, whose page URLs derive from the current web base.
 */
package com.smart.dntz.net;

import android.os.Build;

import cn.smart.base.utils.DeviceIdUtils;
import cn.smart.base.utils.PhoneNumberUtil;
import cn.smart.base.utils.SpUtils;
import cn.smart.quotation.QuotationManager;

import com.smart.dntz.App;
import com.smart.dntz.bean.UrlConfigInfo;
import com.smart.dntz.ui.activity.UrgentNoticeActivity;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.json.JSONException;
import org.json.JSONObject;

public class NetWorkManager {
    
    public static final String eCode = "13";

    // ==================== 配置管理 - 通过本地存储实现环境切换 ====================
    private static final String API_SERVER_INDEX_KEY = "api_server_index";
    private static final String QUOTATION_SERVER_INDEX_KEY = "quotation_server_index";
    private static final String WEB_SERVER_INDEX_KEY = "web_server_index";

    /**
     * These are the current selections into apiUrls, quotationUrls and wapUrls. The set methods
     * are the paths that both clamp and persist them.
     */
    public static int apiServerIndex = 0;
    public static int quotationServerIndex = 0;
    public static int webServerIndex = 0;

    // 初始化状态标志
    private static boolean quotationIndexLoaded = false;
    private static boolean webIndexLoaded = false;
    private static boolean apiIndexLoaded = false;

    // 配置开关：true 使用调试服务器，false 使用多组可切换的服务器配置
    private static boolean useDebugServer = false;

    // ==================== 多组服务器配置 ====================
    public static final String apiDomainKey = "api";
    
    public static String getApiUrl() {
        loadApiServerIndex();
        // The index is clamped again after loading because apiUrls is public and may have been
        // replaced by a shorter array after the first check. For example, index 1 over a
        // one-element array falls back to 0.
        apiServerIndex = checkIndex(apiServerIndex, apiUrls);
        return useDebugServer ? "http://rest-debug.example" : apiUrls[apiServerIndex];
    }

    /**
     * Index 0 is the default selection and index 1 the backup. Every stored or set index is
     * clamped into the array's range.
     */
    public static String[] apiUrls = serverUrls("",
            // 默认服务器
            "https://rest-primary.example",
             // 备用服务器
             "https://rest-backup.example"
            );

    public static String[] quotationUrls = serverUrls("",
            // 默认服务器
            "https://quotes-primary.example",
             // 备用服务器
             "https://quotes-backup.example"
    );

    public static String[] wapUrls = serverUrls("",
             // 默认服务器
             "https://web-primary.example",
             // 备用服务器
             "https://web-primary.example"
     );

    /** The system property dntz.server.url (comma-separated base URLs, each + path) replaces a URL list, e.g. with the server stand-in. */
    static String[] serverUrls(String path, String... urls) {
        // With the property set to 'a,b' and path '/p', the replace gives 'a/p,b' and the appended
        // path makes 'a/p,b/p', which splits into two URLs. Without the property the given urls
        // are returned unchanged. Every caller here passes an empty path, so the property is
        // simply split on commas.
        String server = System.getProperty("dntz.server.url");
        return server == null ? urls : (server.replace(",", path + ",") + path).split(",");
    }

    // 缓存设备信息 JSON，避免重复创建
    public static String cachedParamsJson = null;

    public static String getDeviceInfoJson() {
        // 如果已经缓存，直接返回
        if (!PhoneNumberUtil.isEmpty(cachedParamsJson)) {
            return cachedParamsJson;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("apiVersion", "1.2");
            jsonObject.put("appVersion", "4.1.8");
            jsonObject.put("origin", "ANDROID");
            jsonObject.put("os", "ANDROID");
            jsonObject.put("osVersion", Build.VERSION.RELEASE);
            jsonObject.put("deviceId", DeviceIdUtils.getDeviceId());
            jsonObject.put("aliasId", DeviceIdUtils.getDeviceId());
            final String channel = cn.smart.base.utils.ChannelUtils.getChannel(App.getInstance());
            jsonObject.put("channel", channel);
            jsonObject.put("appChannel", channel);
            jsonObject.put("appType", "DJDG");
            jsonObject.put("manufacturer", Build.BRAND);

            jsonObject.put("model", Build.MODEL);
            // The stored mac is sent under two names, macAddress and mac. Values missing from
            // storage become empty strings, not absent fields.
            jsonObject.put("macAddress", SpUtils.getString("mac", ""));
            jsonObject.put("eCode", eCode);
            jsonObject.put("mac", SpUtils.getString("mac", ""));
            jsonObject.put("imei", SpUtils.getString("imei", ""));
            jsonObject.put("oaid", SpUtils.getString("oaid", ""));
            jsonObject.put("androidId", SpUtils.getString("android_id", ""));
            jsonObject.put("extra", SpUtils.getString("key_extra", ""));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 缓存结果，避免重复创建
        cachedParamsJson = jsonObject.toString();
        return cachedParamsJson;
    }

    // ==================== 配置管理 ====================

    /**
     * 从本地存储加载 API 服务器索引
     *
     * @return API 服务器索引
     */
    private static int loadApiServerIndex() {
        // The storage read and clamp run only on the first call after the flag is cleared. Any
        // exception falls back to 0 and still marks the index loaded, so a failing store is not
        // retried on every call.
        if (!apiIndexLoaded) {
            try {
                // 检查存储是否可用
                if (isStorageAvailable()) {
                    apiServerIndex = SpUtils.getInt(API_SERVER_INDEX_KEY, 0);
                } else {
                    // 存储不可用时使用默认值
                    apiServerIndex = 0;
                }
                apiIndexLoaded = true;
            } catch (Exception e) {
                // 出错时使用默认值
                apiServerIndex = 0;
                apiIndexLoaded = true;
            }
            // 统一索引检查
            apiServerIndex = checkIndex(apiServerIndex, apiUrls);
        }
        return apiServerIndex;
    }

    /**
     * 从本地存储加载行情服务器索引
     *
     * @return 行情服务器索引
     */
    private static int loadQuotationServerIndex() {
        // This follows the same once-only pattern as loadApiServerIndex, using quotationUrls and
        // its own key.
        if (!quotationIndexLoaded) {
            try {
                // 检查存储是否可用
                if (isStorageAvailable()) {
                    quotationServerIndex = SpUtils.getInt(QUOTATION_SERVER_INDEX_KEY, 0);
                } else {
                    // 存储不可用时使用默认值
                    quotationServerIndex = 0;
                }
                quotationIndexLoaded = true;
            } catch (Exception e) {
                // 出错时使用默认值
                quotationServerIndex = 0;
                quotationIndexLoaded = true;
            }
            // 统一索引检查
            quotationServerIndex = checkIndex(quotationServerIndex, quotationUrls);
        }
        return quotationServerIndex;
    }

    /**
     * 从本地存储加载 Web 服务器索引
     *
     * @return Web 服务器索引
     */
    private static int loadWebServerIndex() {
        // This follows the same once-only pattern as loadApiServerIndex, using wapUrls and its own
        // key.
        if (!webIndexLoaded) {
            try {
                // 检查存储是否可用
                if (isStorageAvailable()) {
                    webServerIndex = SpUtils.getInt(WEB_SERVER_INDEX_KEY, 0);
                } else {
                    // 存储不可用时使用默认值
                    webServerIndex = 0;
                }
                webIndexLoaded = true;
            } catch (Exception e) {
                // 出错时使用默认值
                webServerIndex = 0;
                webIndexLoaded = true;
            }
            // 统一索引检查
            webServerIndex = checkIndex(webServerIndex, wapUrls);
        }
        return webServerIndex;
    }

    /**
     * 获取当前生效的 WAP 主地址
     * <p>
     * 调用时会按顺序先应用：
     * - useDebugServer：是否走调试域名
     * - webServerIndex：通过多组可切换服务器时，取对应 index 的 URL
     *
     * @return 实际使用的 WAP 基础 URL
     */
    public static String getWapUrl() {
        loadWebServerIndex();
        // The index is re-clamped for the same reason as in getApiUrl: wapUrls can be replaced
        // after the index was loaded.
        webServerIndex = checkIndex(webServerIndex, wapUrls);
        return useDebugServer ? "http://web-debug.example" : wapUrls[webServerIndex];
    }

    /**
     * 获取当前生效的行情 WebSocket 地址
     * <p>
     * 会将 http/https 转换为 ws/wss，并拼上 /webSocket/quotation 后缀。
     * 同样受 useDebugServer 和 quotationServerIndex 影响。
     *
     * @return 可用的行情 WebSocket 连接地址
     */
    public static String getQuotationWebSocketUrl() {
        loadQuotationServerIndex();
        quotationServerIndex = checkIndex(quotationServerIndex, quotationUrls);
        String url = quotationUrls[quotationServerIndex];

        // 简单协议转换：https -> wss, http -> ws
        if (url.contains("https://")) {
            url = url.replaceFirst("https://", "wss://");
        } else if (url.contains("http://")) {
            url = url.replaceFirst("http://", "ws://");
        }

        // The debug host replaces the converted URL, but the '/webSocket/quotation' suffix is
        // appended in both cases.
        String wsUrl = useDebugServer ? "ws://quotes-debug.example" : url;
        wsUrl = wsUrl + "/webSocket/quotation";
        return wsUrl;
    }

    // ==================== URL 路径管理 ====================
    // 注意：切换 Web 服务器后通过 refresh() 更新为当前生效的基础 URL
    public static class UrlPaths {
        // 基础 URL（动态获取）
        public static String baseUrl = getWapUrl();

        // 交易信息页面
        public static String tradeInfoUrl = baseUrl + "/commodity/new-trade-info/?skuId=%s";

        // 优惠券商城
        public static String couponMallUrl = baseUrl + "/coupon-mall/";

        // 专家观点详情页面
        public static String expertViewUrl = baseUrl + "/expert-view/detail/?id=%d&commodityId=%s";

        // 用户协议
        public static String userAgreementUrl = baseUrl + "/protocol/user-agreement.html";

        // 隐私声明
        public static String privacyStatementUrl = baseUrl + "/protocol/privacy-statement.html";

        // 免责声明
        public static String disclaimerUrl = baseUrl + "/protocol/disclaimer.html";

        // 更新地址
        public static String updateAddressUrl = baseUrl + "/update-address/";

        // 任务中心
        public static String taskCenterDeepLink = "investment://zt/app/browser?url=" + baseUrl + "/task-center/";

        // 规则页面
        public static String ruleCallUrl = baseUrl + "/rule/call/";

        // 帮助
        public static String helpUrl = baseUrl + "/help/";

        // 新手指南
        public static String beginnerGuideUrl = baseUrl + "/beginner-guide/";

        // 预购
        public static String preOrderUrl = baseUrl + "/mall/pre-order/";

        // 订单列表
        public static String orderListUrl = baseUrl + "/mall/order-list/";

        // 体验中心
        public static String expCenterUrl = baseUrl + "/exp-center";

        // 投资百科规则
        public static String investEncyRuleUrl = baseUrl + "/beginner-guide/#/invest-ency/rule/3";

        // 预购详情
        public static String preOrderDetailUrl = baseUrl + "/mall/pre-order/#/detail/%s";

        // SKU 信息
        public static String skuInfoUrl = baseUrl + "/sku-info/?sku=%s";

        // 订单协议
        public static String orderAgreementUrl = baseUrl + "/commodity/order-agreement/?userName=%s&skuName=%s&skuId=%s" +
                "&num=%d&tradeType=%d&amount=%s&" +
                "commodityId=%s&prePay=%s";

        // 被邀请
        public static String inviteBeInvitedUrl = baseUrl + "/invite/#/be-invited";

        // 邀请首页
        public static String inviteHomeUrl = baseUrl + "/invite/#/home";

        // 升跌竞猜
        public static String riseAndFallGuessUrl = baseUrl + "/activity/rise-and-fall-guess";

        // 版本升级页面
        public static String versionUpgradeUrl = baseUrl + "/version-upgrade/?version=%s";

        /**
         * 重新获取基础 URL（当切换服务器后调用）
         */
        public static void refresh() {
            // This rebuilds every path from the current web base. The field initialisers run only
            // once, when UrlPaths is first used, so they follow no later index change until this
            // runs. Each expression here must match its initialiser, or a path would differ before
            // and after a refresh. Entries containing %s or %d are templates whose placeholders
            // callers fill in.
            baseUrl = getWapUrl();
            tradeInfoUrl = baseUrl + "/commodity/new-trade-info/?skuId=%s";
            couponMallUrl = baseUrl + "/coupon-mall/";
            expertViewUrl = baseUrl + "/expert-view/detail/?id=%d&commodityId=%s";
            userAgreementUrl = baseUrl + "/protocol/user-agreement.html";
            privacyStatementUrl = baseUrl + "/protocol/privacy-statement.html";
            disclaimerUrl = baseUrl + "/protocol/disclaimer.html";
            updateAddressUrl = baseUrl + "/update-address/";
            // The base URL is embedded unencoded in the deep link's url query parameter.
            taskCenterDeepLink = "investment://zt/app/browser?url=" + baseUrl + "/task-center/";
            ruleCallUrl = baseUrl + "/rule/call/";
            helpUrl = baseUrl + "/help/";
            beginnerGuideUrl = baseUrl + "/beginner-guide/";
            preOrderUrl = baseUrl + "/mall/pre-order/";
            orderListUrl = baseUrl + "/mall/order-list/";
            expCenterUrl = baseUrl + "/exp-center";
            investEncyRuleUrl = baseUrl + "/beginner-guide/#/invest-ency/rule/3";
            preOrderDetailUrl = baseUrl + "/mall/pre-order/#/detail/%s";
            skuInfoUrl = baseUrl + "/sku-info/?sku=%s";
            orderAgreementUrl = baseUrl + "/commodity/order-agreement/?userName=%s&skuName=%s&skuId=%s" +
                    "&num=%d&tradeType=%d&amount=%s&" +
                    "commodityId=%s&prePay=%s";
            inviteBeInvitedUrl = baseUrl + "/invite/#/be-invited";
            inviteHomeUrl = baseUrl + "/invite/#/home";
            riseAndFallGuessUrl = baseUrl + "/activity/rise-and-fall-guess";
            versionUpgradeUrl = baseUrl + "/version-upgrade/?version=%s";
        }
    }

    // UrlConfigTarget 枚举定义
    public enum UrlConfigTarget {
        /**
         * applyUrlConfigForTarget treats a null target as ALL. ALL updates each service whose URL
         * is non-empty in the config.
         */
        ALL,        // 应用到所有URL
        API,        // 只应用API URL
        QUOTATION,  // 只应用行情URL
        WEB         // 只应用Web URL
    }

    // ==================== 索引检查功能 ====================

    // 检查存储是否可用
    private static boolean isStorageAvailable() {
        // Availability is judged only by whether one read throws. A read that returns the default
        // still counts as available.
        try {
            // 尝试读取一个存储值来测试存储是否可用
            SpUtils.getString("test_key", "default");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // 索引检查函数，确保索引在有效范围内
    private static int checkIndex(int index, String[] urls) {
        // A null or empty array, a negative index, or an index past the end all give 0. For
        // example, over two URLs, -1 and 2 both map to 0, while 1 stays 1.
        if (urls == null || urls.length == 0) {
            return 0;
        }
        if (index < 0 || index >= urls.length) {
            return 0;
        }
        return index;
    }

    /**
     * 强制重新加载所有服务器索引
     */
    public static void reloadServerIndexes() {
        // 重置状态
        apiIndexLoaded = false;
        // Clearing all three flags first forces each loader below to read storage again and
        // re-clamp.
        quotationIndexLoaded = false;
        webIndexLoaded = false;

        // 重新加载
        loadApiServerIndex();
        loadQuotationServerIndex();
        loadWebServerIndex();
    }

    /**
     * 清除所有服务器配置，重置为默认值
     */
    public static void clearServerIndexes() {
        // 重置内存中的值
        apiServerIndex = 0;
        quotationServerIndex = 0;
        webServerIndex = 0;

        // 重置初始化标志
        apiIndexLoaded = false;
        // With the flags cleared, the next getter reads storage, which is written to 0 below. If
        // that write fails, the old stored index is read back instead.
        quotationIndexLoaded = false;
        webIndexLoaded = false;

        // 清除存储的值
        try {
            // Storage errors are swallowed here, so the caller sees only the in-memory reset.
            if (isStorageAvailable()) {
                SpUtils.putInt(API_SERVER_INDEX_KEY, 0);
                SpUtils.putInt(QUOTATION_SERVER_INDEX_KEY, 0);
                SpUtils.putInt(WEB_SERVER_INDEX_KEY, 0);
            }
        } catch (Exception e) {
            // 忽略错误
        }
    }

    /**
     * 设置 API 服务器索引（带存储写入）
     *
     * @param index API 服务器索引
     */
    public static void setApiServerIndex(int index) {
        // The index is clamped before storing, so setApiServerIndex(7) with two URLs keeps and
        // persists 0. Setting the flag stops loadApiServerIndex from replacing this value with an
        // older stored one.
        apiServerIndex = checkIndex(index, apiUrls);
        apiIndexLoaded = true;

        // 尝试保存到存储
        try {
            // If the write fails, the selection holds in memory only, and a fresh process loads
            // the previously stored index.
            if (isStorageAvailable()) {
                SpUtils.putInt(API_SERVER_INDEX_KEY, apiServerIndex);
            }
        } catch (Exception e) {
            // 忽略存储错误，不影响功能
        }
    }

    /**
     * 设置行情服务器索引（带存储写入）
     *
     * @param index 行情服务器索引
     */
    public static void setQuotationServerIndex(int index) {
        // This clamps, flags and persists in the same way as setApiServerIndex, using
        // quotationUrls.
        quotationServerIndex = checkIndex(index, quotationUrls);
        quotationIndexLoaded = true;

        // 尝试保存到存储
        try {
            if (isStorageAvailable()) {
                SpUtils.putInt(QUOTATION_SERVER_INDEX_KEY, quotationServerIndex);
            }
        } catch (Exception e) {
            // 忽略存储错误，不影响功能
        }
    }

    /**
     * 设置 Web 服务器索引（带存储写入）
     *
     * @param index Web 服务器索引
     */
    public static void setWebServerIndex(int index) {
        // This clamps, flags and persists in the same way as setApiServerIndex, using wapUrls.
        webServerIndex = checkIndex(index, wapUrls);
        webIndexLoaded = true;

        // 尝试保存到存储
        try {
            if (isStorageAvailable()) {
                SpUtils.putInt(WEB_SERVER_INDEX_KEY, webServerIndex);
            }
        } catch (Exception e) {
            // 忽略存储错误，不影响功能
        }
    }

    /**
     * 根据 UrlConfigInfo 应用 URL 配置
     * <p>
     * 如果 warningPage 有值，显示紧急通知页面，不更新URL
     * 如果 warningPage 没有值，更新URL配置
     * 
     * @param urlConfigInfo URL 配置
     */
    public static void applyUrlConfig(UrlConfigInfo urlConfigInfo) {
        // 默认应用到所有URL
        applyUrlConfigForTarget(urlConfigInfo, UrlConfigTarget.ALL);
    }

    /**
     * 根据 UrlConfigInfo 应用 URL 配置（指定目标类型）
     * <p>
     * 如果 warningPage 有值，显示紧急通知页面，不更新URL
     * 如果 warningPage 没有值，根据目标类型更新相应的URL
     * 
     * @param urlConfigInfo URL 配置
     * @param target 要更新的URL类型
     */
    public static void applyUrlConfigForTarget(UrlConfigInfo urlConfigInfo, UrlConfigTarget target) {
        // A null config changes nothing.
        if (urlConfigInfo == null) {
            return;
        }
        // 如果有 warningPage，只显示紧急通知页面，不更新URL
        if (urlConfigInfo.getWarningPage() != null && !urlConfigInfo.getWarningPage().isEmpty()) {
            // A non-empty warningPage overrides every URL field: the notice screen opens with a
            // null second argument and no service is updated, whatever the target.
            UrgentNoticeActivity.start(urlConfigInfo.getWarningPage(), null);
            return;
        }
        
        // 没有 warningPage 时，根据目标类型更新URL配置
        if (target == null) {
            target = UrlConfigTarget.ALL;
        }
        
        // 更新 API URL
        if ((target == UrlConfigTarget.ALL || target == UrlConfigTarget.API) 
                && urlConfigInfo.getApiUrl() != null && !urlConfigInfo.getApiUrl().isEmpty()) {
            // The single URL is stored twice so both index 0 and 1 stay in range. An index of 1
            // loaded earlier would therefore still resolve to the new URL.
            String[] apiUrlArray = { urlConfigInfo.getApiUrl(), urlConfigInfo.getApiUrl() };
            apiUrls = apiUrlArray;
            apiServerIndex = 0;
            // The array is replaced before this call so the clamp checks the new length. The
            // persisted index becomes 0.
            setApiServerIndex(0);
            // The resolved API base is registered under the api domain and the app's managers are
            // then reinitialised. With useDebugServer true, the debug host is registered instead
            // of the config URL.
            RetrofitUrlManager.getInstance().putDomain(apiDomainKey, getApiUrl());
            App.getInstance().initManagers();
        }
        // 更新 Quotation URL
        if ((target == UrlConfigTarget.ALL || target == UrlConfigTarget.QUOTATION) 
                && urlConfigInfo.getQuotationUrl() != null && !urlConfigInfo.getQuotationUrl().isEmpty()) {
            String[] quotationUrlArray = { urlConfigInfo.getQuotationUrl(), urlConfigInfo.getQuotationUrl() };
            quotationUrls = quotationUrlArray;
            quotationServerIndex = 0;
            setQuotationServerIndex(0);
            com.jess.arms.di.component.AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(App.getInstance());
            // QuotationManager is re-initialised with the converted WebSocket address and the app
            // component's OkHttpClient, and connect is then called on it.
            QuotationManager.getInstance().init(getQuotationWebSocketUrl(), appComponent.okHttpClient());
            QuotationManager.getInstance().connect();
        }
        // 更新 Web/WAP URL
        if ((target == UrlConfigTarget.ALL || target == UrlConfigTarget.WEB) 
                && urlConfigInfo.getWapUrl() != null && !urlConfigInfo.getWapUrl().isEmpty()) {
            String[] wapUrlArray = { urlConfigInfo.getWapUrl(), urlConfigInfo.getWapUrl() };
            wapUrls = wapUrlArray;
            webServerIndex = 0;
            // After the index is set, UrlPaths.refresh rebuilds the page URLs from the new base.
            // Without it, the page URLs would keep the old host.
            setWebServerIndex(0);
            // 刷新 UrlPaths 以使用新的基础 URL
            UrlPaths.refresh();
        }
    }
}
