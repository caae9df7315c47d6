/*
 * Returns the constructor's view unchanged and binds FlowRecordContract.Model to the
 * FlowRecordModel Dagger builds. The view type here is FlowRecordView<FlowRecordBean>, a
 * differently named nested interface with a type argument, and injection sites must request
 * exactly that type.
 */
package module;

import com.smart.dntz.bean.FlowRecordBean;
import com.smart.dntz.mvp.model.FlowRecordModel;

import contract.FlowRecordContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of the recharge and withdraw records.
 */
@Module
public class FlowRecordModule {
    private final FlowRecordContract.FlowRecordView<FlowRecordBean> view;

    public FlowRecordModule(FlowRecordContract.FlowRecordView<FlowRecordBean> view) {
        this.view = view;
    }

    @Provides
    FlowRecordContract.FlowRecordView<FlowRecordBean> provideView() {
        return view;
    }

    @Provides
    FlowRecordContract.Model provideModel(FlowRecordModel model) {
        return model;
    }
}
