/*
 * Shows a title and an explanation for a permission in a full-width window pinned to the top of
 * the screen. A static field holds the visible instance. show() first closes any previous one, and
 * close() dismisses it and clears the field, so these methods keep at most one on screen.
 */
package com.smart.dntz.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.smart.dntz.R;

/**
 * Tells why a permission is asked for, at the top of the screen, while the system asks for it;
 * one at a time, closed with close() once the answer is in.
 */
public class InformPermissionDialog extends DialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_CONTENT = "content";

    /**
     * Holds a fragment in a static field. close() must run once the permission answer is in, so
     * the reference is cleared.
     */
    private static InformPermissionDialog current;

    public static void show(FragmentManager fragmentManager, String title, String content) {
        close();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, content);
        current = new InformPermissionDialog();
        current.setArguments(args);
        current.show(fragmentManager, "InformPermissionDialog");
    }

    public static void close() {
        if (current != null) {
            // dismissAllowingStateLoss lets close() run even after the host has saved its state.
            current.dismissAllowingStateLoss();
            current = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title and content come from the arguments, so they survive the fragment being
        // recreated.
        View view = inflater.inflate(R.layout.dialog_inform_permission, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(requireArguments().getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.tv_content)).setText(requireArguments().getString(ARG_CONTENT));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Window settings are applied in onStart, once the dialog and its window exist. Either can
        // be null, and then the default placement stays.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.TOP);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
