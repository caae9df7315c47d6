/*
 * Pairs a view that receives one channel's quote rows as HtContractPriceBean items with a model
 * that exposes only the ApiService used to fetch them.
 */
package contract;

import app.api.ApiService;

import cn.smart.quotation.bean.HtContractPriceBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * One market channel's quote list.
 */
public interface HtQuotationListContract {
    interface View extends IView {
        void showQuotations(List<HtContractPriceBean> quotations);
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
