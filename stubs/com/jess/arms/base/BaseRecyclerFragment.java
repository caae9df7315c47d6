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
    /** The rows shown; the adapter from {@link #y2} reads this list. */
    protected List<T> g;
    /** The adapter from {@link #y2}; set by initData. */
    protected RecyclerView.Adapter h;
    /** The page being loaded or last loaded, from 1. */
    protected int i = 1;
    private View mEmptyView;
    private TextView mEmptyHintView;
    private TextView mEmptyButton;
    private LoadingDialog mLoadingDialog;

    /** Requests page {@code page}; the answer comes back through {@link #T1}. */
    public abstract void F2(int page);

    /** Creates the adapter over {@code list}. */
    public abstract RecyclerView.Adapter y2(List<T> list);

    /** Page size: a page shorter than this ends loading more. */
    public int x2() {
        return 20;
    }

    /** Configures the RecyclerView before the adapter is set: a vertical list by default. */
    public void z2(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.arms_fragment_recycler, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (g == null) {
            g = new ArrayList<>();
        }
        z2(mRecyclerView);
        h = y2(g);
        mRecyclerView.setAdapter(h);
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
            mEmptyButton.setOnClickListener(v -> H2());
        }
        super.onViewCreated(view, savedInstanceState);
        G2(true);
    }

    @Override
    public void onDestroyView() {
        LoadingDialog.hide(mLoadingDialog);
        super.onDestroyView();
        mEmptyView = null;
        mEmptyHintView = null;
        mEmptyButton = null;
    }

    /** Loads page 1 when {@code refresh}, otherwise the current page {@link #i} again. */
    public void G2(boolean refresh) {
        if (refresh) {
            i = 1;
        }
        F2(i);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        G2(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        i++;
        F2(i);
    }

    /**
     * Delivers the answer for page {@link #i}: page 1 replaces the rows, a later page is appended,
     * a page shorter than {@link #x2()} ends loading more; on error the rows stay and a failed later
     * page is asked again on the next pull up.
     */
    public void T1(boolean isError, List<T> list) {
        boolean firstPage = i <= 1;
        if (isError) {
            if (!firstPage) {
                i--;
            }
        } else {
            if (firstPage) {
                g.clear();
            }
            if (list != null) {
                g.addAll(list);
            }
            if (h != null) {
                h.notifyDataSetChanged();
            }
        }
        if (mSmartRefresh != null) {
            boolean noMore = !isError && (list == null || list.size() < x2());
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
            mEmptyView.setVisibility(g.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** Click on the empty view's button; does nothing unless overridden. */
    public void H2() {
    }

    /** Shows the empty view's button with {@code text}. */
    public void K2(String text) {
        if (mEmptyButton != null) {
            mEmptyButton.setText(text);
            mEmptyButton.setVisibility(View.VISIBLE);
        }
    }

    /** Sets the empty view's hint. */
    public void L2(String text) {
        if (mEmptyHintView != null) {
            mEmptyHintView.setText(text);
        }
    }

    /** Sets the empty view's distance from the top, in dp. */
    public void I2(int topDp) {
        if (mEmptyView != null) {
            int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topDp,
                    getResources().getDisplayMetrics()));
            mEmptyView.setPadding(mEmptyView.getPaddingLeft(), px, mEmptyView.getPaddingRight(),
                    mEmptyView.getPaddingBottom());
        }
    }

    /** Shows the loading dialog with the message {@code msgRes}. */
    public void r2(@StringRes int msgRes, boolean cancelable) {
        mLoadingDialog = LoadingDialog.show(mLoadingDialog, getActivity(), msgRes, cancelable);
    }

    /** Dismisses the loading dialog if it is showing. */
    public void t2() {
        LoadingDialog.hide(mLoadingDialog);
    }
}
