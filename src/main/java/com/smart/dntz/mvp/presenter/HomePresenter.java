/*
 * Loads the home tab's sections as separate parallel requests and tells the view once, after every
 * request of a load has ended. loadHomeData reads the show-trade flag and always requests the
 * commodity prices. When trade is shown it also requests the other sections. Each request goes
 * through load, which increments the shared pending counter. doFinally then calls onAnswered,
 * which decrements the counter and calls the view's onDataLoaded when it reaches zero.
 */
package com.smart.dntz.mvp.presenter;

import androidx.annotation.NonNull;

import app.api.ApiService;

import cn.smart.base.net.bean.ResultBean;

import com.jess.arms.mvp.BasePresenter;
import com.smart.dntz.manager.ConfigManager;

import contract.HomeContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the home sections: with trade shown all of them, otherwise only the commodity prices.
 */
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /** The adverType of the home banners. */
    private static final String HOME_BANNER = "1";
    /**
     * Sent as the "type" of the news request, which is the only section that carries one.
     */
    private static final String HOT_NEWS_TYPE = "gc";

    /**
     * Injected by Dagger after construction, so load must not run before injection has finished.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /** Requests of the current loads not yet answered. */
    private int pending;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    public void loadHomeData() {
        ApiService api = mModel.getApi();
        boolean showTrade = ConfigManager.getInstance().isShowTrade();
        // The top area's visibility follows the flag before any answer arrives.
        mRootView.setTopVisible(showTrade);
        load(api.getCommodityQuotationList(), mRootView::showCommodityPrices);
        // Without trade only one request is counted, so onDataLoaded follows the price answer
        // alone. With trade, twelve requests are counted, and it waits for all of them.
        if (!showTrade) {
            return;
        }
        load(api.getBanners(HOME_BANNER), mRootView::showBanners);
        load(api.getNotices(), mRootView::showMessages);
        load(api.getHomeMenus(), mRootView::showHomeMenus);
        load(api.getProfitNotices(), mRootView::showProfitNotices);
        // For paged sections only the page's list reaches the view. Each paged request gets its
        // own first-page map.
        load(api.getMasters(firstPage()), page -> mRootView.showMasters(page.getList()));
        load(api.getGainSquare(firstPage()), page -> mRootView.showGainSquares(page.getList()));
        load(api.getFollowOrders(firstPage()), page -> mRootView.showFollowOrders(page.getList()));
        // A fresh map is needed because the type is added to it, and it must not leak into the
        // other requests.
        Map<String, String> newsPage = firstPage();
        newsPage.put("type", HOT_NEWS_TYPE);
        load(api.getBigNews(newsPage), page -> mRootView.showNews(page.getList()));
        load(api.getExpertViews(firstPage()), page -> mRootView.showExpertAnalyses(page.getList()));
        load(api.getHomeMalls(), mRootView::showMallItems);
        load(api.getTopDailyProfitList(), result -> mRootView.showDailyProfits(result.getList()));
    }

    /**
     * Page 1 with 20 rows. A new map is returned on each call, so callers may change it safely.
     */
    private static Map<String, String> firstPage() {
        Map<String, String> page = new HashMap<>();
        page.put("pageNo", "1");
        page.put("pageSize", "20");
        return page;
    }

    /** Sends one request; its data goes to show while the view is there, null data shows nothing. */
    private <T> void load(Observable<ResultBean<T>> request, Consumer<T> show) {
        // The counter rises before subscribing. If a second load starts while one is running, it
        // adds to the same count, so onDataLoaded waits for both loads.
        pending++;
        // doFinally sits after observeOn, so onAnswered runs on the main thread for success and
        // failure alike. Every counted request is therefore counted off.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onAnswered)
                .subscribe(new ErrorHandleSubscriber<ResultBean<T>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ResultBean<T> result) {
                        // A null-data answer shows nothing but is still counted as answered.
                        if (mRootView != null && result.getData() != null) {
                            try {
                                show.accept(result.getData());
                            } catch (Exception e) {
                                // An exception thrown by the view's show method is reported
                                // through the error handler, just like a failed request.
                                onError(e);
                            }
                        }
                    }
                });
    }

    private void onAnswered() {
        // onDataLoaded fires only at zero and only while the view is there. An answer that arrives
        // after the view is gone still lowers the count.
        if (--pending == 0 && mRootView != null) {
            mRootView.onDataLoaded();
        }
    }
}
