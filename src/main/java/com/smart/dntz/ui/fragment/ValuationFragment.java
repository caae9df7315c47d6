/*
 * Values a weight of the chosen metal at its latest price. A tap on a metal tab selects the
 * contract, shows that contract's price from PriceManager, reads the weight field and shows the
 * product rounded to two decimals. `contractCode` starts as SILVER and is the only state shared
 * between the click handler and the price lookup.
 */
package com.smart.dntz.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.smart.base.utils.ToastUtil;
import cn.smart.quotation.bean.IPriceBean;

import com.smart.dntz.R;
import com.smart.dntz.manager.PriceManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The valuation tab (trade off): the latest price of silver (per gram) or platinum and what a weight of it is worth.
 */
public class ValuationFragment extends Fragment {
    private static final String SILVER = "100200018";
    private static final String PLATINUM = "100200020";

    public TextView latestPriceTv;
    public TextView silverTv;
    public TextView platinumTv;
    public EditText weightEt;
    public TextView priceTv;

    private Unbinder unbinder;
    /**
     * The contract whose price is shown. It persists across resumes, so onResume refreshes the
     * same metal.
     */
    private String contractCode = SILVER;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_valuation, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The views are null until binding has run, so the price is shown only once they exist.
        if (latestPriceTv != null) {
            showLatestPrice();
        }
    }

    /** Selects silver or platinum and values the weight entered. */
    public void onViewClicked(View view) {
        // Any view other than the platinum tab counts as silver.
        contractCode = view.getId() == R.id.platinum_tv ? PLATINUM : SILVER;
        silverTv.setSelected(SILVER.equals(contractCode));
        platinumTv.setSelected(PLATINUM.equals(contractCode));
        BigDecimal price = showLatestPrice();
        BigDecimal weight;
        // An empty or non-numeric weight throws here. The result is then cleared and a toast is
        // shown, although the latest price was already refreshed above.
        try {
            weight = new BigDecimal(weightEt.getText().toString().trim());
        } catch (NumberFormatException e) {
            priceTv.setText("");
            ToastUtil.showToast(getString(R.string.valuation_weight_empty));
            return;
        }
        if (price != null) {
            // The price is already per gram for silver. For example, 5800 per kilogram becomes
            // 5.8, and a weight of 10 gives 58.00, rounded half-up to two places.
            priceTv.setText(price.multiply(weight).setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
    }

    private BigDecimal showLatestPrice() {
        IPriceBean bean = PriceManager.getInstance().getPrice(contractCode);
        // Gives null when there is no quote for the contract or the quote has no latest price, and
        // the label then shows "--".
        BigDecimal price = bean == null ? null : bean.getLatestPrice();
        if (price != null && SILVER.equals(contractCode)) {
            // silver is quoted per kilogram; valued per gram, as the home tab's recovery card shows it
            price = price.divide(BigDecimal.valueOf(1000));
        }
        latestPriceTv.setText(price == null ? "--" : price.toPlainString());
        return price;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }
}
