/*
 * Renders a list of key/value pairs given at construction, one row per pair from
 * item_description_key_value. The key label comes from a string resource when the bean carries
 * one, otherwise from its plain key text, and the value is always shown as plain text.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import baseadapter.BaseRecyclerAdapter;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.dntz.R;
import com.smart.dntz.bean.DescriptionBean.KeyValueBean;

import java.util.List;

public class DescriptionKeyValueAdapter extends BaseRecyclerAdapter<KeyValueBean, DescriptionKeyValueAdapter.ViewHolder> {

    public DescriptionKeyValueAdapter(Context context, List<? extends KeyValueBean> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KeyValueBean keyValueBean = getItem(position);

        // A resource id of 0 means no resource, because Android never assigns 0 to a real one. For
        // example keyStringRes 0 with key "Fee" shows "Fee", while a non-zero id shows that string
        // and ignores getKey.
        if (keyValueBean.getKeyStringRes() != 0) {
            // The int overload of setText looks the id up in the view's resources, so the label
            // follows the device language.
            holder.mKeyTv.setText(keyValueBean.getKeyStringRes());
        } else {
            holder.mKeyTv.setText(keyValueBean.getKey());
        }

        // Unlike the key, the value has no resource form and is shown exactly as the bean returns
        // it.
        holder.mValueTv.setText(keyValueBean.getValue());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_description_key_value, parent, false);

        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_key)
        public TextView mKeyTv;

        @BindView(R.id.tv_value)
        public TextView mValueTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
