package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The contract of the finance indicators (the information page's data tab).
 */
public interface FinDataContract {
    interface View<T> extends IView {
        /** Delivers the page asked for (BaseRecyclerFragment). */
        void onPageLoaded(boolean isError, List<T> list);
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
