package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.smart.dntz.bean.BannerBean;
import com.smart.dntz.bean.InviteStateBean;

/**
 * The Mine tab: the presenter refreshes the user's data (experience and coupons through UserManager)
 * and hands the badges to the view.
 */
public interface MineContract {
    interface View extends IView {
        /** The logged-in user's id (the mobile), "" when logged out; the menu follows it. */
        void onUserIdChange(String userId);

        void showRedPoint(boolean show);

        void updateTaskCenterState(boolean dynamic);

        void showBanner(BannerBean bannerBean);

        void onErrorCode(int code);

        /** Logged out: clears the labels and texts of the user's data. */
        void resetState();

        void setRefreshing(boolean refreshing);

        void showError(String message);

        void showInviteState(InviteStateBean bean);

        void updateMessageCenter(boolean show);
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
