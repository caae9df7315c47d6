package com.smart.dntz.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.smart.base.utils.StatusBarUtils;
import cn.smart.quotation.bean.CommodityPriceBean;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.smart.dntz.R;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.BannerBean;
import com.smart.dntz.bean.DailyProfitResult;
import com.smart.dntz.bean.ExpertAnalysisBean;
import com.smart.dntz.bean.FloatImgBean;
import com.smart.dntz.bean.FollowOrderBean;
import com.smart.dntz.bean.GainSquareBean;
import com.smart.dntz.bean.HomeMallBean;
import com.smart.dntz.bean.HomeMenuBean;
import com.smart.dntz.bean.MasterBean;
import com.smart.dntz.bean.MessageBean;
import com.smart.dntz.bean.NewsBean;
import com.smart.dntz.bean.ProfitNoticeBean;
import com.smart.dntz.di.component.DaggerHomeComponent;
import com.smart.dntz.manager.ActionManager;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.manager.FloatImgManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.mvp.presenter.HomePresenter;
import com.smart.dntz.ui.activity.RechargeActivity;
import com.smart.dntz.ui.adapter.HomeAdapter;
import com.smart.dntz.ui.dialog.NewUserCouponDialog;

import contract.HomeContract;

import event.NewRegisterCouponEvent;
import event.UserCouponDialogDismissEvent;

import java.util.List;

import javax.inject.Inject;

import model.ScrollDepthRecord;

import module.HomeModule;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.LoginStatusEvent;
import event.UserInfoEvent;

