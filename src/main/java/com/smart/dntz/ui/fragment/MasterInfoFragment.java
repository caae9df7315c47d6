/*
 * Displays a profile header and a list of follow-order rows for the user id passed in through
 * newInstance. newInstance stores the id in the fragment arguments, initData reads it back, and
 * each requestPage call hands it to the injected presenter. The presenter answers through the view
 * contract: showMasterInfo fills the header, and the list rows go to the adapter built in
 * createAdapter. Dagger fills the presenter field in setupFragmentComponent, using a module that
 * wraps this fragment as the view.
 */
package com.smart.dntz.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseRecyclerFragment;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.R;
import com.smart.dntz.bean.FollowOrderBean;
import com.smart.dntz.bean.MasterBean;
import com.smart.dntz.di.component.DaggerMasterInfoComponent;
import com.smart.dntz.mvp.presenter.MasterInfoPresenter;
import com.smart.dntz.ui.adapter.FollowOrderAdapter;

import contract.MasterInfoContract;

import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

import module.MasterInfoModule;

/**
 * Shows one user's profile header above a list of FollowOrderBean rows. The list adapter is built
 * in createAdapter, and loading is triggered through requestPage.
 */
public class MasterInfoFragment extends BaseRecyclerFragment<FollowOrderBean, MasterInfoPresenter> implements MasterInfoContract.View<FollowOrderBean> {

    /**
     * Argument key that newInstance writes and initData reads; both must use this same string or
     * initData gets null.
     */
    private static final String USER_ID_KEY = "user_id";

    @BindView(R.id.csl_top)
    public ConstraintLayout mTopCsl;
    @BindView(R.id.iv_avatar)
    public ImageView mAvatarIv;
    @BindView(R.id.tv_nick_name)
    public TextView mNickNameTv;
    @BindView(R.id.tv_level)
    public TextView mLevelTv;
    @BindView(R.id.tv_week_gain_rate)
    public TextView mWeekGainRateTv;
    @BindView(R.id.tv_week_win_rate)
    public TextView mWeekWinRateTv;
    @BindView(R.id.tv_win_streak)
    public TextView mWinStreakTv;

    private String userId;

    @Inject
    public MasterInfoPresenter presenter;

    /**
     * The id goes into the arguments Bundle rather than a field, because Android restores a
     * fragment's arguments when it recreates the fragment.
     */
    public static MasterInfoFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_KEY, userId);
        MasterInfoFragment fragment = new MasterInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_master_info, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // userId must be set here before requestPage runs, because every request sends it.
        userId = getArguments().getString(USER_ID_KEY);
    }

    /**
     * Passes the item list supplied by the base class straight to the adapter through setOrders.
     */
    @Override
    public RecyclerView.Adapter createAdapter(List<FollowOrderBean> items) {
        FollowOrderAdapter adapter = new FollowOrderAdapter();
        adapter.setOrders(items);
        return adapter;
    }

    /**
     * The page number is not forwarded; every call asks the presenter for the data of userId
     * alone.
     */
    @Override
    public void requestPage(int page) {
        presenter.requestData(userId);
    }

    /**
     * Builds the component from the app-wide component and a module holding this fragment as the
     * view, then injects it, which sets the presenter field.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMasterInfoComponent.builder()
                .appComponent(appComponent)
                .masterInfoModule(new MasterInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showMasterInfo(MasterBean masterBean) {
        // In this file, the header container is made visible only here, once profile data has
        // arrived.
        mTopCsl.setVisibility(View.VISIBLE);
        // Glide shows the default avatar while the photo loads and again if the load fails, and
        // crops the result to a circle.
        Glide.with(getContext()).load(masterBean.getProfilePhoto())
                .placeholder(R.mipmap.icon_avatar_default)
                .error(R.mipmap.icon_avatar_default)
                .circleCrop()
                .into(mAvatarIv);
        mNickNameTv.setText(masterBean.getNickname());
        mLevelTv.setText("LV" + masterBean.getLevel());
        // setScale(0, RoundingMode.UP) drops the decimals and rounds away from zero, so 12.1
        // becomes 13 and -12.1 becomes -13. toPlainString keeps the value out of exponent notation
        // before it is put into the percent string.
        mWeekGainRateTv.setText(getString(R.string.value_percent, masterBean.getWeekGainRate().setScale(0, RoundingMode.UP).toPlainString()));
        mWeekWinRateTv.setText(getString(R.string.value_percent, masterBean.getWeekWinRate().setScale(0, RoundingMode.UP).toPlainString()));
        mWinStreakTv.setText(String.valueOf(masterBean.getWinStreak()));
    }
}
