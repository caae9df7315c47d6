/*
 * Binds a SKU row in the expandable quotation list: the SKU name, deposit and weight, and a price
 * that belongs to the commodity only when that commodity's contract matches the given code.
 */
package com.smart.dntz.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smart.quotation.bean.CommodityPriceBean;

import com.smart.dntz.R;
import com.smart.dntz.bean.SkuBean;

/**
 * A SKU row under its commodity in the expandable quotation list: name, deposit and weight, and
 * the commodity's latest price.
 */
public class QuotationExpandSkuView extends LinearLayout {
    private final TextView nameTv;
    private final TextView infoTv;
    private final TextView priceTv;

    public QuotationExpandSkuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_quotation_expand_sku, this, true);
        nameTv = findViewById(R.id.tv_sku_name);
        infoTv = findViewById(R.id.tv_sku_info);
        priceTv = findViewById(R.id.tv_sku_price);
    }

    public void setSkuData(SkuBean sku, String contractCode, CommodityPriceBean commodity) {
        nameTv.setText(sku.getName());
        // stripTrailingZeros followed by toPlainString trims zero decimals without exponent
        // notation, so 100.00 becomes "100" and 2.50 becomes "2.5".
        infoTv.setText(getContext().getString(R.string.sku_info, sku.getPrePay().stripTrailingZeros().toPlainString(),
                sku.getWeight().stripTrailingZeros().toPlainString()));
        // The price shows only when the commodity matches the given contract code, which must be
        // non-null. A null commodity or another contract's prices give "--".
        priceTv.setText(commodity != null && contractCode.equals(commodity.getContractCode()) ? commodity.getLatestPriceDisplay() : "--");
    }
}
