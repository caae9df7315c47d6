/*
 * Checks the server's newest version against this build's version code and can offer an upgrade
 * dialog that opens the upgrade page in the in-app web activity. A caller sets a callback and then
 * calls check(). The VersionBean handed to onUpdateAvailable is what showUpdateDialog needs,
 * together with an activity context. The callback field is the only state the two steps share.
 */
package com.smart.dntz.manager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.api.ApiService;

import cn.smart.base.net.bean.ResultBean;
import cn.smart.base.widget.ConfirmCancelDialog;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.smart.dntz.App;
import com.smart.dntz.BuildConfig;
import com.smart.dntz.R;
import com.smart.dntz.bean.VersionBean;
import com.smart.dntz.net.NetWorkManager;
import com.smart.dntz.ui.activity.AgentWebActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Asks the server for the latest version (app/general/versionUpdate) and offers the upgrade page
 * when it is newer than this build.
 */
public class VersionChecker {
    /**
     * Read when the answer arrives, not when check() is called, so a callback set after check()
     * but before the answer still receives the result.
     */
    private VersionCallback callback;

    public interface VersionCallback {
        void onUpdateAvailable(VersionBean versionBean);

        void onNoUpdate();
    }

    public void setCallback(VersionCallback callback) {
        this.callback = callback;
    }

    /** Answers on the main thread through the callback; a failed call answers nothing. */
    public void check() {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(App.getInstance());
        // The request runs on the IO scheduler and its answer is delivered on the main thread, so
        // callback methods may touch views directly.
        appComponent.repositoryManager().obtainRetrofitService(ApiService.class).checkVersionUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<VersionBean>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull ResultBean<VersionBean> result) {
                        // With no callback the answer is dropped, and neither branch runs.
                        if (callback == null) {
                            return;
                        }
                        VersionBean version = result.getData();
                        // Only a strictly higher version code counts as an update: with this build
                        // at 12, an answer of 13 calls onUpdateAvailable, while 12, 11 or null
                        // data call onNoUpdate.
                        if (version != null && version.getVersionCode() > BuildConfig.VERSION_CODE) {
                            callback.onUpdateAvailable(version);
                        } else {
                            callback.onNoUpdate();
                        }
                    }
                });
    }

    /** Asks whether to upgrade (on an activity) and opens the upgrade page of that version. */
    public void showUpdateDialog(Context context, VersionBean versionBean) {
        // Showing the dialog needs a FragmentActivity's fragment manager, so any other context,
        // such as the application context, shows nothing.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        ConfirmCancelDialog dialog = ConfirmCancelDialog.newInstance(
                context.getString(R.string.mine_new_version, versionBean.getVersionName()), null,
                context.getString(R.string.mine_update_now), context.getString(R.string.cancel));
        dialog.setConfirmListener(new ConfirmCancelDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // String.format fills the upgrade URL template with the version name.
                AgentWebActivity.start(String.format(NetWorkManager.UrlPaths.versionUpgradeUrl, versionBean.getVersionName()), null);
            }

            @Override
            public void onCancel() {
            }
        });
        // "VersionUpdate" is the tag of the dialog in the activity's fragment manager.
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "VersionUpdate");
    }
}
