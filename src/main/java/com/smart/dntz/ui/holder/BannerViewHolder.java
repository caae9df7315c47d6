/*
 * Holds a ViewPager of banners and, while auto-play is on, advances it one page at a time on the
 * main thread. Each scheduled step posts the next one, so the loop runs until setAutoPlay(false)
 * removes the pending callback or the page count drops to one. A banner tap opens its link and
 * records a click event with the banner's id.
 */
package com.smart.dntz.ui.holder;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.smart.dntz.R;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.BannerBean;
import com.smart.dntz.manager.JumpManager;
import com.smart.dntz.ui.adapter.BannerAdapter;

import java.util.List;

/**
 * Home banner pager: turns a page every 3 s while auto-play is on; a tap opens the banner's link.
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {
    private static final long PLAY_INTERVAL = 3000;

    private final ViewPager pager;
    private final BannerAdapter adapter = new BannerAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so the same instance can be posted and later removed.
     */
    private final Runnable nextPage = this::showNextPage;

    public BannerViewHolder(@NonNull View itemView) {
        super(itemView);
        pager = itemView.findViewById(R.id.vp_banner);
        pager.setAdapter(adapter);
        adapter.setOnBannerClickListener(banner -> {
            JumpManager.openDeepLink(banner.getLinkUrl());
            EventTracker.trackEvent(itemView.getContext(), "index_banner_click", "id", String.valueOf(banner.getId()));
        });
    }

    public void setBanners(List<BannerBean> banners) {
        adapter.setBanners(banners);
        adapter.notifyDataSetChanged();
        // Restarts the timer for the new list, so a list of zero or one banner stops auto-play.
        setAutoPlay(true);
    }

    public void setAutoPlay(boolean play) {
        // Removing first keeps repeated calls from stacking several timers, which would make pages
        // turn faster.
        handler.removeCallbacks(nextPage);
        if (play && adapter.getCount() > 1) {
            handler.postDelayed(nextPage, PLAY_INTERVAL);
        }
    }

    private void showNextPage() {
        int count = adapter.getCount();
        if (count > 1) {
            // Wraps to the first page. With 3 pages, from index 2 it goes to (2 + 1) % 3 = 0.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            handler.postDelayed(nextPage, PLAY_INTERVAL);
        }
    }
}
