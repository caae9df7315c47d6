/*
 * Pages one message category through BaseRecyclerFragment: requestPage builds the query and the
 * presenter loads it. A tap on an unread row asks the presenter to mark it read, and onMessageRead
 * then updates the row. With a Callback set, a pull-down is handed to the host instead of
 * reloading here, and a pull-up loads the next page and then tells the host.
 */
package com.smart.dntz.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import baseholder.OnItemClickListener;

import com.jess.arms.base.BaseRecyclerFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.smart.dntz.bean.MessageDetailInfo;
import com.smart.dntz.di.component.DaggerMessageDetailComponent;
import com.smart.dntz.mvp.presenter.MessageDetailPresenter;
import com.smart.dntz.ui.adapter.MessageDetailAdapter;

import contract.MessageDetailContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.MessageDetailModule;

/**
 * The messages of one category ("" for all of them), newest first; a tap on an unread one marks
 * it read. With a callback (the message centre) pulling refreshes through the host.
 */
public class MessageCenterFragment extends BaseRecyclerFragment<MessageDetailInfo, MessageDetailPresenter>
        implements MessageDetailContract.View, OnItemClickListener {
    private static final String ARG_TYPE = "type";

    /**
     * Read from the arguments in onCreate; null when none was given, in which case it is sent as
     * an empty type.
     */
    private String type;
    /**
     * Null unless the host sets one; while null, both pulls are handled here alone.
     */
    private Callback callback;

    /** The host's part in pulling: reload its own data too. */
    public interface Callback {
        /** Pulled down: the host reloads and calls refresh(). */
        void onRefresh();

        /** Pulled up: the next page is loading. */
        void onLoadMore();
    }

    public static MessageCenterFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        MessageCenterFragment fragment = new MessageCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Loads the first page again. */
    public void refresh() {
        reload(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate comes before the view is made, so type is ready before any page is requested.
        type = getArguments() == null ? null : getArguments().getString(ARG_TYPE);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module bound to this view and injects mPresenter, which
        // requestPage and the read marking use.
        DaggerMessageDetailComponent.builder().appComponent(appComponent)
                .messageDetailModule(new MessageDetailModule(this)).build().inject(this);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<MessageDetailInfo> list) {
        MessageDetailAdapter adapter = new MessageDetailAdapter(getContext(), list);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void requestPage(int page) {
        // The page number comes from the base class, so page 2 with a page size of 20 sends pageNo
        // "2", pageSize "20" and the type.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(getPageSize()));
        params.put("type", type == null ? "" : type);
        mPresenter.loadMessages(params);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // With a callback, the list does not reload by itself; it stays as it is until the host
        // calls refresh().
        if (callback != null) {
            callback.onRefresh();
        } else {
            super.onRefresh(refreshLayout);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page is asked for first, and only then is the host told.
        super.onLoadMore(refreshLayout);
        if (callback != null) {
            callback.onLoadMore();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        MessageDetailInfo message = mData.get(position);
        // A message already read sends no request.
        if (!message.isReaded()) {
            mPresenter.markRead(message);
        }
    }

    @Override
    public void onMessageRead(MessageDetailInfo message) {
        // The flag changes only after the presenter reports the message read; then the whole list
        // redraws.
        message.setReaded(true);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Presenter messages are not shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }
}
