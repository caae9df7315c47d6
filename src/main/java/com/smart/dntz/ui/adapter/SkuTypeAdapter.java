/*
 * Lists the SKUs of one contract as selectable cards on the shared SelectableAdapter base, which
 * keeps the selected position. Each card shows the shop name, a rounded shop icon, and the pre-pay
 * amount between a prefix label and a suffix label. onBindViewHolder marks a card selected when
 * its position equals the selected position.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jess.arms.utils.SpanUtils;
import com.smart.dntz.R;
import com.smart.dntz.bean.ContractBean;
import com.smart.dntz.bean.SkuBean;

import baseadapter.SelectableAdapter;
import baseholder.BaseViewHolder;
import baseholder.OnItemClickListener;

public class SkuTypeAdapter extends SelectableAdapter<SkuBean, SkuTypeAdapter.SkuTypeViewHolder> {
    private Context context;
    private ContractBean contract;
    /**
     * Null leaves rows at the layout's own width. A value is applied only when a holder is
     * constructed, so it must be set before rows are created in order to affect them.
     */
    private Integer itemWidth;

    public SkuTypeAdapter(Context context, ContractBean contract) {
        super(context);
        this.context = context;
        this.contract = contract;
    }

    public void setItemWidth(Integer width) {
        this.itemWidth = width;
    }

    public void setSelectedPosition(int index) {
        super.setSelectedPosition(index);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull SkuTypeViewHolder holder, int position) {
        holder.bind(getItem(position), position);
        // Selection is set on every bind, in both directions, because a recycled holder may still
        // carry the selected state of the row it last showed.
        holder.setSelected(getSelectedPosition() == position);
    }

    @Override
    @androidx.annotation.NonNull
    public SkuTypeViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        // Passing this compiles because SelectableAdapter is an OnItemClickListener, so row clicks
        // reach the adapter's base class.
        return new SkuTypeViewHolder(getLayoutInflater().inflate(R.layout.item_sku_type_selector, parent, false),this);
    }

    public class SkuTypeViewHolder extends BaseViewHolder {

        public TextView shopNameView;
        public ImageView shopPhotoView;
        public TextView prePayView;
        public ConstraintLayout rootView;

        public SkuTypeViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            shopNameView = itemView.findViewById(R.id.tv_shop_name);
            shopPhotoView = itemView.findViewById(R.id.iv_shop_photo);
            prePayView = itemView.findViewById(R.id.tv_pre_pay);
            rootView = itemView.findViewById(R.id.const_root_view);

            if (itemWidth != null) {
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                this.itemView.setLayoutParams(params);
            }

        }

        public void bind(SkuBean bean, int position) {
            rootView.setBackground(ContextCompat.getDrawable(context, R.drawable.sku_type_selector_bg));

            shopNameView.setText(bean.getShopName());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("订金");
            // stripTrailingZeros then toPlainString drops needless decimals without switching to
            // scientific notation: 50.00 becomes "50", 12.50 becomes "12.5", and 100.00, which
            // stripTrailingZeros alone would render as 1E+2, becomes "100". getPrePay must not
            // return null.
            SpanUtils.append(context, spannableStringBuilder, bean.getPrePay().stripTrailingZeros().toPlainString(), ContextCompat.getColor(context,R.color.title_color), 16);
            spannableStringBuilder.append("元");
            prePayView.setText(spannableStringBuilder);
            // Center-crop runs before rounding, so the corners are cut from the already cropped
            // image, at the normal_corner_radius dimension in pixels.
            Glide.with(itemView)
                    .load(bean.getIconUrl())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.normal_corner_radius))))
                    .into(shopPhotoView);
        }


        public void setSelected(boolean isSelected) {
            rootView.setSelected(isSelected);
        }
    }


}
