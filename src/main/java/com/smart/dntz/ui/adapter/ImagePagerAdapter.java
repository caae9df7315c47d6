/*
 * Pages through a list of image URLs, creating a full-size, center-cropped ImageView for each page
 * and loading it with Glide. That ImageView also serves as the page key, matched by identity in
 * isViewFromObject and removed again in destroyItem.
 */
package com.smart.dntz.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private List<String> urls;

    /**
     * The list is kept as given and getCount reads it directly, so it must not be null.
     */
    public ImagePagerAdapter(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public void destroyItem(@androidx.annotation.NonNull ViewGroup container, int position, @androidx.annotation.NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @androidx.annotation.NonNull
    @Override
    public Object instantiateItem(@androidx.annotation.NonNull ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(view.getContext()).load(urls.get(position)).into(view);
        // The PagerAdapter contract requires adding the view before returning it. Glide's load is
        // asynchronous and fills the view later.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@androidx.annotation.NonNull View view, @androidx.annotation.NonNull Object object) {
        return view == object;
    }
}
