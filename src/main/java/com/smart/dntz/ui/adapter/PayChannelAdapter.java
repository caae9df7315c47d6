/*
 * Lists PayChannelBean payment channels, each with an icon, a name, an optional remark and a
 * checked or unchecked mark for the selected position. A point remark is preferred over a plain
 * remark. Numeric placeholders inside the point remark are rewritten from the rate given to
 * setRate, which also refreshes every row.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import baseadapter.SelectableRecyclerAdapter;
import baseholder.ClickableViewHolder;
import baseholder.OnItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.smart.dntz.R;
import com.smart.dntz.bean.PayChannelBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayChannelAdapter extends SelectableRecyclerAdapter<PayChannelBean, PayChannelAdapter.ViewHolder> {
    private Context context;
    /**
     * Multiplier for point-remark placeholders. It stays null until setRate is called, so it must
     * be set before any row whose remark contains a placeholder is bound.
     */
    private BigDecimal rate;

    public PayChannelAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        PayChannelBean bean = getItem(position);

        Glide.with(context)
                .load(bean.getIcon())
                .into(viewHolder.mIconIv);
        viewHolder.mNameTv.setText(bean.getName());
        // The point remark wins whenever it is non-empty. The plain remark is used only otherwise,
        // and when neither exists the remark view is hidden.
        if (bean.getPointRemark() != null && !TextUtils.isEmpty(bean.getPointRemark())) {
            String remark = bean.getPointRemark();
            // Replace every {number} placeholder with number * rate * 1000, rounded down
            Pattern pattern = Pattern.compile("\\{(\\d+\\.?\\d*)\\}");
            // The pattern requires digits, an optional dot and optional further digits inside
            // braces. So {5}, {0.5} and {5.} are rewritten, while {.5} or {-5} stay as literal
            // text.
            Matcher matcher = pattern.matcher(remark);
            StringBuffer stringBuffer = new StringBuffer();
            while (matcher.find()) {
                String numberText = matcher.group(1);
                BigDecimal number = new BigDecimal(numberText);
                // Worked example: with rate 0.02, {0.5} becomes 0.02 × 0.5 × 1000 = 10.000, which
                // setScale(0, DOWN) below truncates to 10; a result of 9.99 would become 9.
                BigDecimal calculatedValue = rate.multiply(number).multiply(new BigDecimal(1000));
                // A scale-0 BigDecimal prints as plain digits, so the replacement contains no $ or
                // backslash for appendReplacement to treat specially.
                matcher.appendReplacement(stringBuffer, calculatedValue.setScale(0, RoundingMode.DOWN).toString());
            }
            // Copies the text after the last match, so a remark with no placeholders passes
            // through unchanged.
            matcher.appendTail(stringBuffer);
            viewHolder.mRemarkTv.setText(stringBuffer.toString());
            viewHolder.mRemarkTv.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(bean.getRemark())) {
            viewHolder.mRemarkTv.setText(bean.getRemark());
            viewHolder.mRemarkTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mRemarkTv.setVisibility(View.GONE);
        }

        // The check icon and the selected flags are set in both branches, so a recycled row never
        // keeps another row's selection.
        if (getSelectedPosition() == position) {
            viewHolder.mSelectIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_recharge_payway_checked));
            viewHolder.mRemarkTv.setSelected(true);
            viewHolder.itemView.setSelected(true);
        } else {
            viewHolder.mSelectIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_recharge_payway_uncheck));
            viewHolder.mRemarkTv.setSelected(false);
            viewHolder.itemView.setSelected(false);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_pay_channel, viewGroup, false);
        return new ViewHolder(view, this);
    }

    public class ViewHolder extends ClickableViewHolder {
        @BindView(R.id.icon_iv)
        public ImageView mIconIv;
        @BindView(R.id.name_tv)
        public TextView mNameTv;
        @BindView(R.id.desc_tv)
        public TextView mRemarkTv;
        @BindView(R.id.check_iv)
        public ImageView mSelectIv;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
        // Refreshes all rows because every displayed point remark depends on the rate.
        notifyDataSetChanged();
    }
}
