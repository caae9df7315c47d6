/*
 * Home-list row that shows gain-square entries in a nested vertical list, capped at twenty, and a
 * look_more_ll control that opens GainSquareActivity and logs an event.
 */
package com.smart.dntz.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.dntz.R;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.GainSquareBean;
import com.smart.dntz.ui.activity.GainSquareActivity;
import com.smart.dntz.ui.adapter.GainSquareAdapter;

import java.util.List;

public class GainSquareViewHolder extends RecyclerView.ViewHolder {

    private final GainSquareAdapter adapter;

    @BindView(R.id.rv_gain_square_order)
    public RecyclerView rvGainSquareOrder;

    public GainSquareViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // The nested list gets its layout manager and adapter once here; later data only replaces
        // the adapter's items.
        rvGainSquareOrder.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        adapter = new GainSquareAdapter();
        rvGainSquareOrder.setAdapter(adapter);
    }

    public void setGainSquares(List<GainSquareBean> orders) {
        // Keeps only the first 20 entries, so 35 orders become indices 0 to 19. subList is a view
        // backed by the caller's list, and a null list reaches the adapter unchanged.
        if (orders != null && orders.size() > 20) {
            orders = orders.subList(0, 20);
        }
        adapter.setGains(orders);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.look_more_ll)
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only look_more_ll acts, even if the method is bound to other views.
        if (id == R.id.look_more_ll) {
            GainSquareActivity.start();
            EventTracker.trackEvent(itemView.getContext(), "index_gain_square_more_click");
        }
    }

}
