package module;

import com.smart.dntz.mvp.model.QuotationModel;

import contract.QuotationContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the market page's view and model.
 */
@Module
public class QuotationModule {
    private final QuotationContract.View view;

    /** QuotationComponent serves two screens; Dagger creates the module a screen does not set, empty. */
    public QuotationModule() {
        this(null);
    }

    public QuotationModule(QuotationContract.View view) {
        this.view = view;
    }

    @Provides
    QuotationContract.View provideView() {
        return view;
    }

    @Provides
    QuotationContract.Model provideModel(QuotationModel model) {
        return model;
    }
}
