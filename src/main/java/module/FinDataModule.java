package module;

import com.smart.dntz.bean.FinDataBean;
import com.smart.dntz.mvp.model.FindModel;

import contract.FinDataContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of the finance indicators (the information page's data tab).
 */
@Module
public class FinDataModule {
    private final FinDataContract.View<FinDataBean> view;

    public FinDataModule(FinDataContract.View<FinDataBean> view) {
        this.view = view;
    }

    @Provides
    FinDataContract.View<FinDataBean> provideView() {
        return view;
    }

    @Provides
    FinDataContract.Model provideModel(FindModel model) {
        return model;
    }
}
