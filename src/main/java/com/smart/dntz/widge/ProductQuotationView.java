package com.smart.dntz.widge;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The quotation row of a quick-trade card's quotation (name, price, change rate).
 */
public class ProductQuotationView extends CommodityQuotationView {
    public ProductQuotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
