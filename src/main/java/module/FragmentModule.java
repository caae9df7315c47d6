package module;

import com.smart.dntz.mvp.model.QuotationModel;

import contract.QuotationListContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the quotation tab's view and model.
 */
@Module
public class FragmentModule {
    private final QuotationListContract.View view;

    /** QuotationComponent serves two screens; Dagger creates the module a screen does not set, empty. */
    public FragmentModule() {
        this(null);
    }

    public FragmentModule(QuotationListContract.View view) {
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
