/*
 * Returns the constructor's view unchanged and binds ModifyLoginPasswordContract.Model to
 * AccountModel, the model class the login and register modules also bind. The bound view type is
 * the nested ModifyLoginPasswordView, so injection sites must request it by that name.
 */
package module;

import com.smart.dntz.mvp.model.AccountModel;

import contract.ModifyLoginPasswordContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the password reset page's view and model.
 */
@Module
public class ModifyLoginPasswordModule {
    private final ModifyLoginPasswordContract.ModifyLoginPasswordView view;

    public ModifyLoginPasswordModule(ModifyLoginPasswordContract.ModifyLoginPasswordView view) {
        this.view = view;
    }

    @Provides
    ModifyLoginPasswordContract.ModifyLoginPasswordView provideView() {
        return view;
    }

    @Provides
    ModifyLoginPasswordContract.Model provideModel(AccountModel model) {
        return model;
    }
}
