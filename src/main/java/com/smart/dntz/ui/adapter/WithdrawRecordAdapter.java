package com.smart.dntz.ui.adapter;

import android.content.Context;

import com.smart.dntz.R;
import com.smart.dntz.bean.FlowRecordBean;

import java.util.List;

/**
 * Withdraw records: as recharge records, the amount going out and the fee with the channel.
 */
public class WithdrawRecordAdapter extends RechargeRecordAdapter {

    public WithdrawRecordAdapter(Context context, List<FlowRecordBean> list) {
        super(context, list);
    }

    @Override
    String amountText(Context context, FlowRecordBean record) {
        return context.getString(R.string.mine_record_out, record.getAmount().toPlainString());
    }

    @Override
    String wayText(Context context, FlowRecordBean record) {
        return context.getString(R.string.mine_record_fee, record.getPayWayName(), record.getFee().toPlainString());
    }
}
