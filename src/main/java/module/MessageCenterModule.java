/*
 * Returns the constructor's view unchanged and binds MessageCenterContract.Model to the
 * MessageCenterModel Dagger builds. The bound view type is the nested MessageCenterView, so
 * injection sites must request MessageCenterContract.MessageCenterView by that name.
 */
package module;

import com.smart.dntz.mvp.model.MessageCenterModel;

import contract.MessageCenterContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of the message centre's categories.
 */
@Module
public class MessageCenterModule {
    private final MessageCenterContract.MessageCenterView view;

    public MessageCenterModule(MessageCenterContract.MessageCenterView view) {
        this.view = view;
    }

    @Provides
    MessageCenterContract.MessageCenterView provideView() {
        return view;
    }

    @Provides
    MessageCenterContract.Model provideModel(MessageCenterModel model) {
        return model;
    }
}
