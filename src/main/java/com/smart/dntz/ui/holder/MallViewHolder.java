/*
 * Shows the mall entries in a two-column grid, using the RecyclerView it is given as the row's own
 * item view. The private adapter binds each entry's name and image and makes a tap open the
 * entry's link and record a click event with its name. setMalls swaps the adapter's list and
 * redraws it.
 */
package com.smart.dntz.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.smart.dntz.R;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.HomeMallBean;
import com.smart.dntz.manager.JumpManager;

import java.util.List;

/**
 * Home tab content: the mall entries, two a row; a tap opens the entry's link.
 */
public class MallViewHolder extends RecyclerView.ViewHolder {
    private final MallAdapter adapter = new MallAdapter();

    /**
     * The passed RecyclerView is the item view itself, so it needs no layout to be inflated.
     */
    public MallViewHolder(@NonNull RecyclerView mallRv) {
        super(mallRv);
        mallRv.setId(R.id.rv_mall);
        // Uses RecyclerView.LayoutParams because this view is a child of the outer home
        // RecyclerView. Full width, with height following its content.
        mallRv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mallRv.setLayoutManager(new GridLayoutManager(mallRv.getContext(), 2));
        mallRv.setAdapter(adapter);
    }

    public void setMalls(List<HomeMallBean> malls) {
        // The adapter holds the caller's list as given. A null list shows no entries.
        adapter.malls = malls;
        adapter.notifyDataSetChanged();
    }

    private static class MallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<HomeMallBean> malls;

        @Override
        public int getItemCount() {
            return malls == null ? 0 : malls.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_mall, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. Views are
            // found on each bind instead of being cached.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HomeMallBean mall = malls.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(mall.getName());
            Glide.with(holder.itemView).load(mall.getImgUrl()).into((ImageView) holder.itemView.findViewById(R.id.iv_icon));
            // Each bind replaces the listener, so a recycled view opens the entry it is bound to
            // now.
            holder.itemView.setOnClickListener(v -> {
                JumpManager.openDeepLink(mall.getUrl());
                EventTracker.trackEvent(v.getContext(), "index_mall_click", "name", mall.getName());
            });
        }
    }
}
