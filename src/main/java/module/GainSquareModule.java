package module;

import com.smart.dntz.bean.GainSquareBean;
import com.smart.dntz.mvp.model.FindModel;

import contract.GainSquareContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of the gain square: masters' profitable closed orders, a page at a time.
 */
@Module
public class GainSquareModule {
    private final GainSquareContract.View<GainSquareBean> view;

    public GainSquareModule(GainSquareContract.View<GainSquareBean> view) {
        this.view = view;
    }

    @Provides
    GainSquareContract.View<GainSquareBean> provideView() {
        return view;
    }

    @Provides
    GainSquareContract.Model provideModel(FindModel model) {
        return model;
    }
}
