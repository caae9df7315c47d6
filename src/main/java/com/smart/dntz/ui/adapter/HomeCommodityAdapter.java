/*
 * Shows a list of commodity prices, one HomeCommodityView per entry, with an optional fixed item
 * width and clicks forwarded to an external listener. The setters only store values and do not
 * refresh the list, so callers notify the adapter themselves.
 */
package com.smart.dntz.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.smart.quotation.bean.CommodityPriceBean;

import com.smart.dntz.widge.HomeCommodityView;

import java.util.List;

import baseholder.OnItemClickListener;

public class HomeCommodityAdapter extends RecyclerView.Adapter<HomeCommodityAdapter.CommodityViewHolder> {

	private List<CommodityPriceBean> commodities;
	/**
	 * Null keeps each item's default layout params. The value is read when each holder is created,
	 * so it must be set before rows are laid out.
	 */
	private Integer itemWidth;
	private OnItemClickListener itemClickListener;

	public List<CommodityPriceBean> getCommodities() {
		return commodities;
	}

	public void setCommodities(List<CommodityPriceBean> commodities) {
		this.commodities = commodities;
	}

	public void setItemWidth(Integer itemWidth) {
		this.itemWidth = itemWidth;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	@Override
	public int getItemCount() {
		return commodities == null ? 0 : commodities.size();
	}

	@Override
	public void onBindViewHolder(@NonNull CommodityViewHolder holder, int position) {
		((HomeCommodityView) holder.itemView).setData(commodities.get(position), position);
		// The click handler captures the bound position and is replaced on every bind, so recycled
		// views report their current row.
		holder.itemView.setOnClickListener(v -> onItemClicked(position, v));
	}

	private void onItemClicked(int position, View v) {
		if (itemClickListener != null) {
			itemClickListener.onItemClick(v, position);
		}
	}

	@NonNull
	@Override
	public CommodityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		HomeCommodityView homeCommodityView = new HomeCommodityView(parent.getContext());
		return new CommodityViewHolder(homeCommodityView);
	}

	/**
	 * Declared as an inner class so the constructor can read itemWidth. The width is fixed and the
	 * height wraps its content.
	 */
	public class CommodityViewHolder extends RecyclerView.ViewHolder {

		public CommodityViewHolder(@NonNull View itemView) {
			super(itemView);
			if (itemWidth != null) {
				itemView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT));
			}
		}
	}
}
