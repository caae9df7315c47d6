package module;

import com.smart.dntz.mvp.model.MessageDetailModel;

import contract.MessageDetailContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of the messages of the message centre.
 */
@Module
public class MessageDetailModule {
    private final MessageDetailContract.View view;

    public MessageDetailModule(MessageDetailContract.View view) {
        this.view = view;
    }

    @Provides
    MessageDetailContract.View provideView() {
        return view;
    }

    @Provides
    MessageDetailContract.Model provideModel(MessageDetailModel model) {
        return model;
    }
}
