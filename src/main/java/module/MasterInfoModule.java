/*
 * Returns the constructor's view unchanged and binds MasterInfoContract.Model to FindModel, shared
 * with several other modules here. The view is keyed as View<FollowOrderBean>, so injection sites
 * must ask for that parameterized type, not the raw View.
 */
package module;

import com.smart.dntz.bean.FollowOrderBean;
import com.smart.dntz.mvp.model.FindModel;

import contract.MasterInfoContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of a master's profile and follow orders.
 */
@Module
public class MasterInfoModule {
    private final MasterInfoContract.View<FollowOrderBean> view;

    public MasterInfoModule(MasterInfoContract.View<FollowOrderBean> view) {
        this.view = view;
    }

    @Provides
    MasterInfoContract.View<FollowOrderBean> provideView() {
        return view;
    }

    @Provides
    MasterInfoContract.Model provideModel(FindModel model) {
        return model;
    }
}
