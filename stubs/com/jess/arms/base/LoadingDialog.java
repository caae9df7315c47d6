package com.jess.arms.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.smart.dntz.R;

/**
 * The MVPArms fork's loading dialog: a spinner with a message, shared by BaseActivity and
 * BaseRecyclerFragment.
 */
final class LoadingDialog extends Dialog {
    private final TextView mMessageView;

    LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.arms_dialog_loading);
        mMessageView = findViewById(R.id.arms_loading_message);
    }

    /** Shows {@code dialog} (made for {@code activity} when null) unless the activity is gone; returns the dialog to keep. */
    static LoadingDialog show(LoadingDialog dialog, Activity activity, int msgRes, boolean cancelable) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return dialog;
        }
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
        }
        dialog.mMessageView.setText(msgRes);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    static void hide(LoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
