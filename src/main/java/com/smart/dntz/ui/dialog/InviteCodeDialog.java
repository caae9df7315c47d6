/*
 * Asks for an invite code and sends it to bindInviteCode. A reply with code 200 closes the dialog;
 * any other reply that reaches onNext shows its message and leaves the dialog open for another
 * try. show() stores true under "invite_code_show_once" before showing, so the flag is set even if
 * the user closes the dialog without binding.
 */
package com.smart.dntz.ui.dialog;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.api.ApiService;

import cn.smart.base.net.bean.ResultBean;
import cn.smart.base.utils.SpUtils;
import cn.smart.base.utils.ToastUtil;

import com.jess.arms.base.BaseDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.smart.dntz.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Asks a new user once for an inviter's code and binds it (/user/info/bindUserInvite).
 */
public class InviteCodeDialog extends BaseDialog {
    public static void show(FragmentActivity activity) {
        SpUtils.putBoolean("invite_code_show_once", true);
        new InviteCodeDialog().show(activity.getSupportFragmentManager(), "InviteCodeDialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invite_code;
    }

    @Override
    public void initView() {
        EditText codeEt = requireView().findViewById(R.id.et_invite_code);
        requireView().findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        requireView().findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String code = codeEt.getText().toString().trim();
            // trim turns an all-space entry into an empty string. Such an entry is rejected
            // locally with the hint toast, and no request is made.
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast(getString(R.string.main_invite_hint));
                return;
            }
            // The app component is fetched on each tap, from the dialog's context at that moment.
            AppComponent app = ArmsUtils.obtainAppComponentFromContext(requireContext());
            app.repositoryManager().obtainRetrofitService(ApiService.class).bindInviteCode(code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<ResultBean<Object>>(app.rxErrorHandler()) {
                        @Override
                        public void onNext(@NonNull ResultBean<Object> result) {
                            if (result.getCode() == 200) {
                                // dismissAllowingStateLoss tolerates a reply that arrives after
                                // the host saved its state.
                                dismissAllowingStateLoss();
                            } else {
                                // The server's message is shown as is, and the typed code stays in
                                // the field.
                                ToastUtil.showToast(result.getMsg());
                            }
                        }
                    });
        });
    }

    @Override
    public void initData() {
    }
}
