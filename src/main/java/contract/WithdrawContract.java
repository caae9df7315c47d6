package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.smart.dntz.bean.WithdrawChannelBean;
import com.smart.dntz.bean.WithdrawFeeBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Withdrawing: usable balance, channels, fee, SMS code and the withdrawal itself.
 */
public interface WithdrawContract {
    interface View extends IView {
        void showUsableBalance(BigDecimal usableBalance);

        void showChannels(List<WithdrawChannelBean> channels);

        void showFee(WithdrawFeeBean fee);

        /** Lets the send-code button be used again (the code was not sent). */
        void resetSendCode();

        void onWithdrawSuccess(String message);
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
