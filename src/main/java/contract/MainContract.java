package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.smart.dntz.bean.BannerBean;
import com.smart.dntz.bean.HomeAlertBean;
import com.smart.dntz.bean.InviteStateBean;
import com.smart.dntz.bean.PopupBean;

import java.util.List;

/**
 * The main screen: start-up popups, adverts, invite state, home alerts and the Mine badge.
 */
public interface MainContract {
    interface View extends IView {
        void showPopup(PopupBean popup);

        void showBanners(List<BannerBean> banners);

        void showInviteState(InviteStateBean bean);

        void showHomeAlert(HomeAlertBean bean);

        void showUnreadBadge();
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
