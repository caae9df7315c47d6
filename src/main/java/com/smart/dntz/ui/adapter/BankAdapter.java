/*
 * Binds a list of bank entries to recycler rows on top of the shared BaseListAdapter base.
 * onCreateViewHolder inflates one row per holder and hands it the adapter's click listener.
 * onBindViewHolder passes the item at each position to the holder, which fills in a name and an
 * optional title.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.dntz.R;
import com.smart.dntz.bean.BankBean;

import java.util.List;

import baseadapter.BaseListAdapter;
import baseholder.BaseViewHolder;
import baseholder.OnItemClickListener;

public class BankAdapter extends BaseListAdapter<BankBean, BankAdapter.BankViewHolder> {

    public BankAdapter(Context context, List<? extends BankBean> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull BankAdapter.BankViewHolder holder, int position) {
       holder.bind(getItem(position));
    }

    @Override
    @androidx.annotation.NonNull
    public BankAdapter.BankViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while
        // passing parent still applies the layout's own params.
        return new BankAdapter.BankViewHolder(getLayoutInflater().inflate(R.layout.item_bank_name, parent, false), getOnItemClickListener());
    }

    public class BankViewHolder extends BaseViewHolder {
        public TextView nameView;
        public TextView titleView;

        public BankViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            nameView = itemView.findViewById(R.id.name_tv);
            titleView = itemView.findViewById(R.id.bank_title_tv);
        }

        /**
         * Visibility is set in both branches because holders are recycled, so a row that once
         * showed a title would otherwise keep it. A non-null empty title still makes the view
         * visible, just blank.
         */
        public void bind(BankBean data){
            nameView.setText(data.getBankName());
            if (data.getBankTitle() != null) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(data.getBankTitle());
            } else {
                titleView.setVisibility(View.GONE);
            }
        }

    }

}
