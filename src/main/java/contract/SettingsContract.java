/*
 * The view is told once logging out has finished; the model exposes only the ApiService.
 */
package contract;

import app.api.ApiService;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The settings: logging out.
 */
public interface SettingsContract {
    interface View extends IView {
        void onLoggedOut();
    }

    interface Model extends IModel {
        ApiService getApi();
    }
}
