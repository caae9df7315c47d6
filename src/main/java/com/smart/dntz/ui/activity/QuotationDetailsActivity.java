/*
 * Shows the quotation detail screen for one contract. It reads the contract code, optional
 * channel, line type and sku position from the launching intent, and finds a
 * QuotationDetailsFragment that loads prices and reports back through listener callbacks. Around
 * that fragment it shows a horizontal sku picker, a commodity parameter web page and order
 * buttons. onCreate loads the intent fields before the base setup, then initData wires the
 * fragment and fetches the quotation. An empty channel gives main-contract mode with order
 * buttons; a non-empty channel shows a trading-floor link instead and freezes the app bar.
 */
package com.smart.dntz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smart.base.utils.SpUtils;
import cn.smart.base.utils.StatusBarUtils;
import cn.smart.chart.ui.ChartView;
import cn.smart.quotation.bean.AbPriceBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.MainActivity;
import com.smart.dntz.R;
import com.smart.dntz.analyse.AnalyticsTracker;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.ContractBean;
import com.smart.dntz.bean.CreateOrderDialogParams;
import com.smart.dntz.bean.SkuBean;
import com.smart.dntz.constant.LineType;
import com.smart.dntz.constant.MarketStatusOption;
import com.smart.dntz.event.PlaceOrderEvent;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.manager.ContractManager;
import com.smart.dntz.manager.FollowRateManager;
import com.smart.dntz.manager.MarketStatusManager;
import com.smart.dntz.manager.SkuManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.net.NetWorkManager;
import com.smart.dntz.ui.adapter.SkuTypeAdapter;
import com.smart.dntz.ui.base.BaseQuotationDetailFragment;
import com.smart.dntz.ui.dialog.CancelOrderDialog;
import com.smart.dntz.ui.dialog.PlaceOrderDialog;
import com.smart.dntz.ui.dialog.QuotCommodityListDialog;
import com.smart.dntz.ui.fragment.AgentWebFragment;
import com.smart.dntz.ui.fragment.QuotationDetailsFragment;
import com.smart.dntz.widge.AdsorptionButton;
import com.smart.dntz.widge.QuotationHeaderView;
import com.smart.dntz.widge.QuotationPriceInfoView;

import java.util.List;

import event.HoldPositionChangeEvent;
import event.MainTabEvent;
import event.MarketStatusChangeEvent;
import listener.TouchDisallowListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Router path that every static open method below navigates to; changing it here means changing
 * the literal in those builders too.
 */
@Route(path = "/quotation/detail")
public class QuotationDetailsActivity extends BaseActivity implements BaseQuotationDetailFragment.QuotationDetailListener, BaseQuotationDetailFragment.QuotationUiListener, CancelOrderDialog.CancelOrderListener, QuotCommodityListDialog.CommoditySelectListener {

    /**
     * Intent extra keys read back in loadIntentParams; callers outside this class may pass them
     * directly.
     */
    public static final String EXTRA_CONTRACT_CODE = "contractCode";

    public static final String EXTRA_CHANNEL = "channel";

    public static final String EXTRA_LINE_TYPE = "lineType";

    /**
     * Extra holding the sku index to preselect; when absent loadIntentParams falls back to index
     * 2.
     */
    public static final String EXTRA_POSITION = "position";

    /**
     * 合约
     */
    public String contractCode;

    /**
     * 渠道
     */
    public String channel;

    /**
     * 线路
     */
    public LineType lineType;

    /**
     * 未指定渠道时为 true
     */
    public boolean isMainContract;

    /**
     * 合约信息
     */
    public ContractBean contract;

    /**
     * Found by id in initView, so it is null until initData has run.
     */
    private QuotationDetailsFragment detailFragment;

    @BindView(R.id.scroll_view)
    public NestedScrollView mScrollView;

