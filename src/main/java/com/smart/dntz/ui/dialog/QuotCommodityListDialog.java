/*
 * Shows a side panel of contracts with their prices, fetched once the dialog is created. show
 * stores the current contract code, the window gravity and the listener on a new instance.
 * initView builds the list and its click handling. initData loads the quotations on an io thread,
 * fills the adapter on the main thread and marks the row whose code equals the current one.
 * onStart sizes and places the window. Picking a row closes the panel, and the listener hears only
 * a code that differs from the current one.
 */
package com.smart.dntz.ui.dialog;

import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;

import cn.smart.base.net.bean.ResultBean;
import cn.smart.quotation.bean.CommodityPriceBean;

import com.jess.arms.base.BaseDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.smart.dntz.R;
import com.smart.dntz.ui.adapter.QuotCommodityListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * A side panel listing every contract with its price, the current one highlighted; picking another
 * tells the listener.
 */
public class QuotCommodityListDialog extends BaseDialog {
    /** Hears the contract picked. */
    public interface CommoditySelectListener {
        void onContractChanged(String contractCode);
    }

    private String contractCode;
    /**
     * Used as the window's gravity in onStart, so callers choose where the panel opens.
     */
    private int gravity;
    private CommoditySelectListener listener;
    private QuotCommodityListAdapter adapter;

    public static void show(FragmentManager fragmentManager, String contractCode, int gravity, CommoditySelectListener listener) {
        QuotCommodityListDialog dialog = new QuotCommodityListDialog();
        dialog.contractCode = contractCode;
        dialog.gravity = gravity;
        dialog.listener = listener;
        dialog.show(fragmentManager, QuotCommodityListDialog.class.getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_quot_commodity_list;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = requireView().findViewById(R.id.rv_commodity);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new QuotCommodityListAdapter(requireContext());
        adapter.setOnItemClickListener((v, position) -> {
            String picked = adapter.getItem(position).getContractCode();
            // Picking the contract already shown, or having no listener, just closes the panel.
            if (listener != null && !picked.equals(contractCode)) {
                listener.onContractChanged(picked);
            }
            dismiss();
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(requireContext());
        appComponent.repositoryManager().obtainRetrofitService(ApiService.class).getCommodityQuotationList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<List<CommodityPriceBean>>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull ResultBean<List<CommodityPriceBean>> result) {
                        // A reply landing after onDestroyView finds adapter null and is dropped,
                        // as is a reply without data.
                        if (adapter == null || result.getData() == null) {
                            return;
                        }
                        adapter.setItems(result.getData());
                        // Every row is compared, so if two share the current code the last one
                        // stays selected; with no match the adapter's selection is left as it was.
                        for (int i = 0; i < result.getData().size(); i++) {
                            if (result.getData().get(i).getContractCode().equals(contractCode)) {
                                adapter.setSelectedPosition(i);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(gravity);
            // Integer math multiplies first, so a 1080-pixel-wide screen gives a 720-pixel panel
            // over the full height.
            window.setLayout(getResources().getDisplayMetrics().widthPixels * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the pending request's reply cannot touch a list whose views are gone.
        adapter = null;
    }
}
