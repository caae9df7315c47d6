/*
 * Hands Dagger the constructor's view unchanged and binds RegisterContract.Model to AccountModel,
 * the model class the login and password-reset modules also bind for their own contracts.
 */
package module;

import com.smart.dntz.mvp.model.AccountModel;

import contract.RegisterContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the register page's view and model.
 */
@Module
public class RegisterModule {
    private final RegisterContract.View view;

    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    @Provides
    RegisterContract.View provideView() {
        return view;
    }

    @Provides
    RegisterContract.Model provideModel(AccountModel model) {
        return model;
    }
}
