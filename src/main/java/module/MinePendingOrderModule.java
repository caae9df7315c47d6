/*
 * Returns the constructor's view unchanged and binds MinePendingOrderContract.Model to TradeModel,
 * the model class the open-position, pending-order-history and trade-history modules also bind.
 * The view is keyed as MinePendingOrderView2<PendingOrderBean>; a request for the raw or a
 * differently parameterized type does not match it.
 */
package module;

import com.smart.dntz.bean.PendingOrderBean;
import com.smart.dntz.mvp.model.TradeModel;

import contract.MinePendingOrderContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of the pending orders.
 */
@Module
public class MinePendingOrderModule {
    private final MinePendingOrderContract.MinePendingOrderView2<PendingOrderBean> view;

    public MinePendingOrderModule(MinePendingOrderContract.MinePendingOrderView2<PendingOrderBean> view) {
        this.view = view;
    }

    @Provides
    MinePendingOrderContract.MinePendingOrderView2<PendingOrderBean> provideView() {
        return view;
    }

    @Provides
    MinePendingOrderContract.Model provideModel(TradeModel model) {
        return model;
    }
}
