/*
 * Shows individual messages with a title, content, creation time, an unread dot and a type icon
 * that has read and unread variants. Click handling comes from ClickableRecyclerAdapter, and each
 * holder is given the listener that is set at the moment it is created.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.dntz.R;
import com.smart.dntz.bean.MessageDetailInfo;

import java.util.List;

import baseadapter.ClickableRecyclerAdapter;

import baseholder.ClickableViewHolder;
import baseholder.OnItemClickListener;

public class MessageDetailAdapter extends ClickableRecyclerAdapter<MessageDetailInfo, MessageDetailAdapter.MessageDetailViewHolder> {

    public MessageDetailAdapter(Context context) {
        super(context);
    }

    public MessageDetailAdapter(Context context, List<? extends MessageDetailInfo> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public MessageDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is read when each holder is created, not when it is bound.
        return new MessageDetailViewHolder(getLayoutInflater().inflate(R.layout.message_detail_item, parent,
                false), getOnItemClickListener());
    }

    @Override
    public void onBindViewHolder(@NonNull MessageDetailViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public class MessageDetailViewHolder extends ClickableViewHolder {

        public TextView titleView;
        public TextView contentView;
        public TextView timeView;
        public ImageView typeIconView;
        public ImageView redPointView;

        public MessageDetailViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            titleView = itemView.findViewById(R.id.tv_message_title);
            contentView = itemView.findViewById(R.id.tv_message_content);
            timeView = itemView.findViewById(R.id.tv_message_time);
            typeIconView = itemView.findViewById(R.id.message_type_iv);
            redPointView = itemView.findViewById(R.id.red_point_iv);
        }

        public void bind(MessageDetailInfo bean) {
            titleView.setText(bean.getTitle());
            contentView.setText(bean.getContent());
            // Formats with the platform DateFormat using a 24-hour clock and slash-separated date
            // parts.
            timeView.setText(DateFormat.format("yyyy/MM/dd HH:mm:ss", bean.getCreateTime()));
            // The red dot shows only for unread messages. It is set on every bind so recycled rows
            // do not keep a stale dot.
            redPointView.setVisibility(bean.isReaded() ? View.GONE : View.VISIBLE);
            // The type is compared to enum constants by identity, and each branch picks the read
            // or unread variant. Unknown or null types fall back to the order notice icons. Every
            // path sets an icon, so a reused row never keeps the previous message's icon.
            if (bean.getType() == MessageDetailInfo.MessageTypeEnum.SYS_NOTICE) {
                if (bean.isReaded()) {
                    typeIconView.setImageDrawable(itemView.getContext().getDrawable(R.mipmap.icon_sys_notice_isread));
                } else {
                    typeIconView.setImageDrawable(itemView.getContext().getDrawable(R.mipmap.icon_sys_notice));
                }
            } else if (bean.getType() == MessageDetailInfo.MessageTypeEnum.QUOTE_NOTICE) {
                if (bean.isReaded()) {
                    typeIconView.setImageDrawable(itemView.getContext().getDrawable(R.mipmap.icon_quote_notice_isread));
                } else {
                    typeIconView.setImageDrawable(itemView.getContext().getDrawable(R.mipmap.icon_quote_notice));
                }
            } else if (bean.getType() == MessageDetailInfo.MessageTypeEnum.ORDER_NOTICE) {
                if (bean.isReaded()) {
                    typeIconView.setImageDrawable(itemView.getContext().getDrawable(R.mipmap.icon_order_notice_isread));
                } else {
                    typeIconView.setImageDrawable(itemView.getContext().getDrawable(R.mipmap.icon_order_notice));
                }
            } else {
                if (bean.isReaded()) {
                    typeIconView.setImageDrawable(itemView.getContext().getDrawable(R.mipmap.icon_order_notice_isread));
                } else {
                    typeIconView.setImageDrawable(itemView.getContext().getDrawable(R.mipmap.icon_order_notice));
                }
            }
        }
    }
}
