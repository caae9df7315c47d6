/*
 * Returns the constructor's view unchanged and binds DiscountCouponContract.Model to the
 * DiscountCouponModel Dagger builds. The view is keyed as View<DiscountCouponBean>, so only
 * injection sites asking for that exact parameterized type receive it; a raw View request is a
 * separate, unbound key.
 */
package module;

import com.smart.dntz.bean.DiscountCouponBean;
import com.smart.dntz.mvp.model.DiscountCouponModel;

import contract.DiscountCouponContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of the discount (activity) coupons.
 */
@Module
public class DiscountCouponModule {
    private final DiscountCouponContract.View<DiscountCouponBean> view;

    public DiscountCouponModule(DiscountCouponContract.View<DiscountCouponBean> view) {
        this.view = view;
    }

    @Provides
    DiscountCouponContract.View<DiscountCouponBean> provideView() {
        return view;
    }

    @Provides
    DiscountCouponContract.Model provideModel(DiscountCouponModel model) {
        return model;
    }
}
