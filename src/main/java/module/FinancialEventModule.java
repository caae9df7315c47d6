/*
 * Returns the constructor's view unchanged and binds FinancialEventContract.Model to FindModel,
 * the same model class the daily-profit and master-info modules bind. A null view given here fails
 * only when Dagger injects it, since provideView is not marked nullable.
 */
package module;

import com.smart.dntz.mvp.model.FindModel;

import contract.FinancialEventContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of the financial calendar.
 */
@Module
public class FinancialEventModule {
    private final FinancialEventContract.View view;

    public FinancialEventModule(FinancialEventContract.View view) {
        this.view = view;
    }

    @Provides
    FinancialEventContract.View provideView() {
        return view;
    }

    @Provides
    FinancialEventContract.Model provideModel(FindModel model) {
        return model;
    }
}
