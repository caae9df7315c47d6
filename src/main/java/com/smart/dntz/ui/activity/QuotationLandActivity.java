/*
 * Shows one contract's chart full-screen. intent() packs the contract code, channel and line type
 * into extras. initData passes them to the chart fragment declared in the layout and keeps the
 * title in step with the fragment's price updates. Every exit (close icon, back key or either buy
 * button) goes through close(), which sets RESULT_OK and finishes.
 */
package com.smart.dntz.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.R;
import com.smart.dntz.bean.CreateOrderDialogParams;
import com.smart.dntz.constant.LineType;
import com.smart.dntz.event.PlaceOrderEvent;
import com.smart.dntz.ui.fragment.QuotationDetailsLandFragment;

/**
 * The full-screen (landscape) chart of a contract. It hands back to the quotation details page the
 * contract, channel and time range shown last, and an order asked for with its buy buttons.
 */
public class QuotationLandActivity extends BaseActivity {
    /**
     * These four keys name both the launch extras and the result extras.
     */
    private static final String EXTRA_CONTRACT_CODE = "contract_code";
    private static final String EXTRA_CHANNEL = "channel";
    private static final String EXTRA_LINE_TYPE = "line_type";
    private static final String EXTRA_PLACE_ORDER_EVENT = "place_order_event";

    private QuotationDetailsLandFragment chartFragment;

    public static Intent intent(Context context, String contractCode, String channel, LineType lineType) {
        return new Intent(context, QuotationLandActivity.class)
                .putExtra(EXTRA_CONTRACT_CODE, contractCode)
                .putExtra(EXTRA_CHANNEL, channel)
                .putExtra(EXTRA_LINE_TYPE, lineType);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_quotation_land;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TextView title = findViewById(R.id.tv_title);
        // Cast without a check, so the layout has to declare a QuotationDetailsLandFragment under
        // this id.
        chartFragment = (QuotationDetailsLandFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_quotation_land);
        // Each price update rewrites the title from the land_title format, filled with the
        // contract name and the display form of the latest price.
        chartFragment.setDetailListener(price -> title.setText(getString(R.string.land_title, price.getContractName(),
                price.getLatestPriceDisplay())));
        chartFragment.loadWithChannel(getIntent().getStringExtra(EXTRA_CONTRACT_CODE), getIntent().getStringExtra(EXTRA_CHANNEL),
                (LineType) getIntent().getSerializableExtra(EXTRA_LINE_TYPE));
        findViewById(R.id.iv_close).setOnClickListener(v -> close(null));
        // Both buy buttons send CREATE_ORDER and differ only in the number: 1 for rise, 2 for
        // fall.
        findViewById(R.id.tv_buy_rise).setOnClickListener(v -> close(new PlaceOrderEvent(CreateOrderDialogParams.Option.CREATE_ORDER, 1)));
        findViewById(R.id.tv_buy_fall).setOnClickListener(v -> close(new PlaceOrderEvent(CreateOrderDialogParams.Option.CREATE_ORDER, 2)));
    }

    @Override
    public void onBackPressed() {
        // Back goes through close(null) instead of the default finish, so leaving this way still
        // reports RESULT_OK and the current line type, with no order event.
        close(null);
    }

    private void close(PlaceOrderEvent event) {
        // Code and channel are echoed from the launch intent, but the line type is read from the
        // fragment, so the result carries a range changed on this screen. The event extra is null
        // unless a buy button was pressed.
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra(EXTRA_CONTRACT_CODE, getIntent().getStringExtra(EXTRA_CONTRACT_CODE))
                .putExtra(EXTRA_CHANNEL, getIntent().getStringExtra(EXTRA_CHANNEL))
                .putExtra(EXTRA_LINE_TYPE, chartFragment.lineType)
                .putExtra(EXTRA_PLACE_ORDER_EVENT, event));
        finish();
    }
}
