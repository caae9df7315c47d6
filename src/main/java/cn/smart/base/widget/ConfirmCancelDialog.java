/*
 * Builds a two-button confirm dialog as a DialogFragment whose texts travel in its arguments
 * Bundle, so they survive the fragment being recreated. newInstance packs the four strings, and
 * onCreateView reads them back, fills the four TextViews through setText, which hides any empty
 * one, and wires the two buttons. The listener field is not kept in the arguments, so after
 * recreation it is null until set again, and then taps only dismiss.
 */
package cn.smart.base.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.smart.dntz.R;

/**
 * A dialog with a title, an optional content, a confirm button and an optional cancel button. A
 * button closes the dialog and then tells the listener, which may be set before or after show.
 */
public class ConfirmCancelDialog extends DialogFragment {
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_CONFIRM = "confirm";
    private static final String KEY_CANCEL = "cancel";

    private ConfirmListener listener;

    /** A null or empty content or cancel text hides that view. */
    public static ConfirmCancelDialog newInstance(String title, String content, String confirm, String cancel) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_CONTENT, content);
        args.putString(KEY_CONFIRM, confirm);
        args.putString(KEY_CANCEL, cancel);
        ConfirmCancelDialog dialog = new ConfirmCancelDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_cancel, container, false);
        // requireArguments throws if the fragment was made without arguments, so create it through
        // newInstance.
        Bundle args = requireArguments();
        setText(view, R.id.tv_title, args.getString(KEY_TITLE));
        setText(view, R.id.tv_content, args.getString(KEY_CONTENT));
        // The confirm text also goes through setText, so an empty confirm label hides the confirm
        // button as well.
        setText(view, R.id.tv_confirm, args.getString(KEY_CONFIRM));
        setText(view, R.id.tv_cancel, args.getString(KEY_CANCEL));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Dismisses first, allowing state loss so that a tap after onSaveInstanceState does
            // not throw; the listener then runs with the dialog already closing.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        return view;
    }

    private static void setText(View root, int id, String text) {
        TextView textView = root.findViewById(id);
        textView.setText(text);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the view, and GONE also
        // frees its space in the layout.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Told which button closed the dialog. */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
