/*
 * Returns the constructor's view unchanged and binds CouponListContract.Model to the
 * CouponListModel Dagger builds. The view is bound as View<CouponBean>, and Dagger treats the raw
 * View as a different key, so injection sites must ask for the parameterized type.
 */
package module;

import com.smart.dntz.bean.CouponBean;
import com.smart.dntz.mvp.model.CouponListModel;

import contract.CouponListContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of the user's coupons.
 */
@Module
public class CouponListModule {
    private final CouponListContract.View<CouponBean> view;

    public CouponListModule(CouponListContract.View<CouponBean> view) {
        this.view = view;
    }

    @Provides
    CouponListContract.View<CouponBean> provideView() {
        return view;
    }

    @Provides
    CouponListContract.Model provideModel(CouponListModel model) {
        return model;
    }
}
