/*
 * Shows a master's detail page as a single MasterInfoFragment, built for the userId that ARouter
 * passes in, with a fixed title and a back button that closes the screen.
 */
package com.smart.dntz.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.SingleFragmentActivity;
import com.smart.dntz.R;
import com.smart.dntz.ui.fragment.MasterInfoFragment;

/**
 * @desc 大师详情
 */
@Route(path = "/master/home")
public class MasterInfoActivity extends SingleFragmentActivity {
    /**
     * Filled by ARouter.inject from the "userId" extra; it stays null if the route is opened
     * without that extra.
     */
    @Autowired
    public String userId;

    @BindView(R.id.tv_title)
    public TextView mTitleTv;

    public static void launchMasterHome(String userId) {
        // The path must match the @Route value and the key must match the field name, or injection
        // leaves userId null.
        ARouter.getInstance().build("/master/home").withString("userId", userId).navigation();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so userId is already set for anything the base
        // class does while creating the screen.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mTitleTv.setText(getString(R.string.master_info));
    }

    @Override
    public Fragment createFragment() {
        return MasterInfoFragment.newInstance(userId);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        finish();
    }
}
