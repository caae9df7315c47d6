/*
 * Builds the account tab: a user header with avatar, nickname, level and experience, a four-column
 * function grid, a five-column menu grid, an account view and an optional banner. initData sets up
 * both grids, then draws the header and menus from UserManager and ConfigManager state. EventBus
 * subscribers on the main thread redraw the affected parts when login, profile, experience,
 * coupon, trade-visibility or message events arrive. The presenter reports back through view
 * methods such as onUserIdChange, showBanner and showInviteState. It is refreshed on resume and on
 * pull-to-refresh. ConfigManager.isShowTrade gates most of the header and function area.
 */
package com.smart.dntz.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import event.LoginStatusEvent;
import event.UserInfoEvent;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smart.base.net.bean.UserBean;
import cn.smart.base.utils.StatusBarUtils;
import cn.udesk.UdeskSDKManager;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.smart.dntz.R;
import com.smart.dntz.analyse.ActionAnalytics;
import com.smart.dntz.analyse.AnalyticsTracker;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.BannerBean;
import com.smart.dntz.bean.InviteStateBean;
import com.smart.dntz.bean.MineMenuBean;
import com.smart.dntz.bean.UserExperienceBean;
import com.smart.dntz.constant.MineFunctionType;
import com.smart.dntz.constant.MineMenuType;
import com.smart.dntz.di.component.DaggerMineComponent;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.manager.JumpManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.mvp.presenter.MinePresenter;
import com.smart.dntz.net.NetWorkManager;
import com.smart.dntz.ui.activity.AgentWebActivity;
import com.smart.dntz.ui.activity.LoginActivity;
import com.smart.dntz.ui.activity.SettingsActivity;
import com.smart.dntz.ui.adapter.MineFunctionAdapter;
import com.smart.dntz.ui.adapter.MineMenuAdapter;
import com.smart.dntz.utils.FeatureUtils;
import com.smart.dntz.utils.MoneyFormatter;
import com.smart.dntz.widge.UserAccountView;

import contract.MineContract;