public class HomeFragment extends BaseFragment<HomePresenter>
        implements HomeContract.View {
    private static final String TAG = "HomeFragment";
    @BindView(R.id.view_status_bar)
    public View mStatusBarView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.stub_recharge_popup)
    public ViewStub mRechargePopupStub;
    /**
     * Stays null until updateRechargePopup inflates the stub, which only happens while trading is
     * shown, so every later use checks for null first.
     */
    private ImageView mRechargeImageView;
    /**
     * Milestone flags are set here and never cleared by this class, so each scroll depth is
     * reported at most once per fragment instance.
     */
    private ScrollDepthRecord mScrollTracker = new ScrollDepthRecord();

    private HomeAdapter mAdapter;

    @Inject
    public HomePresenter mPresenter;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // HomeModule receives this fragment as the contract view, and inject(this) fills
        // mPresenter, which onResume and the refresh paths depend on.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this)
        ;
    }

    @Override public View initView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showMasters(List<MasterBean> masters) {
        mAdapter.setMasters(masters);
    }

    @Override
    public void showGainSquares(List<GainSquareBean> gainSquares) {
        mAdapter.setGainSquares(gainSquares);
    }

    @Override
    public void setTopVisible(boolean visible) {
        mAdapter.setTopVisible(visible);
    }

    private void stopRefresh() {
        // The check matters because stopRefresh runs from a delayed post and can fire after the
        // bindings have been cleared by unbind.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * The indicator is stopped after a fixed 1000 ms instead of when data arrives, so a slow load
     * can finish after the spinner has already gone. new Handler() uses the looper of the calling
     * thread, which here is the UI thread running the refresh listener.
     */
    private void onPullRefresh(RefreshLayout refreshLayout) {
        mPresenter.loadHomeData();
        new Handler().postDelayed(this::stopRefresh, 1000);
        ActionManager.getInstance().reportAction("rr_home_pull_refresh");
    }

    @Override
    public void showHomeMenus(List<HomeMenuBean> menus) {
        mAdapter.setHomeMenus(menus);
    }

    private void initViews() {
        // Sizes the spacer view to the status bar height so the content starts below it.
        StatusBarUtils.setStatusBarViewHeight(getContext(), mStatusBarView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new HomeAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.rebuildItems();
        // Runs once the adapter exists, so the popup state matches the config and login state at
        // first display.
        updateRechargePopup();

        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(this::onPullRefresh);
        }

        // Reports each scroll depth milestone (25/50/75/100%) once
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Offset is divided by the scrollable distance, which is the content height minus
                // the visible height. For example, a range of 2000, an extent of 800 and an offset
                // of 600 give 600 / 1200 = 0.5, so the 25 and 50 events both fire in the same
                // callback if neither has fired yet.
                float offset = recyclerView.computeVerticalScrollOffset();
                float range =
                        recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
                // When the content fits on screen the range is 0, and the division is skipped, so
                // no milestone is ever reported.
                if (range > 0) {
                    offset = offset / range;
                    if (offset >= 0.25f && !mScrollTracker.reached25) {
                        ActionManager.getInstance()
                                .reportActionValue("rr_home_scroll_slide",
                                        "25",
                                        false);
                        mScrollTracker.reached25 = true;
                    }
                    if (offset >= 0.5f && !mScrollTracker.reached50) {
                        ActionManager.getInstance()
                                .reportActionValue("rr_home_scroll_slide",
                                        "50",
                                        false);
                        mScrollTracker.reached50 = true;
                    }
                    if (offset >= 0.75f && !mScrollTracker.reached75) {
                        ActionManager.getInstance()
                                .reportActionValue("rr_home_scroll_slide",
                                        "75",
                                        false);
                        mScrollTracker.reached75 = true;
                    }
                    // A fraction of 1 is reached only when the list is scrolled fully to its last
                    // pixel.
                    if (offset >= 1 && !mScrollTracker.reached100) {
                        ActionManager.getInstance()
                                .reportActionValue("rr_home_scroll_slide",
                                        "100",
                                        false);
                        mScrollTracker.reached100 = true;
                    }
                }
            }
        });
    }

    @Override
    public void showProfitNotices(List<ProfitNoticeBean> notices) {
        mAdapter.setProfitNotices(notices);
    }

    @Override
    public void showMallItems(List<HomeMallBean> items) {
        mAdapter.setHomeMalls(items);
    }

    @Override
    public void showDailyProfits(List<DailyProfitResult.DailyProfitBean> profits) {
        mAdapter.setDailyProfits(profits);
    }

    @Override
    public void showBanners(List<BannerBean> banners) {
        mAdapter.setBanners(banners);
    }

    /**
     * Called by the presenter after a load, and used only to report the loaded event.
     */
    @Override public void onDataLoaded() {
        ActionManager.getInstance().reportAction("rr_home_loaded_event");
    }

    @Override public void showCommodityPrices(List<CommodityPriceBean> commodities) {
        mAdapter.setCommodities(commodities);
    }

    @Override public void showNews(List<NewsBean> newses) {
        mAdapter.setNews(newses);
    }

    @Override public void setData(@Nullable Object data) {

    }

    @Override public void showMessages(List<MessageBean> notices) {
        mAdapter.setNotices(notices);
    }

    @Override public void showExpertAnalyses(List<ExpertAnalysisBean> expertAnalyses) {
        mAdapter.setExpertAnalyses(expertAnalyses);
    }

    @Override public void showFollowOrders(List<FollowOrderBean> followOrders) {
        mAdapter.setFollowOrders(followOrders);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one, so the screen always refreshes when it
        // is shown again.
        mPresenter.loadHomeData();
        // Paired with onPause so the adapter's holders know whether the page is in the foreground.
        mAdapter.setHoldersVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mAdapter.setHoldersVisible(false);
    }

    /**
     * On login the popup is hidden. On logout updateRechargePopup reloads the logged-out image,
     * but it leaves the view GONE, so the next line is what actually makes it visible. The outer
     * null check skips all of this when the stub was never inflated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusChangeEvent(LoginStatusEvent event) {
        mPresenter.loadHomeData();
        mAdapter.refreshTopHolder();
        if (mRechargeImageView != null) {
            if (event.isLogin()) {
                mRechargeImageView.setVisibility(View.GONE);
            } else {
                updateRechargePopup();
                // Without a float image configured nothing was loaded, so nothing is shown.
                mRechargeImageView.setVisibility(FloatImgManager.getInstance().getFloatImg() == null ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Brings the popup back after onNoLoginBannerClick hid it and the coupon dialog closed, but
     * only while the user is still logged out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserCouponDialogDismissEvent(UserCouponDialogDismissEvent event) {
        if (!UserManager.getInstance().isLogin()) {
            if (mRechargeImageView != null) {
                mRechargeImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Unlike the other handlers this one checks mAdapter, so an event that arrives before initData
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThreeNewRegisterCouponUpdateEvent(NewRegisterCouponEvent event) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdateEvent(UserInfoEvent event) {
        // Updates only the top holder, where user info is shown, instead of redrawing the whole
        // list.
        mAdapter.refreshTopHolder();
    }

    // Floating recharge banner: coupon offer when logged out, first recharge offer when logged in
    private void updateRechargePopup() {
        // The view is hidden first on every call, so every early return leaves it hidden. In the
        // logged-out branch it also stays hidden here, and callers set it to VISIBLE afterwards.
        // Only the logged-in first-pay branch makes it visible itself.
        if (mRechargeImageView != null) {
            mRechargeImageView.setVisibility(View.GONE);
        }

        // With trading off, the method returns before the stub is inflated, so mRechargeImageView
        // can stay null for the fragment's lifetime.
        if (!ConfigManager.getInstance().isShowTrade()) {
            if (mRechargeImageView != null) {
                mRechargeImageView.setVisibility(View.GONE);
            }
            return;
        }

        // A ViewStub can be inflated only once, because inflating removes it from its parent. The
        // inflated ImageView is therefore cached, and later calls reuse it.
        if (mRechargeImageView == null) {
            mRechargeImageView =
                    mRechargePopupStub.inflate().findViewById(R.id.iv_recharge);
        }
        mRechargeImageView.setVisibility(View.GONE);
        FloatImgBean floatImg = FloatImgManager.getInstance().getFloatImg();
        if (floatImg == null) return;

        if (!UserManager.getInstance().isLogin()) {
            // If the logged-out image fails to load, the bundled recharge drawable is shown
            // instead.
            Glide.with(getContext())
                    .load(floatImg.getHomePage())
                    .error(R.mipmap.img_recharge_popup)
                    .into(mRechargeImageView);
            mRechargeImageView.setOnClickListener(this::onNoLoginBannerClick);
        } else {
            // Logged-in users who already paid (isFirstPay false), or with no logged-in image
            // configured, get no image.
            if (!UserManager.getInstance().getUserInfo().isFirstPay() ||
                    TextUtils.isEmpty(floatImg.getHomeLoginPage())) {
                mRechargeImageView.setVisibility(View.GONE);
            } else {
                // The only branch in this method that makes the popup visible, paired with the
                // register-banner click handler.
                mRechargeImageView.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(floatImg.getHomeLoginPage())
                        .into(mRechargeImageView);
                mRechargeImageView.setOnClickListener(this::onRegisterBannerClick);
            }
        }
    }

    /**
     * Click handler set only on the logged-in first-pay popup. It opens the recharge screen and
     * logs the click.
     */
    private void onRegisterBannerClick(View view) {
        RechargeActivity.launch();
        EventTracker.trackEvent(getContext(), "index_register_banner_click");
    }

    /**
     * Hides the popup while the coupon dialog is open. onUserCouponDialogDismissEvent shows it
     * again when the dialog closes and the user is still logged out.
     */
    private void onNoLoginBannerClick(View view) {
        NewUserCouponDialog.show(null, getChildFragmentManager());
        mRechargeImageView.setVisibility(View.GONE);
        EventTracker.trackEvent(getContext(), "index_no_login_banner_click");
    }
}
