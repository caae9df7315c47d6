package module;

import com.smart.dntz.bean.FollowOrderBean;
import com.smart.dntz.mvp.model.FindModel;

import contract.FollowOrderContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of copy-trading orders, a page at a time, sorted and searched.
 */
@Module
public class FollowOrderModule {
    private final FollowOrderContract.FollowOrderView<FollowOrderBean> view;

    public FollowOrderModule(FollowOrderContract.FollowOrderView<FollowOrderBean> view) {
        this.view = view;
    }

    @Provides
    FollowOrderContract.FollowOrderView<FollowOrderBean> provideView() {
        return view;
    }

    @Provides
    FollowOrderContract.Model provideModel(FindModel model) {
        return model;
    }
}
