package module;

import com.smart.dntz.bean.NewsBean;
import com.smart.dntz.mvp.model.FindModel;

import contract.NewsContract;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the view and model of a news tab's articles, a page at a time.
 */
@Module
public class NewsModule {
    private final NewsContract.View<NewsBean> view;

    public NewsModule(NewsContract.View<NewsBean> view) {
        this.view = view;
    }

    @Provides
    NewsContract.View<NewsBean> provideView() {
        return view;
    }

    @Provides
    NewsContract.Model provideModel(FindModel model) {
        return model;
    }
}