import event.NewMessageEvent;
import event.ShowTradeEvent;
import event.UpdateProfitInfoEvent;
import event.UserExperienceInfoUpdateEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import module.MineModule;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    private static final String TAG = "MineFragment";

    @BindView(R.id.scroll_view)
    public NestedScrollView mScrollView;

    @BindView(R.id.view_status_bar)
    public View mStatusBarView;

    //头像
    @BindView(R.id.iv_avatar)
    public ImageView mAvatarIv;
    @BindView(R.id.tv_login)
    public TextView mLoginTv;
    //昵称
    @BindView(R.id.tv_nick_name)
    public TextView mNickNameTv;
    //等级
    @BindView(R.id.tv_level)
    public TextView mLevelTv;
    //经验
    @BindView(R.id.tv_experience)
    public TextView mExperienceTv;
    @BindView(R.id.pb_experience)
    public ProgressBar mExperiencePb;
    //签到
    @BindView(R.id.cls_sign)
    public ConstraintLayout mClsSign;
    @BindView(R.id.tv_sign)
    public TextView mSignTv;
    //会员福利
    @BindView(R.id.tv_membership_benefits)
    public TextView mMembershipBenefitsTv;

    //账号
    @BindView(R.id.view_user_account)
    public UserAccountView mUserAccountView;
    //功能
    @BindView(R.id.rv_function)
    public RecyclerView mFunctionRv;
    //菜单
    @BindView(R.id.rv_menu)
    public RecyclerView mMenuRv;

    @BindView(R.id.red_point_iv)
    public ImageView mRedPointIv;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.const_image_state)
    public ConstraintLayout mClsImageState;
    @BindView(R.id.iv_image_state)
    public ImageView mImageState;

    @Inject
    public MinePresenter presenter;

    private Drawable signIconDrawable;

    private MineMenuAdapter menuAdapter;
    private MineFunctionAdapter functionAdapter;

    /**
     * Starts as an empty string, so the first onUserIdChange with any other id gets past its
     * equality check. updateMenuVisibility also uses this value when it asks the presenter for the
     * menu list.
     */
    private String currentUserId = "";

    /**
     * Stays null until showBanner supplies a value. updateBanner and the banner click branch both
     * check for null.
     */
    private BannerBean bannerBean;

    @Override
    public View initView(@NonNull LayoutInflater inflater,
                         @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViews();
    }

    /**
     * Has three outcomes. When logged out, it clears the points text and hides the level;
     * updateUserInfo's logged-out branch hides the experience text and bar. With no experience
     * data, it hides all three. Otherwise the trade flag decides whether they are filled or
     * hidden.
     */
    private void updateExperience() {

        if (!UserManager.getInstance().isLogin()) {
            functionAdapter.updateDescribe(MineFunctionType.POINTS_MALL,"");
            mLevelTv.setVisibility(View.GONE);
            return;
        }

        UserExperienceBean experienceBean = UserManager.getInstance().getUserExperience();

        if (experienceBean == null) {
            mExperienceTv.setVisibility(View.GONE);
            mLevelTv.setVisibility(View.GONE);
            mExperiencePb.setVisibility(View.GONE);
            functionAdapter.updateDescribe(MineFunctionType.POINTS_MALL,"");
            return;
        }

        if (ConfigManager.getInstance().isShowTrade()) {
            mExperienceTv.setVisibility(View.VISIBLE);
            mLevelTv.setVisibility(View.VISIBLE);
            mExperiencePb.setVisibility(View.VISIBLE);
            // With amount 40 and nextLevelAmount 100, the text reads "40/100" and the bar gets max
            // 100 and progress 40, so it is 40% full.
            mExperienceTv.setText(experienceBean.getAmount() + "/" + experienceBean.getNextLevelAmount());
            int level = experienceBean.getLevel();
            mLevelTv.setText("LV" + level);
            mExperiencePb.setMax(experienceBean.getNextLevelAmount());
            mExperiencePb.setProgress(experienceBean.getAmount());
            functionAdapter.updateDescribe(MineFunctionType.POINTS_MALL, MoneyFormatter.format(experienceBean.getPoint()));
        } else {
            mExperienceTv.setVisibility(View.GONE);
            mLevelTv.setVisibility(View.GONE);
            mExperiencePb.setVisibility(View.GONE);
            functionAdapter.updateDescribe(MineFunctionType.POINTS_MALL, "");
        }

    }

    /**
     * Logged in, it shows the nickname and loads the avatar from UserManager's profile. Logged
     * out, it shows the login prompt and resets the avatar to the default image.
     */
    private void updateUserInfo() {
        if (UserManager.getInstance().isLogin()) {
            mNickNameTv.setVisibility(View.VISIBLE);
            mLoginTv.setVisibility(View.GONE);
            UserBean userBean = UserManager.getInstance().getUserInfo();
            Glide.with(getContext()).load(userBean.getProfilePhoto())
                    .placeholder(R.mipmap.icon_avatar_default)
                    .error(R.mipmap.icon_avatar_default)
                    .circleCrop()
                    .into(mAvatarIv);
            mNickNameTv.setText(userBean.getNickname());
        } else {
            mNickNameTv.setVisibility(View.GONE);
            mExperienceTv.setVisibility(View.GONE);
            mExperiencePb.setVisibility(View.GONE);
            mLoginTv.setVisibility(View.VISIBLE);
            mAvatarIv.setImageResource(R.mipmap.icon_avatar_default);
        }
    }

    /**
     * When trade is hidden, the banner and red point are hidden here as well. showRedPoint and
     * updateBanner both check the same flag, so they cannot bring them back. The menu list is
     * rebuilt in both branches.
     */
    private void updateMenuVisibility() {
        if (ConfigManager.getInstance().isShowTrade()) {
            mUserAccountView.setVisibility(View.VISIBLE);
            mFunctionRv.setVisibility(View.VISIBLE);
            mMembershipBenefitsTv.setVisibility(View.VISIBLE);
            mClsSign.setVisibility(View.VISIBLE);
            updateBanner();
        } else {
            mUserAccountView.setVisibility(View.GONE);
            mFunctionRv.setVisibility(View.GONE);
            mImageState.setVisibility(View.GONE);
            mMembershipBenefitsTv.setVisibility(View.GONE);
            mClsSign.setVisibility(View.GONE);
            mClsImageState.setVisibility(View.GONE);
            mRedPointIv.setVisibility(View.GONE);
        }
        menuAdapter.setItems(presenter.getMenuList(currentUserId));
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * The banner shows only when trade is enabled, a banner has been received and it has a main
     * photo. Any other case hides both the container and the image.
     */
    private void updateBanner() {
        if (ConfigManager.getInstance().isShowTrade() && bannerBean != null && !TextUtils.isEmpty(bannerBean.getMainPhoto())) {
            mClsImageState.setVisibility(View.VISIBLE);
            mImageState.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(bannerBean.getMainPhoto()).into(mImageState);
        } else {
            mClsImageState.setVisibility(View.GONE);
            mImageState.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        StatusBarUtils.setStatusBarViewHeight(getContext(), mStatusBarView);

        signIconDrawable = getResources().getDrawable(R.mipmap.icon_sign);
        signIconDrawable.setBounds(0, 0, signIconDrawable.getMinimumWidth(),
                signIconDrawable.getMinimumHeight());
        // The function grid has four columns and the menu grid below has five.
        mFunctionRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mFunctionRv.setHasFixedSize(true);
        //解决平闪问题
        SimpleItemAnimator animator = (SimpleItemAnimator) mFunctionRv.getItemAnimator();
        animator.setSupportsChangeAnimations(false); //取消局部刷新闪动
        // Reads presenter, so injection must already have set that field by the time initData
        // runs.
        functionAdapter = new MineFunctionAdapter(getContext(), presenter.getFunctionList());
        mFunctionRv.setAdapter(functionAdapter);

        mMenuRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mMenuRv.setHasFixedSize(true);
        animator = (SimpleItemAnimator) mMenuRv.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        menuAdapter = new MineMenuAdapter(getContext());
        mMenuRv.setAdapter(menuAdapter);
        // These calls must come after both adapters are created, because they call updateDescribe
        // and setItems on them.
        updateUserInfo();
        updateExperience();
        updateMenuVisibility();
        mUserAccountView.init();

        mSmartRefresh.setOnRefreshListener(this::onRefresh);
    }

    private void finishRefresh() {
        mSmartRefresh.finishRefresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        //请求数据
        presenter.refreshData();
        // The spinner is stopped after a fixed 1000 ms, whether or not refreshData has finished by
        // then.
        new Handler().postDelayed(this::finishRefresh, 1000);
    }

    /**
     * A repeated id returns at once, so the menu and unread count are touched only when the id
     * changes. The menu items are replaced only when the item count differs. For example, going
     * from 8 to 9 entries swaps the list, while a same-size list keeps the old items. The feature
     * flag decides whether the presenter is told of that change.
     */
    @Override
    public void onUserIdChange(String userId) {
        if (currentUserId.equals(userId)) {
            return;
        }
        currentUserId = userId;
        menuAdapter.setPhoneNumber(userId);
        List<MineMenuBean> menuBeans = presenter.getMenuList(userId);
        if (menuBeans.size() != menuAdapter.getItems().size()) { //有菜单增加或减少
            menuAdapter.setItems(menuBeans);
            menuAdapter.notifyDataSetChanged();
            if (FeatureUtils.isEnabled()) {
                mPresenter.onMenuChanged();
            }
        }
        updateUnreadMessageCount();
    }

    /**
     * A count of 0 gives an empty tip, which clears the online-service badge. A count of 3 gives
     * the tip "3".
     */
    private void updateUnreadMessageCount() {
        //查询未读消息数量
        int count = UdeskSDKManager.getInstance().getCurrentConnectUnReadMsgCount(getContext(), UdeskSDKManager.getInstance().getSdkToken(getContext()));
        if (count == 0) {
            menuAdapter.updateTips(MineMenuType.ONLINE_SERVICE, "");
        } else {
            menuAdapter.updateTips(MineMenuType.ONLINE_SERVICE, count + "");
        }
    }

    /**
     * The request is ignored when trade is hidden, so the hidden state set by updateMenuVisibility
     * is kept.
     */
    @Override
    public void showRedPoint(boolean show) {
        if (ConfigManager.getInstance().isShowTrade()) {
            mRedPointIv.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateTaskCenterState(boolean dynamic) {
        functionAdapter.updateLabel(MineFunctionType.TASK_CENTER, dynamic);
    }

    public void scrollToTop() {
        mScrollView.scrollTo(0, 0);
    }

    /**
     * The banner is kept in a field so that a later updateMenuVisibility, for example after a
     * trade-visibility event, can draw it again.
     */
    @Override
    public void showBanner(BannerBean bannerBean) {
        this.bannerBean = bannerBean;
        updateBanner();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMineComponent.builder().appComponent(appComponent)
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onErrorCode(int code) {
    }

    /**
     * Clears the task-center label and the coupon text. In this class setRefreshing has an empty
     * body.
     */
    @Override
    public void resetState() {
        setRefreshing(true);
        functionAdapter.updateLabel(MineFunctionType.TASK_CENTER, false);
        functionAdapter.updateDescribe(MineFunctionType.COUPON, "");
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Each entry checks login first and falls back to LoginActivity.trackLoginShow with a label
     * for where the tap came from. The user-info and sign taps record their tracking event whether
     * or not the user is logged in.
     */
    @OnClick({R.id.rl_user_info, R.id.tv_sign, R.id.tv_membership_benefits, R.id.rl_level_info, R.id.const_image_state})
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.rl_user_info:
                if (UserManager.getInstance().isLogin()) {
                    SettingsActivity.start(getContext());
                    AnalyticsTracker.countEvent("user_head_times");
                } else {
                    LoginActivity.trackLoginShow("我的-用户信息");
                }
                EventTracker.trackEvent(getContext(), "mine_head_userinfo_click");
                break;
            case R.id.tv_sign:
                if (UserManager.getInstance().isLogin()) {
                    JumpManager.openDeepLink(NetWorkManager.UrlPaths.taskCenterDeepLink);
                    AnalyticsTracker.countEvent("sign_in_times");
                } else {
                    LoginActivity.trackLoginShow("我的-签到");
                }
                EventTracker.trackEvent(getContext(), "mine_head_sign_click");
                break;
            // The membership text and the level row share one branch and open the same
            // experience-center page.
            case R.id.tv_membership_benefits:
            case R.id.rl_level_info:
                if (UserManager.getInstance().isLogin()) {
                    AgentWebActivity.start(NetWorkManager.UrlPaths.expCenterUrl, null);
                } else {
                    LoginActivity.trackLoginShow("我的-等级-会员福利");
                }
                break;
            case R.id.const_image_state:
                // The link opens only when a banner with a non-empty link exists. The click is
                // tracked even without one.
                if (bannerBean != null && !TextUtils.isEmpty(bannerBean.getLinkUrl())) {
                    JumpManager.openDeepLink(bannerBean.getLinkUrl());
                }
                // bannerId is recorded as an empty string when no banner has been received.
                Map<String, String> properties = new HashMap<String, String>() {{
                    put("bannerId", bannerBean == null ? "" : String.valueOf(bannerBean.getId()));
                }};
                EventTracker.trackEvent(getContext(), "mine_walfare_ad_click", properties);
                ActionAnalytics.trackElementClick("活动横幅", properties);
                break;
            default:
                break;
        }
    }

    /**
     * Redraws every login-dependent part in the same order initViews uses, then asks the presenter
     * for fresh data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusChangeEvent(LoginStatusEvent event) {
        //更新用户账号信息
        updateUserInfo();
        updateExperience();
        updateMenuVisibility(); // 修改菜单页控制

        mPresenter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfitInfoEvent(UpdateProfitInfoEvent event) {
        // The coupon description is the size of UserManager's coupon list, formatted through the
        // coupon_count string.
        functionAdapter.updateDescribe(MineFunctionType.COUPON, getString(R.string.coupon_count, UserManager.getInstance().getCouponList().size()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserExperienceInfoUpdateEvent(UserExperienceInfoUpdateEvent event) {
        updateExperience();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdateEvent(UserInfoEvent event) {
        updateUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowTradeChangeEvent(ShowTradeEvent event) {
        updateMenuVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageEvent(NewMessageEvent event) {
        updateUnreadMessageCount();
    }

    /**
     * Updates the invite tip only after initViews has created menuAdapter.
     */
    @Override
    public void showInviteState(InviteStateBean bean) {
        if (menuAdapter != null) {
            menuAdapter.updateTips(MineMenuType.BE_INVITE, bean.getContent());
        }
    }

    @Override
    public void updateMessageCenter(boolean show) {
        // "1" sets the message-center tip and an empty string clears it, the same empty-tip
        // convention updateUnreadMessageCount uses.
        if (show) {
            menuAdapter.updateTips(MineMenuType.MESSAGE_CENTER, "1");
        } else {
            menuAdapter.updateTips(MineMenuType.MESSAGE_CENTER, "");
        }
    }

    /**
     * Every return to this screen refreshes the presenter data, the unread count and the account
     * view.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.refreshData();
        updateUnreadMessageCount();
        mUserAccountView.refresh();
    }
}
