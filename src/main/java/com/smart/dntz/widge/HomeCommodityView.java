/*
 * Binds a home-page commodity card, showing the contract name and the latest display price of a
 * CommodityPriceBean; the layout is inflated once in the constructor.
 */
package com.smart.dntz.widge;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.smart.quotation.bean.CommodityPriceBean;

import com.smart.dntz.R;

/**
 * A commodity card of the home page: name and latest price.
 */
public class HomeCommodityView extends LinearLayout {
    private final TextView nameTv;
    private final TextView priceTv;

    public HomeCommodityView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_home_commodity, this, true);
        nameTv = findViewById(R.id.tv_name);
        priceTv = findViewById(R.id.tv_price);
    }

    /**
     * Both texts are overwritten on each call, so the card can be rebound to another commodity.
     */
    public void setData(CommodityPriceBean bean, int position) {
        nameTv.setText(bean.getContractName());
        priceTv.setText(bean.getLatestPriceDisplay());
    }
}
