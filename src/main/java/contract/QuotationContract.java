/*
 * Pairs a view that receives the market page's channel tabs with a model that exposes only the
 * ApiService the presenter loads them through.
 */
package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.smart.dntz.bean.MarketChannelBean;

import java.util.List;

/**
 * The market page: its channel tabs.
 */
public interface QuotationContract {
    interface View extends IView {
        void showChannels(List<MarketChannelBean> channels);
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
