package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.smart.dntz.bean.MessageDetailInfo;

import java.util.List;

/**
 * The pages of the messages (all, or of one category), and marking one read.
 */
public interface MessageDetailContract {
    interface View extends IView {
        /** Delivers the page asked for (BaseRecyclerFragment). */
        void onPageLoaded(boolean isError, List<MessageDetailInfo> list);

        void onMessageRead(MessageDetailInfo message);
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
