package module;

import com.smart.dntz.bean.MasterBean;
import com.smart.dntz.mvp.model.FindModel;

import contract.WeeklyProfitContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of the weekly ranking of the masters, a page at a time.
 */
@Module
public class WeeklyProfitModule {
    private final WeeklyProfitContract.View<MasterBean> view;

    public WeeklyProfitModule(WeeklyProfitContract.View<MasterBean> view) {
        this.view = view;
    }

    @Provides
    WeeklyProfitContract.View<MasterBean> provideView() {
        return view;
    }

    @Provides
    WeeklyProfitContract.Model provideModel(FindModel model) {
        return model;
    }
}
