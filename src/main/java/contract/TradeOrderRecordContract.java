package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The closed trades: the recent ones page by page, then the archive.
 */
public interface TradeOrderRecordContract {
    interface TradeOrderRecordView<T> extends IView {
        /** Delivers the page asked for (BaseRecyclerFragment). */
        void onPageLoaded(boolean isError, List<T> list);

        /** The recent records are all loaded: page on in the archive (hasMore: some recent ones were shown). */
        void switchToLoadMore(boolean hasMore);

        /** The close time (epoch seconds) of the last recent record; older rows are the archive. */
        void setStartTime(String lastTime);
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
