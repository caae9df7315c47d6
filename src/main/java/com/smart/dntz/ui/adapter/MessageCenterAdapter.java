/*
 * Lists message categories, each with an icon, a name and an unread badge. The adapter passes
 * itself to every holder as the click listener, and a tap opens the detail screen with that
 * category's name and type string.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.dntz.R;
import com.smart.dntz.bean.MessageCenterInfo;
import com.smart.dntz.bean.MessageDetailInfo;
import com.smart.dntz.ui.activity.MessageCenterDetailActivity;

import java.util.List;

import baseadapter.SimpleRecyclerAdapter;

import baseholder.ClickableViewHolder;
import baseholder.OnItemClickListener;

public class MessageCenterAdapter extends SimpleRecyclerAdapter<MessageCenterInfo, MessageCenterAdapter.MessageCenterViewHolder>
		implements OnItemClickListener {

	public MessageCenterAdapter(Context context) {
		super(context);
	}

	public MessageCenterAdapter(Context context, List<? extends MessageCenterInfo> data) {
		super(context, data);
	}

	@NonNull
	@Override
	public MessageCenterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new MessageCenterViewHolder(getLayoutInflater().inflate(R.layout.item_message_center, parent, false), this);
	}

	@Override
	public void onBindViewHolder(@NonNull MessageCenterViewHolder holder, int position) {
		holder.bind(getItem(position));
	}

	@Override
	public void onItemClick(View v, int position) {
		MessageCenterInfo bean = getItem(position);
		// Skips a null entry at the tapped position instead of opening the detail screen.
		if (bean != null) {
			MessageCenterDetailActivity.start(v.getContext(), bean.getName(), bean.getType());
		}
	}

	public class MessageCenterViewHolder extends ClickableViewHolder {

		public TextView typeView;
		public TextView numberView;
		public ImageView iconView;

		public MessageCenterViewHolder(View itemView, OnItemClickListener listener) {
			super(itemView, listener);
			typeView = itemView.findViewById(R.id.tv_message_type);
			numberView = itemView.findViewById(R.id.tv_message_number);
			iconView = itemView.findViewById(R.id.iv_title);
		}

		public void bind(MessageCenterInfo bean) {
			// The category type is a string matched against the names of the message type enum.
			// Any other value falls back to the order notice icon.
			if (bean.getType().equals(MessageDetailInfo.MessageTypeEnum.SYS_NOTICE.name())) {
				iconView.setImageDrawable(itemView.getContext().getDrawable(R.mipmap.icon_sys_notice_top));
			} else if (bean.getType().equals(MessageDetailInfo.MessageTypeEnum.QUOTE_NOTICE.name())) {
				iconView.setImageDrawable(itemView.getContext().getDrawable(R.mipmap.icon_quote_notice_top));
			} else if (bean.getType().equals(MessageDetailInfo.MessageTypeEnum.ORDER_NOTICE.name())) {
				iconView.setImageDrawable(itemView.getContext().getDrawable(R.mipmap.icon_order_notice_top));
			} else {
				iconView.setImageDrawable(itemView.getContext().getDrawable(R.mipmap.icon_order_notice_top));
			}
			typeView.setText(bean.getName());
			// The badge is hidden explicitly for zero or negative counts, because a reused row may
			// still show the previous category's number.
			if (bean.getUnreadCount() > 0) {
				numberView.setText(String.valueOf(bean.getUnreadCount()));
				numberView.setVisibility(View.VISIBLE);
			} else {
				numberView.setVisibility(View.GONE);
			}

		}
	}
}
