/*
 * Binds one quotation row from an AbPriceBean: the name, the display price, and the change rate
 * with a sign and the rise or fall colour. The static showChange formats any signed BigDecimal,
 * and the price-info block reuses it. The price text copies the colour that showChange has just
 * set on the rate, so both always share one colour.
 */
package com.smart.dntz.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.smart.quotation.bean.AbPriceBean;
import cn.smart.quotation.bean.CommodityPriceBean;

import com.smart.dntz.R;

import java.math.BigDecimal;

/**
 * One quotation row: the contract's name, latest price and change rate (red rising, green falling).
 */
public class CommodityQuotationView extends LinearLayout {
    private final TextView nameTv;
    private final TextView priceTv;
    private final TextView rateTv;

    public CommodityQuotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_commodity_quotation, this, true);
        nameTv = findViewById(R.id.tv_quotation_name);
        priceTv = findViewById(R.id.tv_quotation_price);
        rateTv = findViewById(R.id.tv_quotation_rate);
    }

    public void setData(AbPriceBean bean) {
        String name = bean.getContractName();
        // When the contract name is null and the bean is a CommodityPriceBean, that bean's own
        // name is used instead.
        if (name == null && bean instanceof CommodityPriceBean) {
            name = ((CommodityPriceBean) bean).getName();
        }
        nameTv.setText(name);
        priceTv.setText(bean.getLatestPriceDisplay());
        showChange(rateTv, bean.getChangeRate(), "%");
        // This must run after showChange, because it reads the colour showChange just set on the
        // rate.
        priceTv.setTextColor(rateTv.getCurrentTextColor());
    }

    /** Writes a signed change ("+1.25%") in the rise or fall colour. */
    static void showChange(TextView view, BigDecimal change, String unit) {
        // Only a positive value gets a "+", since toPlainString already writes the "-". For
        // example, 1.25 with "%" gives "+1.25%", -0.5 gives "-0.5%", and zero gives "0" plus the
        // unit.
        view.setText((change.signum() > 0 ? "+" : "") + change.toPlainString() + unit);
        // Only a negative value takes the fall colour; zero shows in the rise colour.
        view.setTextColor(ContextCompat.getColor(view.getContext(), change.signum() < 0 ? R.color.color_1DB07A : R.color.color_EB5455));
    }
}
