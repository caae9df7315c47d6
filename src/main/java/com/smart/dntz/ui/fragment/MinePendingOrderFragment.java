/*
 * Lists the user's pending orders with cancel and modify actions on each row. Cancelling asks for
 * confirmation and then calls presenter.cancelPendingOrder, while onPendingOrderCancelled drops
 * the matching row locally. Modifying opens a dialog with this fragment as its listener, and a
 * finished modification, like a bus event about pending order changes, reloads the list.
 */
package com.smart.dntz.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.smart.base.widget.ConfirmCancelDialog;

import com.jess.arms.base.BaseRecyclerFragment;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.MainActivity;
import com.smart.dntz.R;
import com.smart.dntz.bean.PendingOrderBean;
import com.smart.dntz.di.component.DaggerMinePendingOrderComponent;
import com.smart.dntz.mvp.presenter.MinePendingOrderPresenter;
import com.smart.dntz.ui.adapter.MinePendingOrderAdapter;
import com.smart.dntz.ui.dialog.HangOrderModifyDialog;
import com.smart.dntz.widge.MinePendingOrderView;

import contract.MinePendingOrderContract;
import event.HangOrderChangeEvent;
import module.MinePendingOrderModule;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 挂单
 */

public class MinePendingOrderFragment extends BaseRecyclerFragment<PendingOrderBean, MinePendingOrderPresenter>
        implements MinePendingOrderContract.MinePendingOrderView2<PendingOrderBean>,
        MinePendingOrderView.OnPendingOrderActionListener,
        HangOrderModifyDialog.OnHangOrderModifyListener {

    @Inject
    public MinePendingOrderPresenter presenter;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMinePendingOrderComponent
                .builder()
                .appComponent(appComponent)
                .minePendingOrderModule(new MinePendingOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The cast that follows needs mAdapter to be the MinePendingOrderAdapter built in
        // createAdapter, which the base setup must have installed by this point.
        mRecyclerView.setBackgroundResource(R.color.white);
        ((MinePendingOrderAdapter) mAdapter).setListener(this);
        showEmptyButton(getString(R.string.goto_create_order));
        setEmptyTopPadding(200);
    }

    @Override
    public void onHangOrderModified() {
        reload(true);
    }

    @Override
    public void onEmptyButtonClick() {
        MainActivity.openTab("tab_quotation");
    }

    @Override
    public void requestPage(int page) {
        // Unlike the held positions list, this list is paged by size and page number.
        presenter.requestPendingOrders(getPageSize(), page);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<PendingOrderBean> list) {
        return new MinePendingOrderAdapter(getContext(), list);
    }

    @Override
    public void showLoading() {
        showLoadingDialog(R.string.waiting, true);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void onPendingOrderCancelled(String hungId) {
        // Only the first row whose id equals hungId is removed, and with no match the list stays
        // as it is. Every row needs a non-null hung id for equals to be called.
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getHungId().equals(hungId)) {
                    mData.remove(i);
                    // Notified with the same index that was just removed, before anything else can
                    // shift positions.
                    mAdapter.notifyItemRemoved(i);
                    return;
                }
            }
        }
    }

    // 取消挂单操作
    @Override
    public void onCancelOrder(final PendingOrderBean bean) {
        // bean is final so the listener below can read its id when the user confirms.
        final ConfirmCancelDialog dialog = ConfirmCancelDialog.newInstance(getString(R.string.sure_to_cancel_order), null, getString(R.string.confirm), getString(R.string.cancel));
        dialog.show(getChildFragmentManager(), "ConfirmCancelDialog");
        dialog.setConfirmListener(new ConfirmCancelDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The id is read at confirm time, and only this path sends the cancellation.
                String orderId = bean.getHungId();
                presenter.cancelPendingOrder(orderId);
            }

            // Choosing cancel in the dialog does nothing, so the order stays untouched.
            @Override
            public void onCancel() {

            }
        });
    }

    // 修改
    @Override
    public void onModifyOrder(PendingOrderBean bean) {
        // Results come back through onHangOrderModified, which reloads the whole list.
        HangOrderModifyDialog.show(getChildFragmentManager(), bean, this);
    }

    // 订单变化刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangOrderChangeEvent(HangOrderChangeEvent event) {
        // Runs on the main thread, so reloading the list from here is allowed.
        reload(true);
    }
}
