package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The login page: SMS-code, password and one-tap login; the presenter hands the outcome to the view.
 */
public interface LoginContract {
    interface View extends IView {
        void onVerificationCodeSent(String msg);

        /** Sending the code failed: the count-down stops so the user may send again. */
        void resetVerificationCodeTimer();

        void finishOneLogin();

        void navigateToHome();

        /** The token is kept (UserManager.login); the page closes. */
        void onLoginSuccess();

        /** An invite code was given for a number that already has an account. */
        void showAccountExistDialog();
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
