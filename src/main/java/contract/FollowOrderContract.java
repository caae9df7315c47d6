package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The contract of copy-trading orders, a page at a time, sorted and searched.
 */
public interface FollowOrderContract {
    interface FollowOrderView<T> extends IView {
        /** Delivers the page asked for (BaseRecyclerFragment). */
        void onPageLoaded(boolean isError, List<T> list);
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
