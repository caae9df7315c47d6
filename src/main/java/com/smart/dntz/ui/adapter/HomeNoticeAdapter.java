/*
 * Supplies notice rows to a classic adapter view, recycling each row through a holder stored in
 * the view's tag. Tapping a row opens the notice's link and records a click event with its title.
 * Tapping the close icon hands the notice to the registered close listener, which decides what
 * removal means. setNotices only swaps the list, so the owner triggers any refresh.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.dntz.R;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.MessageBean;
import com.smart.dntz.manager.JumpManager;

import java.util.List;

public class HomeNoticeAdapter extends BaseAdapter {

    private List<MessageBean> notices;
    private Context context;
    private OnNoticeCloseListener closeListener;

    public HomeNoticeAdapter(Context context) {
        this.context = context;
    }

    public void setNotices(List<MessageBean> notices) {
        this.notices = notices;
    }

    public void setCloseListener(OnNoticeCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public int getCount() {
        return notices == null ? 0 : notices.size();
    }

    @Override
    public MessageBean getItem(int position) {
        // Expects a position below getCount. The list reference is kept as given, so changes to it
        // show up on the next getView.
        return notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeItemViewHolder viewHolder;
        // A recycled view already carries its holder in the tag, so inflation and findViewById
        // happen once per row view.
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(context)
                    .inflate(R.layout.item_home_notice, parent, false);
            viewHolder = new NoticeItemViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NoticeItemViewHolder) convertView.getTag();
        }
        viewHolder.bind(getItem(position));
        return convertView;
    }

    /**
     * Declared as an inner class so the close handler reads closeListener at tap time; a listener
     * set after rows exist still receives taps.
     */
    public class NoticeItemViewHolder implements View.OnClickListener {
        private TextView titleView;
        private ImageView closeView;
        public MessageBean notice;

        public NoticeItemViewHolder(View view) {
            titleView = view.findViewById(R.id.name_tv);
            closeView = view.findViewById(R.id.close_iv);
            view.setOnClickListener(this);
            closeView.setOnClickListener(this::onCloseClicked);
        }

        private void onCloseClicked(View v) {
            if (closeListener != null && notice != null) {
                closeListener.onNoticeClose(notice);
            }
        }

        public void bind(MessageBean notice) {
            // The notice is stored so both click handlers act on the item currently bound to this
            // reused row.
            this.notice = notice;
            titleView.setText(notice.getTitle());
        }

        @Override
        public void onClick(View v) {
            JumpManager.openDeepLink(notice.getLink());
            EventTracker.trackEvent(v.getContext(), "index_notice_click", "title", notice.getTitle());
        }
    }

    public interface OnNoticeCloseListener {
        void onNoticeClose(MessageBean notice);
    }
}
