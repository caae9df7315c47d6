/*
 * Returns the constructor's view unchanged and binds QuotationListContract.Model to
 * QuotationModel. FragmentModule binds the same two keys, so one component cannot include both
 * modules without a duplicate-binding error.
 */
package module;

import com.smart.dntz.mvp.model.QuotationModel;

import contract.QuotationListContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the hot-market list's view and model.
 */
@Module
public class QuoSubscribeModule {
    private final QuotationListContract.View view;

    public QuoSubscribeModule(QuotationListContract.View view) {
        this.view = view;
    }

    @Provides
    QuotationListContract.View provideView() {
        return view;
    }

    @Provides
    QuotationListContract.Model provideModel(QuotationModel model) {
        return model;
    }
}
