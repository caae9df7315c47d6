/*
 * Hands Dagger the constructor's view unchanged and binds MineContract.Model to the MineModel
 * Dagger builds, so injecting the contract's two interfaces yields exactly these.
 */
package module;

import com.smart.dntz.mvp.model.MineModel;

import contract.MineContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of the Mine tab.
 */
@Module
public class MineModule {
    private final MineContract.View view;

    public MineModule(MineContract.View view) {
        this.view = view;
    }

    @Provides
    MineContract.View provideView() {
        return view;
    }

    @Provides
    MineContract.Model provideModel(MineModel model) {
        return model;
    }
}
