/*
 * Home-list row that cycles through notices in an AdapterViewFlipper, switching every 3000 ms with
 * the notice in and out animations. The close listener given to the constructor is handed to the
 * adapter. setNotices loads new items and starts flipping, and setFlipping lets the owner stop or
 * restart it.
 */
package com.smart.dntz.ui.holder;

import android.view.View;
import android.widget.AdapterViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.dntz.R;
import com.smart.dntz.bean.MessageBean;
import com.smart.dntz.ui.adapter.HomeNoticeAdapter;

import java.util.List;

/**
 * 通知
 *
 */
public class NoticeViewHolder extends RecyclerView.ViewHolder {

    private HomeNoticeAdapter adapter;

    @BindView(R.id.sys_notice_view)
    public AdapterViewFlipper sysNoticeView;

    public NoticeViewHolder(@NonNull View itemView, HomeNoticeAdapter.OnNoticeCloseListener closeListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        adapter = new HomeNoticeAdapter(itemView.getContext());
        adapter.setCloseListener(closeListener);
        sysNoticeView.setAdapter(adapter);
        // Each notice stays for 3000 ms before the next one flips in.
        sysNoticeView.setFlipInterval(3000);
        sysNoticeView.setInAnimation(itemView.getContext(), R.animator.animator_notice_in);
        sysNoticeView.setOutAnimation(itemView.getContext(), R.animator.animator_notice_out);
    }

    public void setNotices(List<MessageBean> notices) {
        adapter.setNotices(notices);
        adapter.notifyDataSetChanged();

        // Flipping restarts on each load, so a holder stopped with setFlipping(false) runs again
        // once new notices arrive.
        setFlipping(true);
    }

    public void setFlipping(boolean run) {
        if (!run) {
            sysNoticeView.stopFlipping();
        } else {
            sysNoticeView.startFlipping();
        }
    }
}
