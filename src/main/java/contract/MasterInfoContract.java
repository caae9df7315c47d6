package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.smart.dntz.bean.MasterBean;

import java.util.List;

/**
 * The contract of a master's profile and follow orders.
 */
public interface MasterInfoContract {
    interface View<T> extends IView {
        /** Delivers the page asked for (BaseRecyclerFragment). */
        void onPageLoaded(boolean isError, List<T> list);

        void showMasterInfo(MasterBean masterBean);
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
