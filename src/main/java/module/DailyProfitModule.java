/*
 * Returns the constructor's view unchanged and binds DailyProfitContract.Model to the FindModel
 * class, which several other modules here also use for their own contracts. The view is keyed with
 * its DailyProfitResult.DailyProfitBean type argument, so requests for the raw View type do not
 * match it.
 */
package module;

import com.smart.dntz.bean.DailyProfitResult;
import com.smart.dntz.mvp.model.FindModel;

import contract.DailyProfitContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of the daily profit ranking.
 */
@Module
public class DailyProfitModule {
    private final DailyProfitContract.View<DailyProfitResult.DailyProfitBean> view;

    public DailyProfitModule(DailyProfitContract.View<DailyProfitResult.DailyProfitBean> view) {
        this.view = view;
    }

    @Provides
    DailyProfitContract.View<DailyProfitResult.DailyProfitBean> provideView() {
        return view;
    }

    @Provides
    DailyProfitContract.Model provideModel(FindModel model) {
        return model;
    }
}
