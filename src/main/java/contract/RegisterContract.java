package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Registration with phone number, SMS code, password and an optional invite code.
 */
public interface RegisterContract {
    interface View extends IView {
        /** Sending the code failed: the count-down stops. */
        void resetSendCodeView();

        /** The new account's token is kept (UserManager.login). */
        void onRegisterSuccess();
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
