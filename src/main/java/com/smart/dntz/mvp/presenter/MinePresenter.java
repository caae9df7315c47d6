package com.smart.dntz.mvp.presenter;

import android.text.TextUtils;

import cn.smart.base.net.bean.UserBean;

import com.smart.dntz.bean.MineFunctionBean;
import com.smart.dntz.bean.MineMenuBean;
import com.smart.dntz.constant.MineFunctionType;
import com.smart.dntz.constant.MineMenuType;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.manager.UserManager;

import contract.MineContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The Mine tab's lists and data: the welfare banner, the user's info, experience and coupons (kept
 * by UserManager, which tells the tab), the task-centre label, the level-gift red point and the
 * message-centre badge.
 */
public class MinePresenter extends ApiPresenter<MineContract.Model, MineContract.View> {
    /** The adverType of the Mine tab's welfare banner. */
    private static final String MINE_BANNER = "3";

    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView) {
        super(model, rootView);
    }

    public List<MineFunctionBean> getFunctionList() {
        List<MineFunctionBean> functions = new ArrayList<>();
        for (MineFunctionType type : MineFunctionType.values()) {
            functions.add(new MineFunctionBean(type));
        }
        return functions;
    }

    /**
     * The menu of a user ("" when logged out): the lading bills and the invite code only for a
     * logged-in user, the mall phone only while trade is hidden.
     */
    public List<MineMenuBean> getMenuList(String userId) {
        boolean loggedIn = !TextUtils.isEmpty(userId);
        List<MineMenuBean> menus = new ArrayList<>();
        for (MineMenuType type : MineMenuType.values()) {
            if (!loggedIn && (type == MineMenuType.CAN_LADING_BILL || type == MineMenuType.LADING_BILL
                    || type == MineMenuType.BE_INVITE)) {
                continue;
            }
            if (type == MineMenuType.MALL_PHONE && ConfigManager.getInstance().isShowTrade()) {
                continue;
            }
            menus.add(new MineMenuBean(type));
        }
        return menus;
    }

    public void refreshData() {
        request(mModel.getApi().getBanners(MINE_BANNER),
                banners -> mRootView.showBanner(banners == null || banners.isEmpty() ? null : banners.get(0)), null);
        UserManager userManager = UserManager.getInstance();
        if (!userManager.isLogin()) {
            mRootView.onUserIdChange("");
            mRootView.resetState();
            mRootView.showRedPoint(false);
            mRootView.updateMessageCenter(false);
            return;
        }
        UserBean user = userManager.getUserInfo();
        if (user != null) {
            mRootView.onUserIdChange(user.getMobile());
        }
        userManager.refreshUserInfo();
        request(mModel.getApi().getUserExperience(), userManager::setUserExperience, null);
        Map<String, String> page = new HashMap<>();
        page.put("pageNo", "1");
        page.put("pageSize", "100");
        request(mModel.getApi().getCoupons(page), coupons -> userManager.setCouponList(coupons == null ? null : coupons.getList()), null);
        request(mModel.getApi().getLevelGiftStatus(), ready -> mRootView.showRedPoint(Boolean.TRUE.equals(ready)), null);
        request(mModel.getApi().hasNewMessage(), unread -> mRootView.updateMessageCenter(Boolean.TRUE.equals(unread)), null);
        // the task centre is marked "new" while it has tasks
        request(mModel.getApi().getActivityTasks(), tasks -> mRootView.updateTaskCenterState(tasks != null && !tasks.isEmpty()), null);
    }

    /** The menu gained or lost items: the invite item's tip may be due. */
    public void onMenuChanged() {
        if (UserManager.getInstance().isLogin()) {
            request(mModel.getApi().getInviteStatus(), state -> {
                if (state != null) {
                    mRootView.showInviteState(state);
                }
            }, null);
        }
    }
}
