/*
 * Returns the constructor's view unchanged and binds TradeOrderRecordContract.Model to TradeModel,
 * the model class the open-position and pending-order modules also bind. The view is keyed as
 * TradeOrderRecordView<TradeRecordBean>, so injection sites must request exactly that
 * parameterized nested type, not the raw one.
 */
package module;

import com.smart.dntz.bean.TradeRecordBean;
import com.smart.dntz.mvp.model.TradeModel;

import contract.TradeOrderRecordContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of the trade history.
 */
@Module
public class TradeOrderRecordModule {
    private final TradeOrderRecordContract.TradeOrderRecordView<TradeRecordBean> view;

    public TradeOrderRecordModule(TradeOrderRecordContract.TradeOrderRecordView<TradeRecordBean> view) {
        this.view = view;
    }

    @Provides
    TradeOrderRecordContract.TradeOrderRecordView<TradeRecordBean> provideView() {
        return view;
    }

    @Provides
    TradeOrderRecordContract.Model provideModel(TradeModel model) {
        return model;
    }
}
