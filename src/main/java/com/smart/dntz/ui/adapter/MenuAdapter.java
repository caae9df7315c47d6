/*
 * Shows a row of home menu entries, each with an icon that Glide loads from the bean's icon value
 * and a name, and reports taps to an optional listener along with the tapped position. The data,
 * listener and item width are all set from outside after construction. The width is applied when a
 * holder is created, so it must be set before the list first creates its items for it to reach
 * every holder.
 */
package com.smart.dntz.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import baseholder.OnItemClickListener;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.smart.dntz.R;
import com.smart.dntz.bean.HomeMenuBean;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<HomeMenuBean> items;
    private OnItemClickListener listener;
    /**
     * Null means keep the width from the item layout; the field is boxed so that an unset width
     * can be told apart from zero.
     */
    private Integer itemWidth;

    public MenuAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Until setItems is called the list is null, and the adapter reports no rows instead of
        // failing.
        return items == null ? 0 : items.size();
    }

    public HomeMenuBean getItem(int position) {
        return this.items.get(position);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeMenuBean homeMenuBean = items.get(position);
        Glide.with(context).load(homeMenuBean.getIcon()).into(holder.mIconIv);
        holder.mNameTv.setText(homeMenuBean.getName());
        // The lambda captures the position from this bind, and that is the value the listener
        // receives.
        holder.itemView.setOnClickListener(v -> {
            dispatchItemClick(position, v);
        });
    }

    private void dispatchItemClick(int position, View v) {
        // With no listener registered, taps are ignored.
        if (this.listener == null) {
            return;
        }
        this.listener.onItemClick(v, position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_menu, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the caller's later edits show up at
     * the next bind.
     */
    public void setItems(List<HomeMenuBean> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView mIconIv;
        @BindView(R.id.tv_name)
        public TextView mNameTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Replaces the item's layout params with the fixed width and a wrapped height. For
            // example, setItemWidth(240) gives every holder created afterwards 240 px across.
            if (itemWidth != null) {
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemView.setLayoutParams(layoutParams);
            }

        }
    }

}
