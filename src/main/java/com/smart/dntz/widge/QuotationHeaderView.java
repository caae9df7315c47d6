/*
 * Fills the head of the quotation details page: setSkuInfo writes the SKU name, deposit and
 * weight, and setPriceData writes the latest price. setPriceData filters by the code given to
 * setContractCode, so that code should be set before prices start arriving.
 */
package com.smart.dntz.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smart.quotation.bean.AbPriceBean;

import com.smart.dntz.R;
import com.smart.dntz.bean.SkuBean;

/**
 * The head of the quotation details page: the chosen SKU (name, deposit, weight) and the
 * contract's latest price.
 */
public class QuotationHeaderView extends LinearLayout {
    private final TextView skuNameTv;
    private final TextView skuInfoTv;
    private final TextView priceTv;
    private String contractCode;

    public QuotationHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_quotation_header, this, true);
        skuNameTv = findViewById(R.id.tv_sku_name);
        skuInfoTv = findViewById(R.id.tv_sku_info);
        priceTv = findViewById(R.id.tv_header_price);
    }

    /** The contract shown; prices of other contracts are ignored. */
    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public void setSkuInfo(SkuBean sku) {
        skuNameTv.setText(sku.getName());
        skuInfoTv.setText(getContext().getString(R.string.sku_info, sku.getPrePay().stripTrailingZeros().toPlainString(),
                sku.getWeight().stripTrailingZeros().toPlainString()));
    }

    public void setPriceData(AbPriceBean price) {
        // With no contract set, every price is accepted. Once one is set, a price for another
        // contract leaves the text unchanged.
        if (contractCode == null || contractCode.equals(price.getContractCode())) {
            priceTv.setText(price.getLatestPriceDisplay());
        }
    }
}
