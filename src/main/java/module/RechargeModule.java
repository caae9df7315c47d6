/*
 * Hands Dagger the constructor's view unchanged and binds RechargeContract.Model to the
 * RechargeModel Dagger builds. A null view fails only when injected, because provideView is not
 * marked nullable.
 */
package module;

import com.smart.dntz.mvp.model.RechargeModel;

import contract.RechargeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of recharging.
 */
@Module
public class RechargeModule {
    private final RechargeContract.View view;

    public RechargeModule(RechargeContract.View view) {
        this.view = view;
    }

    @Provides
    RechargeContract.View provideView() {
        return view;
    }

    @Provides
    RechargeContract.Model provideModel(RechargeModel model) {
        return model;
    }
}
