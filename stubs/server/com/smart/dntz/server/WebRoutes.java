// Part of the server stand-in for the tests and the start: the H5 (wap) pages the app opens in its web views.
package com.smart.dntz.server;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/** Serves each H5 page of NetWorkManager.UrlPaths (and an urgent-notice page) as a small HTML page headed by its name. */
final class WebRoutes {
    /** Path (without query or #fragment) -> page name. */
    private static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("/commodity/new-trade-info/", "交易信息");
        PAGES.put("/coupon-mall/", "优惠券商城");
        PAGES.put("/expert-view/detail/", "专家观点");
        PAGES.put("/protocol/user-agreement.html", "用户协议");
        PAGES.put("/protocol/privacy-statement.html", "隐私政策");
        PAGES.put("/protocol/disclaimer.html", "免责声明");
        PAGES.put("/update-address/", "更新地址");
        PAGES.put("/task-center/", "任务中心");
        PAGES.put("/rule/call/", "规则");
        PAGES.put("/help/", "帮助");
        PAGES.put("/beginner-guide/", "新手指南");
        PAGES.put("/mall/pre-order/", "预购");
        PAGES.put("/mall/order-list/", "订单列表");
        PAGES.put("/exp-center", "体验中心");
        PAGES.put("/sku-info/", "商品信息");
        PAGES.put("/commodity/order-agreement/", "订购协议");
        PAGES.put("/invite/", "邀请好友");
        PAGES.put("/activity/rise-and-fall-guess", "涨跌竞猜");
        PAGES.put("/version-upgrade/", "版本升级");
        // for tests that set State.warningPage to this server
        PAGES.put("/urgent-notice.html", "紧急通知");
    }

    private WebRoutes() {
    }

    static void register(StandInServer server) {
        for (Map.Entry<String, String> page : PAGES.entrySet()) {
            server.route(page.getKey(), request -> html(page.getValue()));
        }
    }

    private static MockResponse html(String name) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name
                        + "</title></head><body><h1>" + name + "</h1></body></html>");
    }
}
