package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.smart.dntz.bean.DailyProfitResult;

import java.util.List;

/**
 * The contract of the daily profit ranking.
 */
public interface DailyProfitContract {
    interface View<T> extends IView {
        /** Delivers the page asked for (BaseRecyclerFragment). */
        void onPageLoaded(boolean isError, List<T> list);

        /** The whole ranking, for the host's podium. */
        void onDailyProfitLoaded(DailyProfitResult result);
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
