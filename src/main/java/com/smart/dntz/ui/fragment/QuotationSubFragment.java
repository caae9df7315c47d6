/*
 * Shows one quotation page: a horizontal strip of contracts, a chart and details child fragment,
 * SKU chips with a web page of parameters, and buttons for buy rise, buy fall and pending orders.
 * The presenter delivers the contract and guess lists through showCommodities and
 * showGuessCommodities. These set contractCode and then run the same refresh chain a tab tap runs:
 * guess area, follow rate, trade status, buttons, SKUs, auto-order button and details. Order
 * actions first check login and trade time through the shared MarketStatusManager, whose callback
 * opens PlaceOrderDialog. EventBus subscribers react to market, position, SKU, coupon and
 * order-success events, with orderPending linking a successful order back to this page's task
 * refresh.
 */
package com.smart.dntz.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smart.base.utils.DensityUtil;
import cn.smart.base.utils.SpUtils;
import cn.smart.base.widget.decoration.DecorationBuilder;
import cn.smart.chart.ui.ChartView;
import cn.smart.chart.util.DisplayUtil;
import cn.smart.quotation.bean.AbPriceBean;
import cn.smart.quotation.bean.CommodityPriceBean;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.smart.dntz.MainActivity;
import com.smart.dntz.R;
import com.smart.dntz.analyse.ActionAnalytics;
import com.smart.dntz.analyse.AnalyticsTracker;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.ContractBean;
import com.smart.dntz.bean.CouponBean;
import com.smart.dntz.bean.CreateOrderDialogParams;
import com.smart.dntz.bean.GuessCommodityBean;
import com.smart.dntz.bean.HoldPositionBean;
import com.smart.dntz.bean.SkuBean;
import com.smart.dntz.constant.LineType;
import com.smart.dntz.constant.MarketStatusOption;
import com.smart.dntz.di.component.DaggerQuotationComponent;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.manager.FollowRateManager;
import com.smart.dntz.manager.MarketStatusManager;
import com.smart.dntz.manager.SkuManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.mvp.presenter.QuotationListPresenter;
import com.smart.dntz.net.NetWorkManager;
import com.smart.dntz.task.TaskManager;
import com.smart.dntz.ui.activity.AgentWebActivity;
import com.smart.dntz.ui.activity.LoginActivity;
import com.smart.dntz.ui.adapter.QuotationTabAdapter;
import com.smart.dntz.ui.adapter.SkuTypeAdapter;
import com.smart.dntz.ui.base.BaseQuotationDetailFragment;
import com.smart.dntz.ui.dialog.CancelOrderDialog;
import com.smart.dntz.ui.dialog.PlaceOrderDialog;
import com.smart.dntz.widge.AdsorptionButton;
import com.smart.dntz.widge.QuotationPriceInfoView;

import module.FragmentModule;

import event.HoldPositionChangeEvent;
import event.MainTabEvent;
import event.MarketStatusChangeEvent;
import event.PlaceOrderSuccessEvent;
import event.UpdateProfitInfoEvent;
import event.SkuUpdateEvent;

import contract.QuotationListContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listener.TouchDisallowListener;

