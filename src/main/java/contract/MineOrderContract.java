package contract;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.smart.dntz.constant.MarketStatusOption;

import java.util.List;

/**
 * The open positions: load, close, take-profit/stop-loss, cancel overnight, each after the market check.
 */
public interface MineOrderContract {
    interface MineOrderView2<T> extends IView {
        /** Delivers the positions (BaseRecyclerFragment). */
        void onPageLoaded(boolean isError, List<T> list);

        /** The screen the closed-market dialog shows on. */
        FragmentActivity getActivity();

        void onOrderUpdated(String text);

        void onProfitLossSet(String text);

        /** The market of the commodity is open: go on with option on obj. */
        void onMarketStatusChecked(MarketStatusOption option, Object obj);

        void onCancelOverNightSuccess(String holdPositionId);
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
