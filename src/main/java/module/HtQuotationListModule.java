/*
 * Returns the constructor's view unchanged and binds HtQuotationListContract.Model to
 * QuotationModel, the model class the hot-market module also binds. A null view passed in fails
 * only at injection, because provideView is not marked nullable.
 */
package module;

import com.smart.dntz.mvp.model.QuotationModel;

import contract.HtQuotationListContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a market channel's quote list's view and model.
 */
@Module
public class HtQuotationListModule {
    private final HtQuotationListContract.View view;

    public HtQuotationListModule(HtQuotationListContract.View view) {
        this.view = view;
    }

    @Provides
    HtQuotationListContract.View provideView() {
        return view;
    }

    @Provides
    HtQuotationListContract.Model provideModel(QuotationModel model) {
        return model;
    }
}
