/*
 * Shows preset recharge amounts as selectable tiles; after setEditable(true), the last tile
 * becomes an input field. Each bind first sets the amount text or the input field. It then looks
 * up a remark from the rules list, but only for users whose info says this is not their first
 * payment. Finally it mirrors the selected position onto the row's views. Typing in the field
 * reports a parsed amount to the OnAmountChangeListener, and tapping the field selects the last
 * tile.
 */
package com.smart.dntz.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import baseadapter.SelectableRecyclerAdapter;
import baseholder.ClickableViewHolder;
import baseholder.OnItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smart.base.net.bean.UserBean;
import cn.smart.base.utils.KeyboardUtils;

import com.smart.dntz.R;
import com.smart.dntz.bean.RechargeAmountBean;
import com.smart.dntz.manager.UserManager;

import java.math.BigDecimal;
import java.util.List;

public class RechargeAmountAdapter extends SelectableRecyclerAdapter<BigDecimal, RechargeAmountAdapter.ViewHolder> {
    /**
     * Switches binding between fixed amounts only and fixed amounts plus an input tile.
     */
    private boolean editable;
    private Context context;
    private OnAmountChangeListener listener;
    /**
     * Amount ranges with remarks, read on every bind; setRules itself does not refresh rows.
     */
    private List<RechargeAmountBean> rules;

    public RechargeAmountAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setRules(List<RechargeAmountBean> rules) {
        this.rules = rules;
    }

    /**
     * Also does not refresh rows; the new mode applies from the next bind.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isEditable() {
        return editable;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Values come from the base adapter's list. In editable mode, the last entry is still read
        // here and used in the rule lookup below.
        BigDecimal amount = getItem(position);

        if (editable) {
            // In editable mode the last item is a free-input field
            if (position != getItemCount() - 1) {
                viewHolder.mAmountTv.setVisibility(View.VISIBLE);
                viewHolder.mAmountTv.setText(amount.toPlainString());
                viewHolder.mAmountEt.setVisibility(View.GONE);
            } else {
                viewHolder.mAmountTv.setVisibility(View.GONE);
                viewHolder.mRemarkTv.setVisibility(View.GONE);
                viewHolder.mAmountEt.setVisibility(View.VISIBLE);
            }

            // Every row runs this check, which depends on whether the last position is selected,
            // but only the last row's field is visible. When another tile is selected, the field
            // cannot take focus from touch.
            if (getSelectedPosition() == getItemCount() - 1) {
                viewHolder.mAmountEt.requestFocus();
                viewHolder.mAmountEt.setFocusableInTouchMode(true);
            } else {
                viewHolder.mAmountEt.setFocusableInTouchMode(false);
            }
        } else {
            viewHolder.mAmountTv.setVisibility(View.VISIBLE);
            viewHolder.mAmountTv.setText(amount.toPlainString());
            viewHolder.mAmountEt.setVisibility(View.GONE);
        }

        // Hidden first, so a recycled row drops any earlier remark unless a rule matches again.
        viewHolder.mRemarkTv.setVisibility(View.GONE);
        if (rules != null && !rules.isEmpty()) {
            UserBean userBean = UserManager.getInstance().getUserInfo();
            // No remark is shown when user info is missing or isFirstPay() is true.
            if (userBean != null && !userBean.isFirstPay()) {
                for (RechargeAmountBean rechargeAmountBean : rules) {
                    // Rules with a null or empty remark are skipped, and a rule with no minimum
                    // never matches.
                    if (rechargeAmountBean != null && !TextUtils.isEmpty(rechargeAmountBean.getRemark())) {
                        BigDecimal maxPrice = rechargeAmountBean.getMaxPrice();
                        BigDecimal minPrice = rechargeAmountBean.getMinPrice();
                        if (minPrice != null) {
                            // Both bounds are inclusive, and the first matching rule wins. For
                            // example, with the range 100–500 the amounts 100 and 500 both match;
                            // a rule without a maximum has no upper bound.
                            if (amount.compareTo(minPrice) >= 0 && (maxPrice == null || amount.compareTo(maxPrice) <= 0)) {
                                viewHolder.mRemarkTv.setText(rechargeAmountBean.getRemark());
                                viewHolder.mRemarkTv.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Selection is pushed onto the row and all three child views, so each can switch its own
        // selector state.
        boolean isSelected = getSelectedPosition() == position;
        viewHolder.itemView.setSelected(isSelected);
        viewHolder.mAmountTv.setSelected(isSelected);
        viewHolder.mRemarkTv.setSelected(isSelected);
        viewHolder.mAmountEt.setSelected(isSelected);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_recharge_amount, viewGroup, false);
        // The adapter itself is the row click listener.
        return new ViewHolder(view, this);
    }

    public class ViewHolder extends ClickableViewHolder {
        @BindView(R.id.amount_tv)
        public TextView mAmountTv;
        @BindView(R.id.amount_desc_tv)
        public TextView mRemarkTv;
        @BindView(R.id.amount_et)
        public EditText mAmountEt;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);

            // Runs on every edit and reports the parsed value, so the listener sees intermediate
            // values while the user types.
            mAmountEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    if (RechargeAmountAdapter.this.listener != null) {
                        RechargeAmountAdapter.this.listener.onAmountChanged(parseAmount());
                    }
                }
            });

            mAmountEt.setOnClickListener(this::onAmountEtClick);
        }

        /**
         * Any text that BigDecimal cannot parse yields zero. Empty text, a lone dot or a lone
         * minus sign all give 0, while 12.50 gives 12.50.
         */
        private BigDecimal parseAmount() {
            try {
                return new BigDecimal(mAmountEt.getText().toString());
            } catch (Exception e) {
                return BigDecimal.ZERO;
            }
        }

        private void onAmountEtClick(View v) {
            // Acts only when the input tile is not already selected. It then selects the last
            // position and hides the soft keyboard from whichever view currently has focus.
            if (RechargeAmountAdapter.this.getSelectedPosition() != RechargeAmountAdapter.this.getItemCount() - 1) {
                RechargeAmountAdapter.this.setSelectedPosition(RechargeAmountAdapter.this.getItemCount() - 1);
                // getCurrentFocus needs an Activity, so with any other context the keyboard is
                // left as it is.
                if (context instanceof Activity) {
                    KeyboardUtils.hideSoftInput(
                            context,
                            ((Activity) context).getCurrentFocus());
                }
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    public interface OnAmountChangeListener {
        void onAmountChanged(BigDecimal amount);
    }
}
