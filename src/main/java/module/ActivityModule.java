/*
 * The view passed to the constructor is returned as-is by every provideView call; the model is
 * whatever MainModel Dagger builds and injects.
 */
package module;

import com.smart.dntz.mvp.model.MainModel;

import contract.MainContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the main screen's view and model.
 */
@Module
public class ActivityModule {
    private final MainContract.View view;

    public ActivityModule(MainContract.View view) {
        this.view = view;
    }

    @Provides
    MainContract.View provideView() {
        return view;
    }

    @Provides
    MainContract.Model provideModel(MainModel model) {
        return model;
    }
}
