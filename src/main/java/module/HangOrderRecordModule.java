/*
 * Returns the constructor's view unchanged and binds HangOrderRecordContract.Model to TradeModel,
 * the model class that the open-position, pending-order and trade-history modules also bind. The
 * view is keyed as View<PendingOrderBean>, so injection sites must request that parameterized
 * type.
 */
package module;

import com.smart.dntz.bean.PendingOrderBean;
import com.smart.dntz.mvp.model.TradeModel;

import contract.HangOrderRecordContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of the pending-order history.
 */
@Module
public class HangOrderRecordModule {
    private final HangOrderRecordContract.View<PendingOrderBean> view;

    public HangOrderRecordModule(HangOrderRecordContract.View<PendingOrderBean> view) {
        this.view = view;
    }

    @Provides
    HangOrderRecordContract.View<PendingOrderBean> provideView() {
        return view;
    }

    @Provides
    HangOrderRecordContract.Model provideModel(TradeModel model) {
        return model;
    }
}
