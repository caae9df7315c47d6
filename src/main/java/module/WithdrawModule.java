/*
 * Hands Dagger the constructor's view unchanged and binds WithdrawContract.Model to the
 * WithdrawModel Dagger builds. A null view fails only when injected, because provideView is not
 * marked nullable.
 */
package module;

import com.smart.dntz.mvp.model.WithdrawModel;

import contract.WithdrawContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of withdrawing.
 */
@Module
public class WithdrawModule {
    private final WithdrawContract.View view;

    public WithdrawModule(WithdrawContract.View view) {
        this.view = view;
    }

    @Provides
    WithdrawContract.View provideView() {
        return view;
    }

    @Provides
    WithdrawContract.Model provideModel(WithdrawModel model) {
        return model;
    }
}
