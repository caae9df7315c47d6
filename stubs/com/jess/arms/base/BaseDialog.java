package com.jess.arms.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Stand-in for the MVPArms fork's base DialogFragment: a title-less dialog on a transparent window
 * that inflates {@link #getLayoutId()}, binds its ButterKnife views, then calls {@link #initView()}
 * and {@link #initData()}. The window takes the layout root's size.
 */
public abstract class BaseDialog extends DialogFragment {
    private Unbinder mUnbinder;
    private ViewGroup.LayoutParams mRootSize;

    /** The layout id of the dialog's content. */
    public abstract int getLayoutId();

    /** First hook after the views are bound. */
    public abstract void initView();

    /** Second hook after the views are bound. */
    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // a dialog's content has no parent: one stands in so that the root's size is read
        View view = inflater.inflate(getLayoutId(), new FrameLayout(inflater.getContext()), false);
        mRootSize = view.getLayoutParams();
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(mRootSize.width, mRootSize.height);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }
}
