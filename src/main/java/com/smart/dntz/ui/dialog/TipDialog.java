package com.smart.dntz.ui.dialog;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.BaseDialog;
import com.smart.dntz.R;

/**
 * A title, a text and one button: the base of the main screen's notice dialogs.
 */
public abstract class TipDialog extends BaseDialog {
    /** The title and the text. */
    abstract CharSequence[] texts();

    /** The button's action before the dialog closes. */
    void onConfirm() {
    }

    /** Shows the dialog unless one of its class is shown; added at once, so a next call finds it. */
    void showOnce(FragmentManager fragmentManager) {
        String tag = getClass().getSimpleName();
        if (fragmentManager.findFragmentByTag(tag) == null) {
            showNow(fragmentManager, tag);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tip;
    }

    @Override
    public void initView() {
        CharSequence[] texts = texts();
        ((TextView) requireView().findViewById(R.id.tv_title)).setText(texts[0]);
        ((TextView) requireView().findViewById(R.id.tv_content)).setText(texts[1]);
        requireView().findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            onConfirm();
            dismiss();
        });
    }

    @Override
    public void initData() {
    }
}