    @BindView(R.id.coordinator_layout)
    public CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.iv_more_contract)
    public ImageView mMoreContractIv;

    @BindView(R.id.tv_market_closed)
    public TextView mMarketClosedTv;

    @BindView(R.id.tv_to_trading_floor)
    public TextView mToTradingFloorTv;

    @BindView(R.id.layout_buttons)
    public View mButtonsLayout;

    @BindView(R.id.btn_adsorption)
    public AdsorptionButton mAdsorptionBtn;

    @BindView(R.id.tv_title)
    public TextView mTitleTv;

    @BindView(R.id.quotation_header_view)
    public QuotationHeaderView quotationHeaderView;

    @BindView(R.id.quotation_price_info_view)
    public QuotationPriceInfoView mQuotationPriceInfoView;

    @BindView(R.id.sku_type_rv)
    public RecyclerView skuTypeRv;

    @BindView(R.id.quotation_details_container)
    public LinearLayout mQuotationDetailsContainer;

    @BindView(R.id.appBarLayout)
    public AppBarLayout mAppBarLayout;

    @BindView(R.id.collapsingToolbarLayout)
    public CollapsingToolbarLayout mCollapsingToolbarLayout;

    private ChartView chartView;

    private SkuTypeAdapter skuAdapter;

    /**
     * 商品参数Fragment
     */
    private AgentWebFragment commodityParamsFragment;

    /**
     * 商品列表
     */
    public List<SkuBean> skuList;

    /**
     * 选择的商品index
     */
    public int selectedSkuIndex = 2;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Light status bar icons are set before the layout id is returned to the base class for
        // inflation.
        StatusBarUtils.setLightStatusBar(this, true);
        return R.layout.activity_quotation_details;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    /**
     * 打开行情详情页
     *
     * @param contractCode 合约代码
     */
    public static void openDetail(String contractCode) {
        // Passes a null channel, which later puts the screen in main-contract mode.
        openDetailWithChannel(contractCode, null);
    }

    /**
     * Sends no channel or line type, so the screen opens in main-contract mode with the given
     * position as the initial sku index.
     */
    public static void openDetailAtPosition(String contractCode, int position) {
        ARouter.getInstance().build("/quotation/detail")
                .withString(EXTRA_CONTRACT_CODE, contractCode)
                .withInt(EXTRA_POSITION, position)
                .navigation();
    }

    /**
     * Fills the contract fields from an intent; called from onCreate and again from onNewIntent,
     * so each new intent overwrites all of them.
     */
    private void loadIntentParams(Intent intent) {
        if (intent == null) {
            return;
        }
        contractCode = intent.getStringExtra(EXTRA_CONTRACT_CODE);
        channel = intent.getStringExtra(EXTRA_CHANNEL);
        lineType = (LineType) intent.getSerializableExtra(EXTRA_LINE_TYPE);
        // Without a position extra the index resets to 2, which setupSkuList clamps to 0 when the
        // list has two or fewer items.
        selectedSkuIndex = intent.getIntExtra(EXTRA_POSITION, 2);
        // Looked up once per intent; the sku adapter built in setupSkuList receives this contract
        // object.
        contract = ContractManager.getInstance().getContract(contractCode);
        // track
        trackContractVisit(contractCode);
    }

    public static void openDetailWithChannel(String contractCode, String channel) {
        openDetailWithLineType(contractCode, channel, null);
    }

    public static void openDetailWithLineType(String contractCode, String channel, LineType lineType) {
        ARouter.getInstance().build("/quotation/detail")
                .withString(EXTRA_CONTRACT_CODE, contractCode)
                .withString(EXTRA_CHANNEL, channel)
                .withSerializable(EXTRA_LINE_TYPE, lineType)
                .navigation();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The intent is read before the base onCreate so contractCode, channel and contract are
        // already set when the base class runs the setup hooks such as initData.
        loadIntentParams(getIntent());
        super.onCreate(savedInstanceState);
    }

    /**
     * Rebuilds the picker from scratch on each call, creating a new layout manager, snap helper
     * and adapter. The index lookup reads the skuList field, which loadSkuList has set to the same
     * list.
     */
    private void setupSkuList(List<SkuBean> skuList) {
        skuTypeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Snapping to the start edge keeps the first visible sku chip aligned to the left after a
        // fling.
        com.github.rubensousa.gravitysnaphelper.GravitySnapHelper snapHelper = new com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(skuTypeRv);
        skuAdapter = new SkuTypeAdapter(this, contract);
        skuAdapter.setOnItemClickListener((v, position) -> {
            selectSku(position);
        });
        skuTypeRv.setAdapter(skuAdapter);
        skuAdapter.setItems(skuList);
        int selectIndex = -1;
        // A remembered sku id for this contract, stored under the contract code plus "sku", takes
        // priority over the intent position when it matches an item.
        String rememberedSkuId = SpUtils.getString(contractCode + "sku", "");
        if (this.skuList != null && !rememberedSkuId.isEmpty()) {
            for (int i = 0; i < this.skuList.size(); i++) {
                if (rememberedSkuId.equals(this.skuList.get(i).getSkuId())) {
                    selectIndex = i;
                    break;
                }
            }
        }
        if (selectIndex != -1) {
            selectedSkuIndex = selectIndex;
        }
        // Clamps an index that is out of range. Example: with 3 items and index 5 it becomes 0;
        // with an empty list it becomes -1 and nothing is selected.
        if ((this.skuList.size() <= selectedSkuIndex) || selectedSkuIndex < 0) {
            selectedSkuIndex = this.skuList.size() > 0 ? 0 : -1;
        }
        if (selectedSkuIndex >= 0) {
            skuAdapter.setSelectedPosition(selectedSkuIndex);
            skuTypeRv.scrollToPosition(selectedSkuIndex);
        }
    }

    /**
     * Handles a chip tap: it stores the index, updates the header and reloads the parameter page
     * for that sku. It also counts an analytics event named from the commodity id and the
     * position.
     */
    private void selectSku(int pos) {
        selectedSkuIndex = pos;
        if (skuList != null && skuList.size() > 0) {
            quotationHeaderView.setSkuInfo(skuList.get(selectedSkuIndex));
            loadCommodityParams(skuList.get(selectedSkuIndex).getSkuId());
            AnalyticsTracker.countEvent(AnalyticsTracker.buildEventName(skuList.get(pos).getCommodityId(), pos));
        }
    }

    /**
     * Replays an order request carried back from the landscape screen with its option and
     * direction.
     */
    private void onPlaceOrderEvent(PlaceOrderEvent event) {
        placeOrder(event.getOption(), event.getOpenDirector());
    }

    private void hideAdsorptionButton() {
        mAdsorptionBtn.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.iv_quotation_refresh, R.id.rl_buy_fall, R.id.rl_buy_rise, R.id.tv_pending_order, R.id.btn_adsorption, R.id.iv_more_contract, R.id.tv_to_trading_floor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_quotation_refresh:
                // When an sku is selected its parameter page is reloaded, and the fragment
                // quotation is always refreshed.
                if (selectedSkuIndex >= 0) loadCommodityParams(skuList.get(selectedSkuIndex).getSkuId());
                detailFragment.refresh();
                EventTracker.trackEvent(view.getContext(), "detail_top_refresh_click");
                break;
            case R.id.rl_buy_fall:
                // Direction 2 is passed for the fall button and 1 for the rise button; the
                // pending-order button also passes 1.
                placeOrder(CreateOrderDialogParams.Option.CREATE_ORDER, 2);
                break;
            case R.id.rl_buy_rise:
                placeOrder(CreateOrderDialogParams.Option.CREATE_ORDER, 1);
                break;
            case R.id.tv_pending_order:
                placeOrder(CreateOrderDialogParams.Option.HANG_ORDER, 1);
                break;
            case R.id.tv_to_trading_floor:
                // After switching MainActivity to the transaction tab, a sticky MainTabEvent is
                // posted so a subscriber that registers later still receives it.
                MainActivity.openTab(MainActivity.TRANSACTION_TAB_TAG);
                EventBus.getDefault().postSticky(new MainTabEvent(-1));
                break;
            case R.id.btn_adsorption:
                // The dialog receives a callback that hides the attach button.
                CancelOrderDialog.show(contractCode, getSupportFragmentManager(), this::hideAdsorptionButton);
                EventTracker.trackEvent(view.getContext(), "trade_order_attach_click");
                break;
            case R.id.iv_more_contract:
                QuotCommodityListDialog.show(getSupportFragmentManager(), contractCode, Gravity.END, this);
                EventTracker.trackEvent(view.getContext(), "detail_top_more_click");
                break;
        }
    }

    /**
     * Callback given to MarketStatusManager; param is the CreateOrderDialogParams passed into
     * checkTradeTime, cast back before opening the order dialog.
     */
    private void showPlaceOrderDialog(MarketStatusOption marketStatusOption, Object param) {
        CreateOrderDialogParams createOrderDialogParams = (CreateOrderDialogParams) param;
        PlaceOrderDialog.show(this, createOrderDialogParams);
    }

    private void placeOrder(CreateOrderDialogParams.Option option, Integer openDirector) {
        // Does nothing when no sku is selected, because the order needs the selected sku id.
        if (skuList == null || selectedSkuIndex < 0) return;
        // A user who is not logged in only triggers LoginActivity.trackLoginShow with a source
        // label, and no order dialog is built.
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.trackLoginShow("\u884c\u60c5-\u8be6\u60c5-\u53bb\u4e0b\u5355");
            return;
        }
        CreateOrderDialogParams createOrderDialogParams = CreateOrderDialogParams.builder(contractCode)
                .option(option)
                .openDirector(openDirector)
                .skuId(skuList.get(selectedSkuIndex).getSkuId())
                .build();

        // 检查交易时间
        MarketStatusManager marketStatusManager = MarketStatusManager.getInstance();
        // The trade-time check gets the built params, and showPlaceOrderDialog is registered as
        // the manager's callback to open the order dialog with them.
        marketStatusManager.checkTradeTime(contractCode, MarketStatusOption.CREATE_ORDER, createOrderDialogParams, this);
        marketStatusManager.setCallback(this::showPlaceOrderDialog);
    }

    /**
     * Decides main-contract mode from the channel and starts the fragment load. isMainContract is
     * assigned only here, so updateTradeButtons and subscribeContract read the value left by the
     * latest call.
     */
    private void fetchQuotation() {
        if (TextUtils.isEmpty(channel)) {
            isMainContract = true;
            detailFragment.loadWithLineType(contractCode, lineType);
        } else {
            isMainContract = false;
            detailFragment.loadWithChannel(contractCode, channel, lineType);
        }
    }

    /**
     * Delivered on the main thread by EventBus; events for other contracts are ignored, and a null
     * contract code is checked first so equals is not called on null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketStatusChangeEvent(MarketStatusChangeEvent event) {
        if (contractCode == null) {
            return;
        }
        if (contractCode.equals(event.getContractCode())) {
            updateMarketClosedState();
        }
    }

    /**
     * Three states: trading hidden by config hides both controls; main-contract mode shows the
     * order buttons; channel mode shows only the trading-floor link.
     */
    private void updateTradeButtons() {
        boolean isShowTrade = ConfigManager.getInstance().isShowTrade();
        if (!isShowTrade) {
            mButtonsLayout.setVisibility(View.GONE);
            mToTradingFloorTv.setVisibility(View.GONE);
        } else if (isMainContract) {
            mButtonsLayout.setVisibility(View.VISIBLE);
            mToTradingFloorTv.setVisibility(View.GONE);
        } else {
            mButtonsLayout.setVisibility(View.GONE);
            mToTradingFloorTv.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        detailFragment = (QuotationDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_quotation_details);
        detailFragment.setDetailListener(this);
        detailFragment.setUiListener(this);
        // While a touch is in progress inside the fragment, the coordinator layout is told not to
        // intercept it, so gestures such as chart drags are not taken over by the scrolling
        // parent; the flag is cleared when the touch ends.
        detailFragment.setTouchDisallowListener(new TouchDisallowListener() {
            @Override
            public void onTouchStart() {
                if (mCoordinatorLayout != null) {
                    mCoordinatorLayout.requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public void onTouchMove() {
            }

            @Override
            public void onTouchEnd() {
                if (mCoordinatorLayout != null) {
                    mCoordinatorLayout.requestDisallowInterceptTouchEvent(false);
                }
            }
        });

        this.quotationHeaderView.setContractCode(contractCode);

        // Sets the first visibility state from the channel before any quotation arrives;
        // updateTradeButtons changes the buttons again on each refresh.
        if (TextUtils.isEmpty(channel)) {
            mMoreContractIv.setVisibility(View.VISIBLE);
            mButtonsLayout.setVisibility(View.VISIBLE);
            mToTradingFloorTv.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
        } else {
            mMoreContractIv.setVisibility(View.GONE);
            mButtonsLayout.setVisibility(View.GONE);
            mToTradingFloorTv.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);

            // 禁止拖动
            mAppBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // removeOnGlobalLayoutListener exists from API 16; older versions use the
                    // deprecated removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= 16) {
                        mAppBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mAppBarLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    AppBarLayout.Behavior param = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
                    // A drag callback that always refuses stops the user from dragging the app bar
                    // in channel mode.
                    param.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            return false;
                        }
                    });
                }
            });
        }

        // This block runs after the channel block, so when trading is hidden it also hides the
        // more-contract icon that channel mode may have shown.
        if (ConfigManager.getInstance().isShowTrade()) {
            this.quotationHeaderView.setVisibility(View.VISIBLE);
            this.skuTypeRv.setVisibility(View.VISIBLE);
            this.mQuotationDetailsContainer.setVisibility(View.VISIBLE);
            this.mMoreContractIv.setVisibility(View.VISIBLE);
        } else {
            this.quotationHeaderView.setVisibility(View.GONE);
            this.skuTypeRv.setVisibility(View.GONE);
            this.mQuotationDetailsContainer.setVisibility(View.GONE);
            this.mMoreContractIv.setVisibility(View.GONE);
        }

        subscribeContract(contractCode);
        updateAdsorptionButton();
    }

    /**
     * The closed label appears only when trading is shown by config and the contract is outside
     * its trade time.
     */
    private void updateMarketClosedState() {
        if (ConfigManager.getInstance().isShowTrade() && !MarketStatusManager.getInstance().isInTradeTime(contractCode)) {
            mMarketClosedTv.setVisibility(View.VISIBLE);
        } else {
            mMarketClosedTv.setVisibility(View.GONE);
        }
    }

    /**
     * The follow rate is requested only in main-contract mode.
     */
    private void subscribeContract(String contract) {
        if (!isMainContract) {
            return;
        }
        FollowRateManager.getInstance().getFollowRate(contract);
    }

    /**
     * The parameter page is used only in main-contract mode. The first call adds the web fragment
     * with the formatted sku URL, and later calls reload that fragment with the new URL.
     */
    private void loadCommodityParams(String skuId) {
        if (!TextUtils.isEmpty(channel)) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        commodityParamsFragment = (AgentWebFragment) manager.findFragmentById(R.id.commodity_parameters_container);
        if (commodityParamsFragment == null) {
            commodityParamsFragment = AgentWebFragment.newInstance(String.format(NetWorkManager.UrlPaths.tradeInfoUrl, skuId));
            manager.beginTransaction().add(R.id.commodity_parameters_container, commodityParamsFragment).commit();
        } else {
            commodityParamsFragment.loadUrl(String.format(NetWorkManager.UrlPaths.tradeInfoUrl, skuId));
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // View wiring must come first because fetchQuotation calls methods on the fragment that
        // initView finds.
        initView();
        fetchQuotation();
    }

    @Override
    public void onHideAdsorptionButton() {
        mAdsorptionBtn.setVisibility(View.GONE);
    }

    @Override
    public void onPriceUpdated(AbPriceBean priceBean) {
        mTitleTv.setText(priceBean.getContractName());
        quotationHeaderView.setPriceData(priceBean);
        mQuotationPriceInfoView.setPriceData(priceBean);
    }

    /**
     * Fragment callback after a quotation load; it always acts on this screen's current contract
     * code, then refreshes trade controls and rebuilds the sku list.
     */
    @Override
    public void onRefresh(String contractCode) {
        updateMarketClosedState();
        updateTradeButtons();
        subscribeContract(this.contractCode);
        loadSkuList(this.contractCode);
        updateAdsorptionButton();
    }

    @Override
    public void onContractChanged(String contractCode) {
        // Opens the detail route with only the new code, so channel and line type are null and
        // main-contract mode is used.
        openDetail(contractCode);
        EventTracker.trackEvent(QuotationDetailsActivity.this, "detail_contract_change_click", "isFullScreen", "FALSE");
    }

    public void loadSkuList(String contractCode) {
        // A null result becomes an empty list so setupSkuList can check its size; with an empty
        // list selectedSkuIndex ends at -1 and the header is left unchanged.
        skuList = SkuManager.getInstance().getSkuList(contractCode, null, null);
        if (skuList == null) skuList = new java.util.ArrayList<>();
        setupSkuList(skuList);
        if (quotationHeaderView != null && selectedSkuIndex >= 0) {
            quotationHeaderView.setSkuInfo(skuList.get(selectedSkuIndex));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the landscape screen's result: it reopens this screen when the contract differs
        // or the line type differs or is unknown, and it replays any order event it carries.
        if (resultCode == Activity.RESULT_OK && requestCode == BaseQuotationDetailFragment.REQUEST_LANDSCAPE) {
            String contractCode = data.getStringExtra("contract_code");
            String channel = data.getStringExtra("channel");
            LineType lineType = (LineType) data.getSerializableExtra("line_type");
            if (!this.contractCode.equals(contractCode) || detailFragment.lineType == null || !detailFragment.lineType.equals(lineType)) {
                openDetailWithLineType(contractCode, channel, lineType);
            }
            PlaceOrderEvent event = (PlaceOrderEvent) data.getSerializableExtra("place_order_event");
            if (event != null) {
                // The order event is posted with a 600 ms delay on a Handler bound to the thread
                // running this callback.
                new Handler().postDelayed(() -> {
                    onPlaceOrderEvent(event);
                }, 600);
            }
        }
    }

    /**
     * The attach button refreshes itself for the current contract; it is called on setup, on each
     * refresh and on position change events.
     */
    private void updateAdsorptionButton() {
        this.mAdsorptionBtn.refresh(contractCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPositionChangeEvent(HoldPositionChangeEvent event) {
        updateAdsorptionButton();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent fields and the quotation are reloaded, and the header told the new contract;
        // the rest of the view setup done in initView is not repeated.
        loadIntentParams(intent);
        this.quotationHeaderView.setContractCode(contractCode);
        fetchQuotation();
    }

    /**
     * Counts a visit event for a few fixed contract codes; any other code counts nothing. Null
     * returns early because a switch on a null String throws NullPointerException.
     */
    public void trackContractVisit(String contractCode) {
        if (contractCode == null) {
            return;
        }
        switch (contractCode) {
            case "100200020":
                AnalyticsTracker.countEvent("quotation_au_times");
                break;
            case "100200018":
                AnalyticsTracker.countEvent("quotation_ag_times");
                break;
            case "100200024":
                AnalyticsTracker.countEvent("quotation_cu_times");
                break;
            case "100200026":
                AnalyticsTracker.countEvent("quotation_ni_times");
                break;
            case "100200034":
                AnalyticsTracker.countEvent("quotation_zn_times");
                break;
            case "100200022":
                AnalyticsTracker.countEvent("quotation_pd_times");
                break;
            case "100200028":
                AnalyticsTracker.countEvent("quotation_corn_times");
                break;
            case "100200030":
                AnalyticsTracker.countEvent("quotation_bean_times");
                break;
            case "100200032":
                AnalyticsTracker.countEvent("quotation_wheat_times");
                break;
            default:
                break;
        }
    }
}
