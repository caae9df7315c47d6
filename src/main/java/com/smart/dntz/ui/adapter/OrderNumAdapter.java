/*
 * Shows OrderNumBean choices as selectable tiles whose background selector follows the rise or
 * fall mode set by setUpDownMode. Each bind styles the tile from the adapter's selected position.
 * The entry whose text equals R.string.other gets a smaller bold default font, while every other
 * entry uses the DIN font loaded once in the constructor.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import baseadapter.SelectableRecyclerAdapter;
import baseholder.ClickableViewHolder;
import baseholder.OnItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.dntz.R;
import com.smart.dntz.bean.OrderNumBean;

public class OrderNumAdapter extends SelectableRecyclerAdapter<OrderNumBean, OrderNumAdapter.ViewHolder> {
    /**
     * Loaded once from R.font.din_pro_medium so that binding rows never reloads the font.
     */
    private Typeface typeface;
    private Context context;
    /**
     * A value of 1 selects the rise selector; any other value, including the default 0, selects
     * the fall selector.
     */
    private int upDownMode;

    public OrderNumAdapter(Context context) {
        super(context);
        this.context = context;
        this.typeface = ResourcesCompat.getFont(context, R.font.din_pro_medium);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        OrderNumBean bean = getItem(position);

        viewHolder.mContainerCsl.setBackgroundResource(
                upDownMode == 1 ?
                        R.drawable.selector_sku_type_rise :
                        R.drawable.selector_sku_type_fall);

        // The container and the number text both take the selected state, so their selectors
        // switch together.
        boolean isSelected = (getSelectedPosition() == position);
        viewHolder.mContainerCsl.setSelected(isSelected);
        viewHolder.mNumTv.setSelected(isSelected);
        if (bean.getText().equals(context.getString(R.string.other))) {
            viewHolder.mNumTv.setText(bean.getText());
        } else {
            viewHolder.mNumTv.setText(bean.getText());
        }
        // Size and typeface are set in both branches because a recycled holder may still carry the
        // other style. Sizes are in sp: 14 for the other entry and 16 for the rest.
        if (bean.getText().equals(context.getString(R.string.other))) {
            viewHolder.mNumTv.setTextSize(14);
            viewHolder.mNumTv.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            viewHolder.mNumTv.setTextSize(16);
            viewHolder.mNumTv.setTypeface(typeface);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_order_num, viewGroup, false);
        // The adapter itself is passed as the click listener, so row clicks are routed through it.
        return new ViewHolder(view, this);
    }

    public class ViewHolder extends ClickableViewHolder {

        @BindView(R.id.csl_container)
        public ConstraintLayout mContainerCsl;
        @BindView(R.id.tv_num)
        public TextView mNumTv;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Does not refresh the list; rows pick up the new mode on their next bind.
     */
    public void setUpDownMode(int mode) {
        upDownMode = mode;
    }
}
