package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Forgotten password: an SMS code to the account's number, then a new password.
 */
public interface ModifyLoginPasswordContract {
    interface ModifyLoginPasswordView extends IView {
        /** Sending the code failed: the count-down stops. */
        void resetSendCodeView();

        /** The code was sent; msg is the server's. */
        void onResult(String msg);

        void onResetPasswordSuccess();
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
