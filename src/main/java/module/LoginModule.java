/*
 * Hands Dagger the constructor's view unchanged and binds LoginContract.Model to AccountModel, the
 * model class the register and password-reset modules also bind for their own contracts.
 */
package module;

import com.smart.dntz.mvp.model.AccountModel;

import contract.LoginContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the login page's view and model.
 */
@Module
public class LoginModule {
    private final LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @Provides
    LoginContract.View provideView() {
        return view;
    }

    @Provides
    LoginContract.Model provideModel(AccountModel model) {
        return model;
    }
}
