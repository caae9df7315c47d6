package com.jess.arms.base;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IPresenter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.smart.dntz.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Stand-in for the MVPArms fork's paged list fragment: a RecyclerView in a SmartRefreshLayout
 * (ids {@code arms_recycler_view}, {@code arms_smart_refresh}; layout {@code arms_fragment_recycler}
 * unless initView is overridden), page 1 loaded once the view exists, pull down reloads page 1,
 * pull up loads the next page, and an empty view (hint and button) when the list is empty.
 */
public abstract class BaseRecyclerFragment<T, P extends IPresenter> extends BaseFragment<P>
        implements OnRefreshLoadMoreListener {
    @BindView(R.id.arms_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.arms_smart_refresh)
    public SmartRefreshLayout mSmartRefresh;
    /** The rows shown; the adapter from {@link #createAdapter} reads this list. */
    protected List<T> mData;
    /** The adapter from {@link #createAdapter}; set by initData. */
    protected RecyclerView.Adapter mAdapter;
    /** The page being loaded or last loaded, from 1. */
    protected int mPage = 1;
    private View mEmptyView;
    private TextView mEmptyHintView;
    private TextView mEmptyButton;
    private LoadingDialog mLoadingDialog;

    /** Requests page {@code page}; the answer comes back through {@link #onPageLoaded}. */
    public abstract void requestPage(int page);

    /** Creates the adapter over {@code list}. */
    public abstract RecyclerView.Adapter createAdapter(List<T> list);

    /** Page size: a page shorter than this ends loading more. */
    public int getPageSize() {
        return 20;
    }

    /** Configures the RecyclerView before the adapter is set: a vertical list by default. */
    public void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.arms_fragment_recycler, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        initRecyclerView(mRecyclerView);
        mAdapter = createAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        if (mSmartRefresh.getRefreshFooter() == null) {
            mSmartRefresh.setRefreshFooter(new ClassicsFooter(requireContext()));
        }
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mEmptyView = view.findViewById(R.id.arms_empty_view);
        mEmptyHintView = view.findViewById(R.id.arms_empty_hint);
        mEmptyButton = view.findViewById(R.id.arms_empty_button);
        if (mEmptyButton != null) {
            mEmptyButton.setOnClickListener(v -> onEmptyButtonClick());
        }
        super.onViewCreated(view, savedInstanceState);
        reload(true);
    }

    @Override
    public void onDestroyView() {
        LoadingDialog.hide(mLoadingDialog);
        super.onDestroyView();
        mEmptyView = null;
        mEmptyHintView = null;
        mEmptyButton = null;
    }

    /** Loads page 1 when {@code refresh}, otherwise the current page {@link #mPage} again. */
    public void reload(boolean refresh) {
        if (refresh) {
            mPage = 1;
        }
        requestPage(mPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reload(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        requestPage(mPage);
    }

    /**
     * Delivers the answer for page {@link #mPage}: page 1 replaces the rows, a later page is appended,
     * a page shorter than {@link #getPageSize()} ends loading more; on error the rows stay and a failed later
     * page is asked again on the next pull up.
     */
    public void onPageLoaded(boolean isError, List<T> list) {
        boolean firstPage = mPage <= 1;
        if (isError) {
            if (!firstPage) {
                mPage--;
            }
        } else {
            if (firstPage) {
                mData.clear();
            }
            if (list != null) {
                mData.addAll(list);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        if (mSmartRefresh != null) {
            boolean noMore = !isError && (list == null || list.size() < getPageSize());
            if (!isError && !noMore) {
                mSmartRefresh.setNoMoreData(false);
            }
            if (firstPage) {
                if (noMore) {
                    mSmartRefresh.finishRefreshWithNoMoreData();
                } else {
                    mSmartRefresh.finishRefresh(!isError);
                }
            } else if (noMore) {
                mSmartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefresh.finishLoadMore(!isError);
            }
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** Click on the empty view's button; does nothing unless overridden. */
    public void onEmptyButtonClick() {
    }

    /** Shows the empty view's button with {@code text}. */
    public void showEmptyButton(String text) {
        if (mEmptyButton != null) {
            mEmptyButton.setText(text);
            mEmptyButton.setVisibility(View.VISIBLE);
        }
    }

    /** Sets the empty view's hint. */
    public void setEmptyHint(String text) {
        if (mEmptyHintView != null) {
            mEmptyHintView.setText(text);
        }
    }

    /** Sets the empty view's distance from the top, in dp. */
    public void setEmptyTopPadding(int topDp) {
        if (mEmptyView != null) {
            int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topDp,
                    getResources().getDisplayMetrics()));
            mEmptyView.setPadding(mEmptyView.getPaddingLeft(), px, mEmptyView.getPaddingRight(),
                    mEmptyView.getPaddingBottom());
        }
    }

    /** Shows the loading dialog with the message {@code msgRes}. */
    public void showLoadingDialog(@StringRes int msgRes, boolean cancelable) {
        mLoadingDialog = LoadingDialog.show(mLoadingDialog, getActivity(), msgRes, cancelable);
    }

    /** Dismisses the loading dialog if it is showing. */
    public void hideLoadingDialog() {
        LoadingDialog.hide(mLoadingDialog);
    }
}
