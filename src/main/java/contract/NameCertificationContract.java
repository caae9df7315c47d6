package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.smart.dntz.bean.BankBean;
import com.smart.dntz.bean.BankCardVerifyBean;
import com.smart.dntz.bean.RealNameInfo;

import java.util.List;

/**
 * Real-name verification with a bank card: show the binding, verify, recognize a card, unbind.
 */
public interface NameCertificationContract {
    interface View extends IView {
        /** The binding was reset (unbound). */
        void onFinishSuccess();

        /** Lets the send-code button be used again (the code was not sent). */
        void resetSendCode();

        void onQueryFailed(String error);

        void onBankCardRecognized(BankCardVerifyBean bankBean, String bankCardNum);

        void showRealNameInfo(RealNameInfo realNameInfo);

        void showBankList(List<BankBean> bankBeanList);

        void onRealNameSuccess();

        void showTips(String tips);

        /** The user has no binding yet. */
        void onEmpty();
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
