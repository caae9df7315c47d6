/*
 * Hands Dagger the constructor's view unchanged and binds SettingsContract.Model to the
 * SettingsModel Dagger builds. A null view fails only when injected, since provideView is not
 * marked nullable.
 */
package module;

import com.smart.dntz.mvp.model.SettingsModel;

import contract.SettingsContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of the settings.
 */
@Module
public class SettingsModule {
    private final SettingsContract.View view;

    public SettingsModule(SettingsContract.View view) {
        this.view = view;
    }

    @Provides
    SettingsContract.View provideView() {
        return view;
    }

    @Provides
    SettingsContract.Model provideModel(SettingsModel model) {
        return model;
    }
}