public class QuotationSubFragment extends com.jess.arms.base.BaseFragment<QuotationListPresenter> implements
        QuotationListContract.View, BaseQuotationDetailFragment.QuotationDetailListener,
        BaseQuotationDetailFragment.QuotationUiListener, CancelOrderDialog.CancelOrderListener {
    public static final String CONTRACT_CODE_KEY = "contract_code";
    public static final String CHANNEL_KEY = "channel";
    public static final String POSITION_KEY = "position";
    public static final String LINE_TYPE_KEY = "line_type";
    @BindView(R.id.appBarLayout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.coordinator_layout)
    public CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.collapsingToolbarLayout)
    public CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.quotation_price_info_view)
    public QuotationPriceInfoView mQuotationPriceInfoView;
    @BindView(R.id.btn_adsorption)
    public AdsorptionButton mAdsorptionBtn;
    @BindView(R.id.layout_buttons)
    public View mButtonsLayout;
    @BindView(R.id.tv_to_trading_floor)
    public TextView mToTradingFloorTv;
    @BindView(R.id.scroll_view)
    public NestedScrollView mScrollView;
    //合约列表
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.cl_guess_rise_fall)
    public ConstraintLayout clGuessRiseFall;

    public String contractCode;
    //行情详情fragment
    private QuotationDetailsFragment detailsFragment;

    //sku
    @BindView(R.id.sku_type_rv)
    public RecyclerView skuTypeRv;

    /**
     * Once loadSkuList has run this is never null, because a null result from SkuManager is
     * replaced by an empty list; setupSkuList and placeOrder index into it with selectedSkuIndex.
     */
    public List<SkuBean> skuList;
    //sku
    public int selectedSkuIndex = 0;
    private SkuTypeAdapter skuAdapter;
    private QuotationTabAdapter tabAdapter;
    //商品列表
    private List<? extends CommodityPriceBean> commodityList;
    //选中的合约下标
    private int selectedContractIndex = 0;
    @BindView(R.id.tv_buy_rise)
    public TextView tvBuyRise;
    @BindView(R.id.tv_buy_fall)
    public TextView tvBuyFall;
    @BindView(R.id.tv_pending_order)
    public TextView tvPendingOrder;
    @BindView(R.id.tv_top_pending_order)
    public TextView tvTopPendingOrder;

    @Inject
    public TaskManager taskManager;
    /**
     * Passed unchanged to the details fragment on every refreshDetails call, in both normal and
     * trading-floor mode.
     */
    public LineType lineType;
    private List<GuessCommodityBean> guessList;
    public ContractBean contract;
    /**
     * Stays false until the first onResume, so that resume does not repeat the presenter.refresh
     * that initData already made.
     */
    private boolean resumed = false;
    //交易大厅id，有值时 展示交易大厅按钮
    public String tradingFloorId;
    private ChartView chartHelper;
    //没有交易大厅id时为true
    public boolean isNormalMode;
    @Inject
    public QuotationListPresenter presenter;
    //从本页发起下单后为true，下单成功或页面恢复、停止时清除
    private boolean orderPending;
    private NewQuotationWebFragment webFragment;

    /**
     * 商品参数 webview fragment，不存在时创建
     */
    @androidx.annotation.Nullable
    private NewQuotationWebFragment getQuotationWebFragment() {
        // Lookup runs in three steps: the cached field, then the child manager by tag (which finds
        // an instance restored after recreation), and only then a new instance added to the
        // container.
        if (webFragment != null) {
            return webFragment;
        }
        // The child fragment manager can only be used while this fragment is added, so null is
        // returned instead and callers skip loading.
        if (!isAdded()) {
            return null;
        }
        webFragment = (NewQuotationWebFragment) getChildFragmentManager()
                .findFragmentByTag(NewQuotationWebFragment.class.getSimpleName());
        if (webFragment != null) {
            return webFragment;
        }
        webFragment = new NewQuotationWebFragment();
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.commodity_parameters_container, webFragment, NewQuotationWebFragment.class.getSimpleName())
                .commitAllowingStateLoss();
        return webFragment;
    }


    /**
     * 检测是否选中恢复之前离开的页面
     */
    private void scrollToSelectedContract() {
        // Without a list or a remembered code the index stays as it is; if no item matches, the
        // previous selectedContractIndex is kept too.
        if (commodityList == null || contractCode == null) {
            return;
        }
        for (int i = 0; i < commodityList.size(); i++) {
            if (commodityList.get(i).getContractCode().equals(contractCode)) {
                selectedContractIndex = i;
                recyclerView.scrollToPosition(i);
                break;
            }
        }
    }


    /**
     * sku列表
     */
    private void setupSkuList(List<SkuBean> skus) {
        skuTypeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Snaps the chip row so a chip lines up at the start edge after a fling.
        new GravitySnapHelper(Gravity.START).attachToRecyclerView(skuTypeRv);
        skuAdapter = new SkuTypeAdapter(getContext(), contract);
        skuAdapter.setOnItemClickListener((v, pos) -> onSkuClick(pos));
        skuTypeRv.setAdapter(skuAdapter);
        skuAdapter.setItems(skus);
        //记录上次点击的sku_id
        String chooseSkuId = SpUtils.getString(contractCode + "sku", "");
        int chooseSkuIndex = -1;
        if (skuList != null && !chooseSkuId.isEmpty()) {
            for (int i = 0; i < skuList.size(); i++) {
                if (chooseSkuId.equals(skuList.get(i).getSkuId())) {
                    chooseSkuIndex = i;
                    break;
                }
            }
        }
        // With no saved id, or one no longer in the list, selectedSkuIndex keeps the value set by
        // the caller (2 from loadSkuList).
        if (chooseSkuIndex != -1) {
            selectedSkuIndex = chooseSkuIndex;
        }
        // Clamps an index that is out of range: with 5 SKUs and no saved id, index 2 stays; with 2
        // SKUs index 2 falls back to 0; with none it becomes -1, and placeOrder then refuses to
        // build an order.
        if (skuList.size() <= selectedSkuIndex || selectedSkuIndex < 0) {
            selectedSkuIndex = skuList.size() <= 0 ? -1 : 0;
        }
        if (selectedSkuIndex >= 0) {
            skuAdapter.setSelectedPosition(selectedSkuIndex);
            skuTypeRv.scrollToPosition(selectedSkuIndex);
        }
    }

    private void initViews() {
        // The two pairs of button labels depend on the ConfigManager flag; only the text changes,
        // not the click handling.
        if (ConfigManager.getInstance().isSupported()) {
            tvBuyRise.setText(getContext().getString(R.string.buy_rise));
            tvBuyFall.setText(getContext().getString(R.string.buy_fall));
        } else {
            tvBuyRise.setText(getContext().getString(R.string.buy_rise_b));
            tvBuyFall.setText(getContext().getString(R.string.buy_fall_b));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(
                DecorationBuilder.create()
                        .setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_E3E3E5))
                        .setLineColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_A3AFBF))
                        .setStartOffset(DensityUtil.dp2px(30.0F))
                        .setEndOffset(DensityUtil.dp2px(12.0F))
                        .setHeight(DensityUtil.dp2px(2.0F))
                        .setSpanCount(4)
                        .build()
        );
        tabAdapter = new QuotationTabAdapter(getContext());
        // Four tabs fit across the screen after 24dp of padding: on a 1080px screen where 24dp is
        // 72px, each tab is (1080 - 72) / 4 = 252px wide, matching the decoration's span count of
        // 4.
        tabAdapter.setItemWidth((DisplayUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(24.0F)) / 4);
        recyclerView.setAdapter(tabAdapter);
        tabAdapter.setSelectedPosition(selectedContractIndex);
        // The details fragment is declared in the layout, so it is found by id rather than
        // created; the listeners must be set before refreshDetails calls into it.
        detailsFragment = (QuotationDetailsFragment) getChildFragmentManager().findFragmentById(R.id.fragment_quotation_details);
        detailsFragment.setDetailListener(this);
        detailsFragment.setUiListener(this);
        // Lets gestures inside the details fragment keep their touch events: while it asks, the
        // CoordinatorLayout stops intercepting and does not collapse the app bar.
        detailsFragment.setTouchDisallowListener(new TouchDisallowListener() {
            @Override
            public void disallowIntercept() {
                if (mCoordinatorLayout != null) {
                    mCoordinatorLayout.requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public void allowIntercept() {
                if (mCoordinatorLayout != null) {
                    mCoordinatorLayout.requestDisallowInterceptTouchEvent(false);
                }
            }

            @Override
            public void onTouchEnd() {
            }
        });
        // An empty trading floor id means normal mode with trade buttons and the scrollable
        // parameters area; otherwise only the trading floor entry shows and the app bar is locked.
        if (TextUtils.isEmpty(tradingFloorId)) {
            mButtonsLayout.setVisibility(View.VISIBLE);
            mToTradingFloorTv.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
        } else {
            mButtonsLayout.setVisibility(View.GONE);
            mToTradingFloorTv.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
            // The behavior object is read from the layout params after layout, then the listener
            // removes itself so the drag callback is installed only once.
            mAppBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Below API 16 the removal method has the older removeGlobalOnLayoutListener
                    // name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mAppBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mAppBarLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    // 禁止拖动 AppBarLayout
                    AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
                    // Returning false from canDrag stops the user from dragging the app bar to
                    // collapse or expand it in trading-floor mode.
                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@androidx.annotation.NonNull AppBarLayout appBarLayout) {
                            return false;
                        }
                    });
                }
            });
        }
        refreshPositions(contractCode);
        refreshAdsorption();
        //点击事件
        tabAdapter.setOnContractClickListener(this::onContractSelected);
    }

    /**
     * sku点击
     */
    private void onSkuClick(int pos) {
        // The index is stored even when the list is empty, but the page load and tracking below
        // run only when there are SKUs.
        selectedSkuIndex = pos;
        if (skuList != null && skuList.size() > 0) {
            String skuId = skuList.get(selectedSkuIndex).getSkuId();
            loadSkuWebPage(skuId);
            // The anonymous subclass of HashMap behaves as a plain map here; the shop name of the
            // tapped SKU is its only entry.
            final Map<String, String> params = new HashMap<String, String>() {
            };
            params.put("shopName", skuList.get(pos).getShopName());  //商品名称
            EventTracker.trackEvent(getContext(), "trade_product_sku_click", params);
            AnalyticsTracker.countEvent(AnalyticsTracker.buildEventName(skuList.get(pos).getCommodityId(), pos));
            ActionAnalytics.trackElementClick("SKU", "skuName", skuList.get(selectedSkuIndex).getShopName());
        }
    }

    /**
     * 界面数据初始化
     */
    @Override
    public void initData(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // initViews must run first: the presenter's results land in showCommodities, which uses
        // tabAdapter and detailsFragment created there.
        initViews();
        presenter.refresh();
        presenter.loadQuotationList();
    }

    private void onContractSelected(View view, int position) {
        // A tap on the tab already selected is ignored, and so are taps before any contract list
        // has arrived.
        if (position != tabAdapter.getSelectedPosition() && commodityList != null) {
            tabAdapter.setSelectedPosition(position);
            selectedContractIndex = position;
            // The new code is read from the adapter item before any refresh, because every
            // following call works on contractCode.
            contractCode = tabAdapter.getItem(position).getContractCode();
            //切换合约的时候 尝试显示涨跌竞猜和挂单
            updateGuessVisibility(contractCode);
            refreshPositions(contractCode);
            refreshTradeStatus();
            updateButtonsVisibility();
            loadSkuList(contractCode);
            refreshAdsorption();
            refreshDetails();
            AnalyticsTracker.countEvent(AnalyticsTracker.buildEventName(contractCode));
        }
    }


    @OnClick({R.id.btn_adsorption, R.id.rl_buy_rise, R.id.rl_buy_fall, R.id.tv_pending_order, R.id.cl_guess_rise_fall, R.id.tv_to_trading_floor, R.id.tv_top_pending_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_adsorption: {//直接挂单 取消挂单按钮
                // The cancel dialog gets hideAdsorptionButton as its listener, so the auto-order
                // button is hidden once the dialog reports back.
                CancelOrderDialog.show(contractCode, getActivity().getSupportFragmentManager(), QuotationSubFragment.this::hideAdsorptionButton);
                break;
            }
            case R.id.tv_pending_order:
            case R.id.tv_top_pending_order: {//直接挂单 挂单按钮
                // Both pending-order buttons open the hang-order flow, always with direction 1.
                placeOrder(CreateOrderDialogParams.Option.HANG_ORDER, 1);
                break;
            }
            case R.id.rl_buy_rise://购买 - 涨
                placeOrder(CreateOrderDialogParams.Option.CREATE_ORDER, 1);
                break;
            case R.id.rl_buy_fall://购买 - 跌
                placeOrder(CreateOrderDialogParams.Option.CREATE_ORDER, 2);
                break;
            case R.id.cl_guess_rise_fall: //涨跌竞猜
                AgentWebActivity.start(NetWorkManager.UrlPaths.riseAndFallGuessUrl, null);
                EventTracker.trackEvent(view.getContext(), "detail_point_guess_click");
                break;
            case R.id.tv_to_trading_floor: //显示交易大厅
                MainActivity.openTab(MainActivity.TRANSACTION_TAB_TAG);
                // The sticky MainTabEvent with -1 stays on the bus, so a subscriber registered
                // after the tab switch still gets it.
                EventBus.getDefault().postSticky(new MainTabEvent(-1));
                break;
        }
    }

    private void onOrderDialogResult(CreateOrderDialogParams.Option option, MarketStatusOption marketStatusOption, Object result) {
        if (option == CreateOrderDialogParams.Option.CREATE_ORDER) {
            // Only a real order, not a hang order, marks the page as waiting so that
            // onPlaceOrderSuccessEvent will refresh tasks.
            orderPending = true;
        }
        PlaceOrderDialog.show(getContext(), (CreateOrderDialogParams) result);
        EventTracker.trackEvent(getContext(), "detail_order_click", "type", option.name());
    }

    /**
     * 隐藏直接挂单取消按钮
     */
    private void hideAdsorptionButton() {
        mAdsorptionBtn.setVisibility(View.GONE);
    }

    /**
     * 下单、挂单相关的事件处理
     *
     * @param option       下单或挂单
     * @param openDirector 1 买涨，2 买跌
     */
    private void placeOrder(CreateOrderDialogParams.Option option, Integer openDirector) {
        // Without login the login screen is shown with a source tag, and no order flow starts.
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.trackLoginShow("行情-下单");
            return;
        }
        // skuList is null before the first contract load and selectedSkuIndex is -1 when the
        // contract has no SKUs; in both cases the tap does nothing.
        if (skuList == null || selectedSkuIndex < 0) return;
        final CreateOrderDialogParams orderParams = CreateOrderDialogParams.builder(contractCode)
                .option(option)
                .openDirector(openDirector)
                .skuId(skuList.get(selectedSkuIndex).getSkuId())
                .build();
        MarketStatusManager marketStatusManager = MarketStatusManager.getInstance();
        // The trade-time check gets the built parameters, and its callback hands back an object
        // that onOrderDialogResult casts to CreateOrderDialogParams.
        marketStatusManager.checkTradeTime(contractCode, MarketStatusOption.CREATE_ORDER, orderParams, getContext());
        // The callback sits on a shared singleton that navigateToTrade and onHoldPositionClick
        // also set, each with its own handler.
        marketStatusManager.setCallback((statusOption, object) -> onOrderDialogResult(option, statusOption, object));
    }

    /**
     * 显示创建订单的弹窗
     */
    private void showPlaceOrderDialog(MarketStatusOption option, Object object) {
        // Used by navigateToTrade; it always marks an order as pending, because that path only
        // builds CREATE_ORDER.
        orderPending = true;
        PlaceOrderDialog.show(getContext(), (CreateOrderDialogParams) object);
    }

    /**
     * 重新刷新详情
     */
    private void refreshDetails() {
        // Normal mode loads by line type alone; trading-floor mode also passes the floor id as
        // channel, and isNormalMode is updated here so the other refreshes can read it.
        if (TextUtils.isEmpty(tradingFloorId)) {
            isNormalMode = true;
            detailsFragment.loadWithLineType(contractCode, lineType);
        } else {
            isNormalMode = false;
            detailsFragment.loadWithChannel(contractCode, tradingFloorId, lineType);
        }
    }


    /**
     * 更新购买、挂单按钮的状态
     */
    private void updateButtonsVisibility() {
        // When trading is switched off in config, both the buttons and the trading floor entry are
        // hidden, whatever the mode.
        if (!ConfigManager.getInstance().isShowTrade()) {
            mButtonsLayout.setVisibility(View.GONE);
            mToTradingFloorTv.setVisibility(View.GONE);
        } else if (isNormalMode) {
            mButtonsLayout.setVisibility(View.VISIBLE);
            mToTradingFloorTv.setVisibility(View.GONE);
        } else {
            mButtonsLayout.setVisibility(View.GONE);
            mToTradingFloorTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 接收市场状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketStatusChangeEvent(MarketStatusChangeEvent event) {
        // Events for other contracts are dropped, so only a status change of the shown contract
        // triggers a new check.
        if (contractCode != null && contractCode.equals(event.getContractCode())) {
            refreshTradeStatus();
        }
    }

    /**
     * 请求当前合约的市场状态
     */
    private void refreshTradeStatus() {
        if (ConfigManager.getInstance().isShowTrade()) {
            // Only sends the request; the result reaches this page as a MarketStatusChangeEvent.
            MarketStatusManager.getInstance().isInTradeTime(contractCode);
        }
    }

    /**
     * 行情数据更新
     */
    @Override
    public void onPriceUpdated(AbPriceBean price) {
        mQuotationPriceInfoView.setPriceData(price);
    }

    private void refreshPositions(String contractCode) {
        // In trading-floor mode no follow rate is requested.
        if (!isNormalMode) return;
        FollowRateManager.getInstance().getFollowRate(contractCode);
    }

    /**
     * 商品详细参数界面
     * 加载sku页面
     */
    private void loadSkuWebPage(String skuId) {
        //没有交易大厅id时才加载
        if (!TextUtils.isEmpty(tradingFloorId)) {
            return;
        }
        // The SKU id fills the placeholder of the trade info URL template.
        final String url = String.format(NetWorkManager.UrlPaths.tradeInfoUrl, skuId);
        final NewQuotationWebFragment webFragment = getQuotationWebFragment();
        if (webFragment != null) {
            // Posting to the scroll view delays the load to a later main-thread pass, after an add
            // transaction that getQuotationWebFragment may have just committed.
            mScrollView.post(() -> loadWebUrl(webFragment, url));
        }
    }

    private static void loadWebUrl(NewQuotationWebFragment webFragment, String url) {
        webFragment.loadUrl(url);
    }


    /**
     * 刷新自动挂单按钮
     */
    private void refreshAdsorption() {
        if (contractCode != null) {
            mAdsorptionBtn.refresh(contractCode);
        }
    }

    /**
     * 隐藏或者显示 涨跌竞猜板块
     */
    private void updateGuessVisibility(String contractCode) {
        // The pending-order button and guess panel are first put back to their default state, so a
        // previous contract's guess layout never stays visible.
        tvTopPendingOrder.setVisibility(View.GONE);
        tvPendingOrder.setVisibility(View.VISIBLE);
        clGuessRiseFall.setVisibility(View.GONE);
        if (contractCode == null) {
            return;
        }
        if (guessList == null || guessList.isEmpty()) {
            return;
        }
        for (GuessCommodityBean guess : guessList) {
            // A contract has a guess when a guess id, turned into a string, equals its code; then
            // the pending-order button moves to the top and the guess panel shows.
            if (String.valueOf(guess.getId()).equals(contractCode)) {
                tvTopPendingOrder.setVisibility(View.VISIBLE);
                tvPendingOrder.setVisibility(View.GONE);
                clGuessRiseFall.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    /**
     * 获取涨跌竞猜列表
     *
     * @param guessCommodityBeans 后台返回的列表，为空即代表没有
     */
    @Override
    public void showGuessCommodities(List<GuessCommodityBean> guessCommodityBeans) {
        // The list is kept so later contract switches can check it without asking the server
        // again.
        guessList = guessCommodityBeans;
        updateGuessVisibility(contractCode);
    }

    /**
     * 隐藏直接挂单取消按钮
     */
    @Override
    public void onHideAdsorptionButton() {
        mAdsorptionBtn.setVisibility(View.GONE);
    }

    public void loadSkuList(String contractCode) {
        // Every reload starts from index 2; setupSkuList then replaces it with the saved SKU or
        // clamps it to the list size.
        selectedSkuIndex = 2;
        List<SkuBean> skus = SkuManager.getInstance().getSkuList(contractCode, null, null);
        skuList = skus == null ? new java.util.ArrayList<>() : skus;
        // The raw result, which may be null, goes to the adapter, while skuList holds the non-null
        // copy used for indexing.
        setupSkuList(skus);
    }

    public void navigateToTrade(String commodityId, String openDirector) {
        // The code is stored before the login check, so the page keeps the requested contract even
        // when the user must log in first.
        this.contractCode = commodityId;
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.trackLoginShow("行情-导航");
            return;
        }
        if (openDirector == null || TextUtils.isEmpty(openDirector)) {
            return;
        }
        final CreateOrderDialogParams orderParams = CreateOrderDialogParams.builder(contractCode)
                .option(CreateOrderDialogParams.Option.CREATE_ORDER)
                .openDirector(openDirector.equals("1") ? 1 : 2).build();
        MarketStatusManager marketStatusManager = MarketStatusManager.getInstance();
        marketStatusManager.checkTradeTime(contractCode, MarketStatusOption.CREATE_ORDER, orderParams, getContext());
        marketStatusManager.setCallback((option, object) -> showPlaceOrderDialog(option, object));
    }

    @Override
    public void V1(String message) {
    }

    @Override
    public void launchActivity(Intent intent) {
        QuotationListContract.View.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        QuotationListContract.View.super.killMyself();
    }

    @Override
    public void hideLoading() {
        QuotationListContract.View.super.hideLoading();
    }

    @Override
    public void showLoading() {
        QuotationListContract.View.super.showLoading();
    }

    @Override
    public void showMessage(@androidx.annotation.NonNull String message) {

    }

    @Override
    public void setData(@androidx.annotation.Nullable Object data) {
    }

    /**
     * 更新合约列表
     */
    @Override
    public void showCommodities(List<CommodityPriceBean> commodities) {
        // A null list is ignored; an empty one is stored but leaves the tabs and current contract
        // unchanged.
        if (commodities == null) return;
        commodityList = commodities;
        if (commodities.size() > 0) {
            tabAdapter.setContracts(commodities);
            //刷新可用代金券列表
            tabAdapter.setCoupons(UserManager.getInstance().getCouponList());
            tabAdapter.notifyDataSetChanged();
            //刷新默认选中的位置
            scrollToSelectedContract();
            tabAdapter.setSelectedPosition(selectedContractIndex);
            //切换合约
            contractCode = commodities.get(selectedContractIndex).getContractCode();
            //切换合约的时候 尝试显示涨跌竞猜和挂单
            updateGuessVisibility(contractCode);
            // Runs before refreshPositions and updateButtonsVisibility because it sets
            // isNormalMode, which both of them read.
            refreshDetails();
            refreshPositions(contractCode);
            refreshTradeStatus();
            updateButtonsVisibility();
            loadSkuList(contractCode);
            refreshAdsorption();
        }
    }

    /**
     * 按持仓打开创建订单弹窗
     */
    public void onHoldPositionClick(HoldPositionBean holdPositionBean) {
        // The holding's commodity id becomes the current contract, and the holding itself is
        // passed as the check's payload.
        contractCode = holdPositionBean.getCommodityId();
        MarketStatusManager marketStatusManager = MarketStatusManager.getInstance();
        marketStatusManager.checkTradeTime(holdPositionBean.getCommodityId(), MarketStatusOption.CREATE_ORDER, holdPositionBean, getContext());
        marketStatusManager.setCallback((option, object) -> placeHoldPositionOrder(holdPositionBean, option, object));
    }

    @Override
    public void setupFragmentComponent(@androidx.annotation.NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerQuotationComponent.builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    private void placeHoldPositionOrder(HoldPositionBean bean, MarketStatusOption option, Object object) {
        final CreateOrderDialogParams orderParams = CreateOrderDialogParams.builder(bean.getCommodityId())
                .option(CreateOrderDialogParams.Option.CREATE_ORDER)
                .skuId(bean.getSkuId())
                .openDirector(bean.getOpenDirector())
                .quantity(bean.getNum())
                .slPrice(bean.getSlPrice() == null ? null : bean.getSlPrice().subtract(bean.getHoldPositionPrice()).abs())
                .tpPrice(bean.getTpPrice() == null ? null : bean.getTpPrice().subtract(bean.getHoldPositionPrice()).abs())
                .build();
        // Marks the order as pending so a later success event for this contract refreshes tasks.
        orderPending = true;
        PlaceOrderDialog.show(getContext(), orderParams);
    }

    /**
     * 更新合约选择中代金券的标签
     */
    public void updateCoupons(List<CouponBean> coupons) {
        // Coupon events can arrive before initViews has created the adapter; those updates are
        // dropped.
        if (tabAdapter == null) {
            return;
        }
        tabAdapter.setCoupons(coupons);
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * 创建UI
     */
    @Override
    public View initView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quotation_sub, container, false);
    }

    /**
     * 本页发起的下单成功以后 刷新任务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaceOrderSuccessEvent(PlaceOrderSuccessEvent event) {
        // Tasks refresh only when this page started a real order and the success is for the
        // contract it still shows; the flag is then cleared so a second event does nothing.
        if (orderPending && event.getOption() == CreateOrderDialogParams.Option.CREATE_ORDER
                && TextUtils.equals(contractCode, event.getContractCode())) {
            orderPending = false;
            if (taskManager != null) {
                taskManager.refresh();
            }
        }
    }

    /**
     * 持仓发生变化的时候 刷新自动挂单按钮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPositionChangeEvent(HoldPositionChangeEvent event) {
        refreshAdsorption();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only sets the flag, since initData has already refreshed; later resumes
        // refresh again.
        if (resumed && presenter != null) {
            presenter.refresh();
        }
        // Any order still pending when the page comes back is forgotten, so a success event
        // arriving later does not refresh tasks.
        orderPending = false;
        resumed = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuUpdateEvent(SkuUpdateEvent event) {
        if (contractCode == null) return;
        // Reloading resets the SKU selection to the saved SKU or the clamped default, and rebuilds
        // the adapter.
        loadSkuList(contractCode);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the pending mark and pauses the task manager while the page is not visible.
        orderPending = false;
        if (taskManager != null) {
            taskManager.pause();
        }
    }

    /**
     * 代金券更新后，刷新合约列表中的代金券
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfitInfoEvent(UpdateProfitInfoEvent event) {
        // Coupons are read again from UserManager instead of from the event.
        updateCoupons(UserManager.getInstance().getCouponList());
    }
}
