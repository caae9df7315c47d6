package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.smart.dntz.bean.PayChannelBean;
import com.smart.dntz.bean.RechargeResultBean;

import java.util.List;

/**
 * Recharging: the channels, placing the order, and checking that the billing page paid it.
 */
public interface RechargeContract {
    interface View extends IView {
        void showPayChannels(List<PayChannelBean> channels);

        /** The order is placed; the billing page at its payUrl pays it. */
        void onRechargeCreated(RechargeResultBean result);

        void onRechargePaid();
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
