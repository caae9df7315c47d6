/*
 * Returns the constructor's view unchanged and binds NameCertificationContract.Model to the
 * NameCertificationModel Dagger builds. A null view given to the constructor fails only when
 * Dagger injects it, since provideView is not marked nullable.
 */
package module;

import com.smart.dntz.mvp.model.NameCertificationModel;

import contract.NameCertificationContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of real-name verification with a bank card.
 */
@Module
public class NameCertificationModule {
    private final NameCertificationContract.View view;

    public NameCertificationModule(NameCertificationContract.View view) {
        this.view = view;
    }

    @Provides
    NameCertificationContract.View provideView() {
        return view;
    }

    @Provides
    NameCertificationContract.Model provideModel(NameCertificationModel model) {
        return model;
    }
}
