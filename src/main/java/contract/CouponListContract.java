package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The user's coupons, available or expired, a page at a time; receiving one.
 */
public interface CouponListContract {
    interface View<T> extends IView {
        /** Delivers the page asked for (BaseRecyclerFragment). */
        void onPageLoaded(boolean isError, List<T> list);

        void onCouponReceived();
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
