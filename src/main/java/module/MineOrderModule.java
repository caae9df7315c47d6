/*
 * Returns the constructor's view unchanged and binds MineOrderContract.Model to TradeModel, the
 * model class shared with the pending-order and trade-history modules. The view is keyed as
 * MineOrderView2<HoldPositionBean>, so injection sites must request exactly that parameterized
 * type.
 */
package module;

import com.smart.dntz.bean.HoldPositionBean;
import com.smart.dntz.mvp.model.TradeModel;

import contract.MineOrderContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of the open positions.
 */
@Module
public class MineOrderModule {
    private final MineOrderContract.MineOrderView2<HoldPositionBean> view;

    public MineOrderModule(MineOrderContract.MineOrderView2<HoldPositionBean> view) {
        this.view = view;
    }

    @Provides
    MineOrderContract.MineOrderView2<HoldPositionBean> provideView() {
        return view;
    }

    @Provides
    MineOrderContract.Model provideModel(TradeModel model) {
        return model;
    }
}
