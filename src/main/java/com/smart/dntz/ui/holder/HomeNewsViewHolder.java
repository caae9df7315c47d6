/*
 * Home-list row that shows news in a nested vertical list. Tapping an item opens its link in
 * AgentWebActivity with a details title, stores an event name and the tap time in preferences, and
 * logs the click to two trackers. Tapping look_more_ll opens InformationActivity instead. setNews
 * replaces the items and redraws the whole nested list.
 */
package com.smart.dntz.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smart.base.utils.SpUtils;

import com.smart.dntz.R;
import com.smart.dntz.analyse.ActionAnalytics;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.NewsBean;
import com.smart.dntz.ui.activity.AgentWebActivity;
import com.smart.dntz.ui.activity.InformationActivity;
import com.smart.dntz.ui.adapter.NewsAdapter;

import java.util.List;

public class HomeNewsViewHolder extends RecyclerView.ViewHolder {

    private NewsAdapter adapter;

    @BindView(R.id.rv_news)
    public RecyclerView mNewsRv;

    public HomeNewsViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mNewsRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        adapter = new NewsAdapter(itemView.getContext());
        mNewsRv.setAdapter(adapter);
        // The lambda captures itemView so the handler can reach a Context.
        adapter.setOnItemClickListener((v, position) -> onNewsItemClick(itemView, v, position));
    }

    private void onNewsItemClick(View itemView, View v, int position) {
        // getItem is read twice at the tapped position, once for the link and once for the title.
        AgentWebActivity.start(adapter.getItem(position).getLink(), itemView.getContext().getString(R.string.information_details));
        // The event name and the time in milliseconds go under fixed keys, so each tap overwrites
        // the values from the one before.
        SpUtils.putString("key_action_event_name", "home_hot_news_time_diff");
        SpUtils.putLong("key_action_event_start", System.currentTimeMillis());
        EventTracker.trackEvent(itemView.getContext(), "index_news_click");
        ActionAnalytics.trackElementClick("热点资讯", "news_title", adapter.getItem(position).getTitle());
    }

    public void setNews(List<NewsBean> news) {
        // notifyDataSetChanged redraws every row, since no change positions are computed.
        adapter.setItems(news);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.look_more_ll)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.look_more_ll) {
            InformationActivity.start();
            EventTracker.trackEvent(itemView.getContext(), "index_news_more_click");
        }
    }

}
