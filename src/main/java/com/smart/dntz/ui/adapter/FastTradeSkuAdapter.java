/*
 * Fills the horizontal SKU strip in a quick-trade row. Each card shows the prepay price, a
 * profit-per-step text from the commodity's contract, the name and a VIP tag. A card is drawn
 * selected when its position equals the SelectableAdapter's selected position. Cards have a fixed
 * width of 120dp, with outer margins that inset the first and last cards from the strip's edges.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import baseadapter.SelectableAdapter;
import baseholder.BaseViewHolder;
import baseholder.ViewHolderAdapter;
import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smart.base.utils.DensityUtil;

import com.smart.dntz.R;
import com.smart.dntz.bean.ContractBean;
import com.smart.dntz.bean.SkuBean;
import com.smart.dntz.manager.ContractManager;

public class FastTradeSkuAdapter extends SelectableAdapter<SkuBean, FastTradeSkuAdapter.ViewHolder> {

    private Context context;

    /**
     * Converted to pixels once in the constructor and reused for every card.
     */
    private int itemWidth;

    public FastTradeSkuAdapter(Context context) {
        super(context);
        this.context = context;

        itemWidth = DensityUtil.dp2px(120.0F);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SkuBean skuBean = getItem(position);

        ContractBean contractBean = ContractManager.getInstance().getContract(skuBean.getCommodityId());

        // For example a prepay of 8.00 shows as "8" and 12.50 as "12.5".
        holder.mPriceTv.setText(skuBean.getPrePay().stripTrailingZeros().toPlainString());

        if (contractBean != null) {
            // Profit is weight × minimum price unit: weight 10 with unit 0.01 gives 0.10, shown as
            // "0.1" inside float_a_little_bit. Without a contract the text is cleared, so a
            // recycled card never keeps another SKU's value.
            holder.mProfitTv.setText(context.getString(R.string.float_a_little_bit, skuBean.getWeight().multiply(contractBean.getMinPriceUnit()).stripTrailingZeros().toPlainString()));
        } else {
            holder.mProfitTv.setText(null);
        }

        holder.mNameTv.setText(skuBean.getName());
        holder.mVipTag.setVisibility(skuBean.isVip() ? View.VISIBLE : View.GONE);

        // New params each bind impose the fixed width over the layout's own;
        // ConstraintLayout.LayoutParams is a MarginLayoutParams, so setMargins works on it.
        ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(itemWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        // The first card gets 15dp left and 4dp right, the last 4dp and 15dp, the rest 4dp each
        // side, so neighbours sit 8dp apart. With a single card the position 0 branch wins and
        // only the left edge gets 15dp.
        if (position == 0) {
            layoutParams.setMargins(DensityUtil.dp2px(15.0F), DensityUtil.dp2px(0.0F), DensityUtil.dp2px(4.0F), DensityUtil.dp2px(0.0F));
        } else if (position == getItems().size() - 1) {
            layoutParams.setMargins(DensityUtil.dp2px(4.0F), DensityUtil.dp2px(0.0F), DensityUtil.dp2px(15.0F), DensityUtil.dp2px(0.0F));
        } else {
            layoutParams.setMargins(DensityUtil.dp2px(4.0F), DensityUtil.dp2px(0.0F), DensityUtil.dp2px(4.0F), DensityUtil.dp2px(0.0F));
        }

        holder.itemView.setLayoutParams(layoutParams);

        // Selected state is set on the container and the text views so their selector drawables
        // and colours change. It is applied only in bind, so a change of selection needs a rebind
        // to show.
        holder.mItemLl.setSelected(getSelectedPosition() == position);

        holder.mPriceTv.setSelected(getSelectedPosition() == position);
        holder.mUnitTv.setSelected(getSelectedPosition() == position);

        holder.mProfitTv.setSelected(getSelectedPosition() == position);
        holder.mNameTv.setSelected(getSelectedPosition() == position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_fast_trade_sku, parent, false);

        // Passes itself as the ViewHolderAdapter so BaseViewHolder can reach this adapter.
        return new ViewHolder(itemView, this);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.ll_item)
        public LinearLayout mItemLl;

        @BindView(R.id.tv_vip_tag)
        public TextView mVipTag;

        @BindView(R.id.tv_price)
        public TextView mPriceTv;

        @BindView(R.id.tv_unit)
        public TextView mUnitTv;

        @BindView(R.id.tv_profit)
        public TextView mProfitTv;
        @BindView(R.id.tv_name)
        public TextView mNameTv;

        public ViewHolder(View itemView, ViewHolderAdapter adapter) {
            super(itemView, adapter);

            ButterKnife.bind(this, this.itemView);
        }
    }
}
