package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.smart.dntz.bean.MessageCenterInfo;

import java.util.List;

/**
 * The message centre's categories with their unread counts.
 */
public interface MessageCenterContract {
    interface MessageCenterView extends IView {
        void showMessageTypes(List<MessageCenterInfo> messageTypes);

        /** Reloads the categories and the message list. */
        void onRefresh();
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
