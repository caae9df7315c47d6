package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The pending (hung) orders, a page at a time; cancelling one.
 */
public interface MinePendingOrderContract {
    interface MinePendingOrderView2<T> extends IView {
        /** Delivers the page asked for (BaseRecyclerFragment). */
        void onPageLoaded(boolean isError, List<T> list);

        void onPendingOrderCancelled(String hungId);
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
