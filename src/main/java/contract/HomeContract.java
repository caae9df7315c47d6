/*
 * Defines both sides of the home tab's MVP pair. The view gets one callback per section, each
 * taking a ready list, and the model only exposes the shared ApiService the presenter fetches
 * through.
 */
package contract;

import app.api.ApiService;

import cn.smart.quotation.bean.CommodityPriceBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.smart.dntz.bean.BannerBean;
import com.smart.dntz.bean.DailyProfitResult;
import com.smart.dntz.bean.ExpertAnalysisBean;
import com.smart.dntz.bean.FollowOrderBean;
import com.smart.dntz.bean.GainSquareBean;
import com.smart.dntz.bean.HomeMallBean;
import com.smart.dntz.bean.HomeMenuBean;
import com.smart.dntz.bean.MasterBean;
import com.smart.dntz.bean.MessageBean;
import com.smart.dntz.bean.NewsBean;
import com.smart.dntz.bean.ProfitNoticeBean;

import java.util.List;

/**
 * The home tab: the presenter loads every section and hands each list to the view.
 */
public interface HomeContract {
    /**
     * Each show method takes only its own section's list, and the contract fixes no order in which
     * sections arrive, so each section should draw on its own.
     */
    interface View extends IView {
        void showBanners(List<BannerBean> banners);

        void showMessages(List<MessageBean> notices);

        void showHomeMenus(List<HomeMenuBean> menus);

        void showCommodityPrices(List<CommodityPriceBean> commodities);

        void showProfitNotices(List<ProfitNoticeBean> notices);

        void showMasters(List<MasterBean> masters);

        void showGainSquares(List<GainSquareBean> gainSquares);

        void showFollowOrders(List<FollowOrderBean> followOrders);

        void showNews(List<NewsBean> news);

        void showExpertAnalyses(List<ExpertAnalysisBean> expertAnalyses);

        void showMallItems(List<HomeMallBean> items);

        /**
         * Takes the nested DailyProfitBean entries rather than the whole DailyProfitResult that
         * DailyProfitContract's view receives.
         */
        void showDailyProfits(List<DailyProfitResult.DailyProfitBean> profits);

        /**
         * Separate from the section callbacks: it carries a flag, not a list.
         */
        void setTopVisible(boolean visible);

        /** All requests of one load have answered (or failed). */
        void onDataLoaded();
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
