/*
 * Shows a paged coupon list filtered by an isAvailable flag, and sends page loads, use clicks and
 * receive clicks to the injected presenter. newInstance stores the flag in the fragment arguments.
 * onCreate reads it back, and it then reaches both the load request and the adapter. The base
 * recycler fragment calls requestPage with a page number and createAdapter with its backing list.
 * The adapter's click callbacks come back here as onUse and onReceive, and onCouponReceived
 * reloads the list and shows a toast.
 */
package com.smart.dntz.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.smart.base.utils.ToastUtil;

import com.jess.arms.base.BaseRecyclerFragment;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.bean.CouponBean;
import com.smart.dntz.di.component.DaggerCouponListComponent;
import com.smart.dntz.mvp.presenter.CouponListPresenter;
import com.smart.dntz.ui.adapter.CouponListAdapter;

import module.CouponListModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import contract.CouponListContract;

public class CouponListFragment extends BaseRecyclerFragment<CouponBean, CouponListPresenter>
        implements CouponListContract.View<CouponBean>
        , CouponListAdapter.OnCouponClickListener {
    @Inject
    public CouponListPresenter presenter;

    /**
     * Bundle key used by newInstance to write the flag and by onCreate to read it.
     */
    private static final String KEY_IS_AVAILABLE = "key_is_available";

    /**
     * 是否是可用的优惠券
     */
    private boolean isAvailable;

    /**
     * 实例化对象
     */
    public static CouponListFragment newInstance(boolean isAvailable) {
        Bundle args = new Bundle();
        // Keeping the flag in the arguments Bundle, not only in a field, lets onCreate recover it
        // when the framework recreates the fragment.
        args.putBoolean(KEY_IS_AVAILABLE, isAvailable);
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void requestPage(int pageNo) {
        // All values are sent as strings; if getPageSize returns 20, loading page 2 sends pageSize
        // "20" and pageNo "2".
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("pageSize", String.valueOf(getPageSize()));
        requestParams.put("pageNo", String.valueOf(pageNo));
        // The same flag chosen at creation picks which coupons the presenter loads, so one
        // instance always loads one kind.
        presenter.loadCoupons(isAvailable, requestParams);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module bound to this view and fills the presenter
        // field; requestPage and the click callbacks rely on presenter having been injected here.
        DaggerCouponListComponent.builder()
                .appComponent(appComponent)
                .module(new CouponListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onUse(Integer couponId) {
        // Reached through the OnCouponClickListener registered on the adapter in createAdapter.
        presenter.useCoupon(couponId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so the flag is set before anything the base class starts from
        // onCreate. getArguments is assumed non-null, which holds when the fragment comes from
        // newInstance.
        isAvailable = getArguments().getBoolean(KEY_IS_AVAILABLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs reload(true) on every resume, not only the first.
        reload(true);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<CouponBean> list) {
        // The adapter gets the same flag that drives loading, so rows and data always match one
        // coupon kind.
        CouponListAdapter adapter = new CouponListAdapter(getContext(), list, isAvailable);
        // Registering this fragment routes row clicks to onUse and onReceive.
        adapter.setOnCouponClickListener(this);
        return adapter;
    }

    @Override
    public void onReceive(Integer couponId) {
        // Only forwards the id; nothing local changes until the view callback onCouponReceived
        // runs.
        presenter.receiveCoupon(couponId);
    }

    @Override
    public void onCouponReceived() {
        // Makes the same reload(true) call as onResume, before the toast is shown.
        reload(true);
        ToastUtil.showToast("领取成功");
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
