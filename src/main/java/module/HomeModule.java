/*
 * Hands Dagger the view given to the constructor unchanged and binds HomeContract.Model to the
 * HomeModel Dagger builds, so injecting the contract's interfaces yields these two.
 */
package module;

import com.smart.dntz.mvp.model.HomeModel;

import contract.HomeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the home tab's view and model.
 */
@Module
public class HomeModule {
    private final HomeContract.View view;

    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @Provides
    HomeContract.View provideView() {
        return view;
    }

    @Provides
    HomeContract.Model provideModel(HomeModel model) {
        return model;
    }
}
