/*
 * Shows a paged news list for one NewsType and opens an item's link in a web screen when a row is
 * tapped. newInstance puts the type in the arguments as a Serializable, and onCreate restores it
 * into a field. requestPage then sends that type with paging values to the presenter. A row click
 * starts AgentWebActivity with the item's link and a fixed title resource, then logs a tracking
 * event with the item's title.
 */
package com.smart.dntz.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseRecyclerFragment;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.R;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.NewsBean;
import com.smart.dntz.constant.NewsType;
import com.smart.dntz.di.component.DaggerNewsComponent;
import com.smart.dntz.mvp.presenter.NewsPresenter;
import com.smart.dntz.ui.activity.AgentWebActivity;
import com.smart.dntz.ui.adapter.NewsAdapter;

import module.NewsModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import contract.NewsContract;

/**
 * 新闻
 */
public class NewsFragment extends BaseRecyclerFragment<NewsBean, NewsPresenter> implements NewsContract.View<NewsBean> {
    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String NEWS_TYPE = "news_type";


    @Inject
    public NewsPresenter presenter;

    /**
     * Null until onCreate finds arguments; requestPage dereferences it.
     */
    private NewsType newsType;

    public static NewsFragment newInstance(NewsType newsType) {
        Bundle args = new Bundle();
        // Stored as Serializable, so NewsType must be Serializable for the Bundle to hold it.
        args.putSerializable(NEWS_TYPE, newsType);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void requestPage(int pageNo) {
        Map<String, String> map = new HashMap<>();
        // newsType must be set from the arguments before requestPage runs, or getType is called on null.
        // The type string is sent along with pageSize and pageNo.
        map.put("type", newsType.getType());
        map.put("pageSize", String.valueOf(getPageSize()));
        map.put("pageNo", String.valueOf(pageNo));
        // The type goes twice, as the object and as the "type" string in the map.
        presenter.loadNews(newsType, map);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNewsComponent.builder()
                .appComponent(appComponent)
                .module(new NewsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Here super.onCreate runs before the type is read, so the type must not be needed during
        // the base onCreate.
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, as when created without newInstance, newsType stays null.
        if (args != null) {
            newsType = (NewsType) args.getSerializable(NEWS_TYPE);
        }
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<NewsBean> list) {
        NewsAdapter adapter = new NewsAdapter(getContext(), list);
        // The lambda captures this adapter, so clicks resolve positions against the adapter that
        // was clicked.
        adapter.setOnItemClickListener((view, position) -> this.onNewsItemClick(adapter, view, position));
        return adapter;
    }

    private void onNewsItemClick(NewsAdapter adapter, View view, int position) {
        // getItem is called with the clicked position; the position must be valid for the current
        // list.
        AgentWebActivity.start(adapter.getItem(position).getLink(),
                getString(R.string.information_details));
        // Logged after the web screen is started, with the event name "news_tab_click" and the
        // item title under "name".
        EventTracker.trackEvent(getContext(),
                "news_tab_click",
                "name",
                adapter.getItem(position).getTitle());
    }
}
