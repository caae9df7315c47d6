package com.smart.dntz.widge;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The quotation row of a contract of the quotation details page's contract list (name, price, change rate).
 */
public class QuoCommodityView extends CommodityQuotationView {
    public QuoCommodityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
