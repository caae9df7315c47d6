/*
 * Feeds a ViewPager with one page per banner, each page an inflated image that Glide fills from
 * the banner's main photo. The page view is itself the key object returned to the pager, so
 * isViewFromObject compares by identity and destroyItem removes that same view. Taps go through
 * dispatchClick to an optional listener, along with the banner shown.
 */
package com.smart.dntz.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.smart.dntz.R;
import com.smart.dntz.bean.BannerBean;

import java.util.List;

public class BannerAdapter extends PagerAdapter {


    private List<BannerBean> banners;
    private OnBannerClickListener clickListener;

    private void dispatchClick(BannerBean data, View v) {
        if (clickListener != null) {
            clickListener.onBannerClick(data);
        }
    }

    /**
     * Only swaps the reference; the pager reads the new size through getCount when it next
     * refreshes.
     */
    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void destroyItem(@androidx.annotation.NonNull ViewGroup container, int position, @androidx.annotation.NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager can exist before any banners are set.
        return banners == null ? 0 : banners.size();
    }

    @androidx.annotation.NonNull
    @Override
    public Object instantiateItem(@androidx.annotation.NonNull ViewGroup container, int position) {
        // The view is inflated with attachToRoot false and then added by hand, because a
        // PagerAdapter must add its page to the container itself before returning it.
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner, container, false);
        ImageView iv = v.findViewById(R.id.iv_banner);
        container.addView(v);
        BannerBean data = banners.get(position);
        Glide.with(container.getContext()).load(data.getMainPhoto()).into(iv);
        // The lambda captures this page's banner, so each image reports its own data no matter
        // which page is current.
        iv.setOnClickListener(view -> dispatchClick(data, view));
        return v;
    }

    @Override
    public boolean isViewFromObject(@androidx.annotation.NonNull View view, @androidx.annotation.NonNull Object object) {
        return view == object;
    }

    public interface OnBannerClickListener {
        void onBannerClick(BannerBean data);

    }
}
