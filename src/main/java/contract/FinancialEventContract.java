package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.smart.dntz.bean.FinancialDataBean;
import com.smart.dntz.bean.FinancialEventBean;

import java.util.List;

/**
 * The contract of the financial calendar: one day's data releases or events.
 */
public interface FinancialEventContract {
    interface View extends IView {
        void showFinancialData(List<FinancialDataBean> list);

        void showFinancialEvents(List<FinancialEventBean> list);
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
