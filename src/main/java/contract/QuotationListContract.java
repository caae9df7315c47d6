package contract;

import app.api.ApiService;

import cn.smart.quotation.bean.CommodityPriceBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.smart.dntz.bean.GuessCommodityBean;

import java.util.List;

/**
 * The contracts' quotation list (quotation tab, hot-market list) and the contracts with a rise/fall guess.
 */
public interface QuotationListContract {
    interface View extends IView {
        void showCommodities(List<CommodityPriceBean> commodities);

        void showGuessCommodities(List<GuessCommodityBean> commodities);

        /** A callback of the first commit whose readable name is unknown; nothing calls it. */
        default void V1(String message) {
        }
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
