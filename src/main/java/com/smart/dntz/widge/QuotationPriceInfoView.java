/*
 * Fills a contract's price block from an AbPriceBean. The change and the rate are formatted by
 * CommodityQuotationView.showChange, so they carry a sign and the rise or fall colour. The latest
 * price copies the rate's colour, and the open, high, low and previous close use a trimmed number
 * or "--".
 */
package com.smart.dntz.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smart.quotation.bean.AbPriceBean;

import com.smart.dntz.R;

import java.math.BigDecimal;

/**
 * The price block of a contract: latest price, change and rate, open, high, low and previous close.
 */
public class QuotationPriceInfoView extends LinearLayout {
    private final TextView latestTv;
    private final TextView changeTv;
    private final TextView rateTv;
    private final TextView openTv;
    private final TextView highTv;
    private final TextView lowTv;
    private final TextView preCloseTv;

    public QuotationPriceInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_quotation_price_info, this, true);
        latestTv = findViewById(R.id.tv_latest_price);
        changeTv = findViewById(R.id.tv_change);
        rateTv = findViewById(R.id.tv_change_rate);
        openTv = findViewById(R.id.tv_open_price);
        highTv = findViewById(R.id.tv_high_price);
        lowTv = findViewById(R.id.tv_low_price);
        preCloseTv = findViewById(R.id.tv_pre_close_price);
    }

    public void setPriceData(AbPriceBean price) {
        latestTv.setText(price.getLatestPriceDisplay());
        // The absolute change is written with an empty unit, so for example 12.5 shows "+12.5".
        CommodityQuotationView.showChange(changeTv, price.getChange(), "");
        CommodityQuotationView.showChange(rateTv, price.getChangeRate(), "%");
        // The latest price takes the rate's colour, so this line has to stay after the rate is
        // written.
        latestTv.setTextColor(rateTv.getCurrentTextColor());
        openTv.setText(text(price.getOpenPrice()));
        highTv.setText(text(price.getHighPrice()));
        lowTv.setText(text(price.getLowPrice()));
        preCloseTv.setText(text(price.getPreClosePrice()));
    }

    private static String text(BigDecimal value) {
        // A null value gives "--". Otherwise trailing zeros are dropped without exponent notation,
        // so 3520.50 becomes "3520.5" and 100.00 becomes "100".
        return value == null ? "--" : value.stripTrailingZeros().toPlainString();
    }
}
