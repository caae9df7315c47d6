/*
 * Drives MainActivity under Robolectric against the test server and MQTT broker it gets from
 * AppTest, and sets that server's state before each launch. launch() waits for the home fragment.
 * The tests then poll with await or settle until asynchronous loads, routes and pushes show up in
 * the fragment manager or in views. Some tests change shared server or singleton state, such as
 * showTrade or homeAlert, and set it back at their end, so the tests after them start with trade
 * mode and no home alert.
 */
package com.smart.dntz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.smart.dntz.bean.HomeAlertBean;
import com.smart.dntz.constant.MineMenuType;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.manager.FloatImgManager;
import com.smart.dntz.manager.PriceManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.mine.MineTestBase;
import com.smart.dntz.server.MqttBroker;
import com.smart.dntz.server.State;
import com.smart.dntz.ui.activity.ServiceActivity;
import com.smart.dntz.ui.dialog.NewUserCouponDialog;
import com.smart.dntz.testing.AppTest;
import com.smart.dntz.ui.fragment.MineFragment;
import com.smart.dntz.ui.fragment.ValuationFragment;

import cn.udesk.activity.UdeskChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public class MainActivityTest extends AppTest {
    /**
     * Every account, invite-code lookup and agent reply in this class is keyed by this one number.
     */
    private static final String PHONE = "13800138000";

    /** Logs in a new account (created now, first recharge made) on the stand-in. */
    private static void logInNewUser(String token) throws InterruptedException {
        // firstPay is cleared before logIn, so the login already sees an account that has made its
        // first recharge.
        signedUp(PHONE, token).firstPay = false;
        logIn(token);
    }

    private ActivityController<MainActivity> launch() throws InterruptedException {
        // The home tab's fragment is awaited after setup(), so callers never see an activity whose
        // tabs are still being attached.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> controller.get().getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_TAB_TAG) != null);
        return controller;
    }

    /** Switches to each tab and checks its fragment is shown there. */
    private static void assertTabsShowFragments(MainActivity activity, String... tags) throws InterruptedException {
        // The tab count must equal the tag count, so an extra tab fails the check even when every
        // listed fragment shows.
        assertEquals(tags.length, activity.mTabHost.getTabWidget().getTabCount());
        for (String tag : tags) {
            activity.mTabHost.setCurrentTabByTag(tag);
            // Switching tabs attaches the fragment asynchronously, so each tag is polled until its
            // fragment is visible.
            await(() -> {
                Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
                return f != null && f.isVisible();
            });
        }
    }

    @Test
    public void startShowsFiveTabsInTradeModeEachWithItsFragment() throws Exception {
        MainActivity activity = launch().get();
        assertTabsShowFragments(activity, MainActivity.HOME_TAB_TAG, MainActivity.FOLLOW_ORDER_TAB_TAG,
                MainActivity.QUOTATION_TAB_TAG, MainActivity.TRANSACTION_TAB_TAG, MainActivity.MINE_TAB_TAG);
    }

    @Test
    public void tradeOffShowsThreeTabsAndValuesSilverPerGramRefusingAWeightThatIsNoNumber() throws Exception {
        server.state().showTrade = false;
        // The config is reloaded and awaited before launch, so MainActivity builds its tabs from
        // showTrade false: three tabs instead of five.
        ConfigManager.getInstance().loadConfig();
        await(() -> !ConfigManager.getInstance().isShowTrade());
        MainActivity activity = launch().get();
        assertTabsShowFragments(activity, MainActivity.HOME_TAB_TAG, MainActivity.MINE_TAB_TAG, MainActivity.VALUATION_TAB_TAG);

        ValuationFragment valuation = (ValuationFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.VALUATION_TAB_TAG);
        // Valuation needs this commodity's price. Without the wait, the per-gram value checked
        // below would have nothing to compare with.
        await(() -> PriceManager.getInstance().getPrice("100200018") != null);
        valuation.silverTv.performClick();
        // With no weight typed, clicking shows a toast and leaves the price empty.
        assertEquals("请输入重量", ShadowToast.getTextOfLatestToast());
        assertEquals("", valuation.priceTv.getText().toString());
        // silver is quoted per kilogram and valued per gram, as the home tab's recovery card shows it
        BigDecimal price = PriceManager.getInstance().getPrice("100200018").getLatestPrice().divide(new BigDecimal(1000));
        assertEquals(price.toPlainString(), valuation.latestPriceTv.getText().toString());
        valuation.weightEt.setText("2");
        valuation.onViewClicked(valuation.silverTv);
        // Example: 6.0005 per gram times 2 is 12.0010, and rounding HALF_UP to two places shows
        // 12.00.
        assertEquals(price.multiply(new BigDecimal("2")).setScale(2, RoundingMode.HALF_UP).toPlainString(), valuation.priceTv.getText().toString());
        valuation.weightEt.setText(".");
        // "." is not a number, so the price field is cleared instead of showing a stale value.
        valuation.onViewClicked(valuation.silverTv);
        assertEquals("", valuation.priceTv.getText().toString());
        // Trade mode is turned back on and awaited, so the following tests launch with five tabs.
        server.state().showTrade = true;
        ConfigManager.getInstance().loadConfig();
        await(() -> ConfigManager.getInstance().isShowTrade());
    }

    @Test
    public void routesReachTheMainScreen() throws Exception {
        ActivityController<MainActivity> controller = launch();
        // openTab does not switch tabs directly. It starts an intent for MainActivity, and handing
        // that intent to newIntent is what changes the current tab.
        MainActivity.openTab(MainActivity.MINE_TAB_TAG);
        Intent routed = awaitStarted();
        assertEquals(MainActivity.class.getName(), routed.getComponent().getClassName());
        controller.newIntent(routed);
        assertEquals(MainActivity.MINE_TAB_TAG, controller.get().mTabHost.getCurrentTabTag());

        // logged out, the trade the quotation tab is opened for asks for the login first
        MainActivity.openQuotationTab(MainActivity.QUOTATION_TAB_TAG, "100200018", "1");
        controller.newIntent(awaitStarted());
        assertEquals(MainActivity.QUOTATION_TAB_TAG, controller.get().mTabHost.getCurrentTabTag());
        // Logged out, the order requested through the quotation route leads to LoginActivity,
        // started after the tab switch.
        assertEquals("com.smart.dntz.ui.activity.LoginActivity", awaitStarted().getComponent().getClassName());

        String url = server.url() + "/urgent-notice.html";
        MainActivity.openUrl(url);
        controller.newIntent(awaitStarted());
        // The routed intent reaches MainActivity first, which then starts another activity
        // carrying the same url extra.
        assertEquals(url, awaitStarted().getStringExtra("url"));
    }

    @Test
    public void theQuotationRouteOpensTheOrderDialogAndTheMarketCheckLoadingCloses() throws Exception {
        // The server's market check for this commodity is forced to answer true, so the order
        // dialog can open.
        server.state().marketOverride.put("100200018", true);
        logInNewUser("t-trade");
        ActivityController<MainActivity> controller = launch();
        MainActivity.openQuotationTab(MainActivity.QUOTATION_TAB_TAG, "100200018", "2");
        controller.newIntent(awaitStarted());
        settle(() -> controller.get().getSupportFragmentManager().findFragmentByTag("PlaceOrderDialog") != null);
        // A LoadingDialog must have been shown for the market check, and the next assertion
        // requires that none is still showing once the order dialog is there.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.getClass().getSimpleName().equals("LoadingDialog")));
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.getClass().getSimpleName().equals("LoadingDialog") && d.isShowing()));
    }

    /** Tabs keep their views when left: Mine scrolls to its top on return, Home keeps its float image. */
    @Test
    public void returningToATabFindsItsViews() throws Exception {
        server.state().floatHomePage = server.url() + "/float.png";
        // The float image is loaded before launch, so the home tab has it from the start.
        FloatImgManager.getInstance().loadFloatImg();
        await(() -> FloatImgManager.getInstance().getFloatImg() != null);
        MainActivity activity = launch().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        settle(() -> fm.findFragmentByTag(NewUserCouponDialog.TAG) != null);
        ((DialogFragment) fm.findFragmentByTag(NewUserCouponDialog.TAG)).dismiss();
        settle(() -> activity.findViewById(R.id.iv_recharge) != null
                && activity.findViewById(R.id.iv_recharge).getVisibility() == View.VISIBLE);
        // Mine, then Home, then Mine again: each tab is created once and then revisited.
        for (String tag : new String[] {MainActivity.MINE_TAB_TAG, MainActivity.HOME_TAB_TAG, MainActivity.MINE_TAB_TAG}) {
            activity.mTabHost.setCurrentTabByTag(tag);
            settle(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).isVisible());
        }
        MineFragment mine = (MineFragment) fm.findFragmentByTag(MainActivity.MINE_TAB_TAG);
        // The scroll offset of 300 is set by hand, so the return to Mine must reset it to 0.
        mine.mScrollView.scrollTo(0, 300);
        assertTrue(mine.mScrollView.getScrollY() > 0);
        activity.mTabHost.setCurrentTabByTag(MainActivity.HOME_TAB_TAG);
        activity.mTabHost.setCurrentTabByTag(MainActivity.MINE_TAB_TAG);
        assertEquals(0, mine.mScrollView.getScrollY());
        activity.mTabHost.setCurrentTabByTag(MainActivity.HOME_TAB_TAG);
        // After all the switches, Home still shows its float image view.
        settle(() -> activity.findViewById(R.id.iv_recharge) != null
                && activity.findViewById(R.id.iv_recharge).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anAgentsReplyMarksOnlineServiceUntilTheChatIsOpened() throws Exception {
        logInNewUser("t-service");
        ActivityController<MainActivity> controller = launch();
        controller.get().mTabHost.setCurrentTabByTag(MainActivity.MINE_TAB_TAG);
        settle(() -> controller.get().getSupportFragmentManager().findFragmentByTag(MainActivity.MINE_TAB_TAG) != null);
        MineFragment mine = (MineFragment) controller.get().getSupportFragmentManager().findFragmentByTag(MainActivity.MINE_TAB_TAG);
        // The menu view is looked up anew on each call instead of being kept, since the tests may
        // see it only after the menu has been built.
        Supplier<View> onlineService = () -> MineTestBase.menu(mine, MineMenuType.ONLINE_SERVICE);
        settle(() -> onlineService.get() != null);
        onlineService.get().performClick();
        // The click starts ServiceActivity, and setting that activity up starts the chat, whose
        // intent is kept to reopen it later.
        Robolectric.buildActivity(ServiceActivity.class, awaitStarted()).setup();
        Intent chat = awaitStarted();
        // The chat is opened and fully closed before the reply, so the reply arrives while no chat
        // is on screen.
        Robolectric.buildActivity(UdeskChatActivity.class, chat).setup().pause().stop().destroy();

        server.agentReply(PHONE, "您好，请问有什么可以帮您？");
        // The agent's reply alone marks the online-service menu entry with view_message_point.
        settle(() -> onlineService.get().findViewById(R.id.view_message_point).getVisibility() == View.VISIBLE);
        Robolectric.buildActivity(UdeskChatActivity.class, chat).setup(); // the user reads the reply
        // Pausing and resuming the main screen stands for the return from the chat; the mark must
        // then be gone.
        controller.pause().resume(); // back on the main screen from the chat
        settle(() -> onlineService.get().findViewById(R.id.view_message_point).getVisibility() == View.GONE);
    }

    @Test
    public void backTwiceExits() throws Exception {
        MainActivity activity = launch().get();
        activity.onBackPressed();
        // The first back press only shows a toast and keeps the activity.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void atStartTheDeviceIsReportedAnUpdateOfferedTheGiftShownAndAnAdvertOnlyOnceADay() throws Exception {
        Map<String, Object> advert = new HashMap<>();
        advert.put("id", 7);
        advert.put("mainPhoto", server.url() + "/advert.png");
        // The banner list under position "2" holds the one popup advert, with id 7.
        server.state().banners.put("2", new CopyOnWriteArrayList<>(Collections.singletonList(advert)));
        Map<String, Object> gift = new HashMap<>();
        gift.put("icon", server.url() + "/gift.png");
        server.state().giftPopup = gift;
        // Integer.MAX_VALUE is greater than any installed version code, so an update is always
        // offered.
        server.state().latestVersionCode = Integer.MAX_VALUE;

        MainActivity activity = launch().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // The update dialog, the advert dialog, the gift view iv_popup and at least one heartbeat
        // must all be present together.
        await(() -> fm.findFragmentByTag("VersionUpdate") != null && fm.findFragmentByTag("PopupAdvertDialog") != null
                && activity.findViewById(R.id.iv_popup) != null && server.state().heartbeats.get() > 0);
        // both close buttons can be seen
        assertNotNull(((ImageView) fm.findFragmentByTag("PopupAdvertDialog").requireView().findViewById(R.id.iv_close)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_popup_close)).getDrawable());

        MainActivity again = launch().get();
        // The pause gives the advert time to appear on the second launch if it were going to; it
        // must not, since it was already shown today.
        Thread.sleep(300);
        await(() -> again.getSupportFragmentManager().findFragmentByTag("VersionUpdate") != null);
        assertEquals(null, again.getSupportFragmentManager().findFragmentByTag("PopupAdvertDialog"));
    }

    @Test
    public void mqttPushesOfEachTypeShowTheirDialogOrRefresh() throws Exception {
        logInNewUser("t-push");
        MainActivity activity = launch().get();
        String topic = server.state().mqttTopics.get(0);
        // a task-centre push marks the Mine tab (sent until the app has subscribed)
        TabWidget tabs = activity.mTabHost.getTabWidget();
        // The task-centre message is sent again on each poll until the app has subscribed; the
        // last tab is Mine.
        await(() -> {
            MqttBroker.publish(topic, "{\"type\":\"TASK_CENTER\"}");
            return tabs.getChildAt(tabs.getTabCount() - 1).findViewById(R.id.iv_unread).getVisibility() == View.VISIBLE;
        });
        FragmentManager fm = activity.getSupportFragmentManager();
        // Each row is a push type, its data as JSON text, and the fragment tag the push must add.
        String[][] pushes = {
                {"NEW_USER_COUPON", "{\"couponName\":\"新人券\",\"amount\":10}", NewUserCouponDialog.TAG},
                {"NEW_COUPON_LOSS", "{\"content\":\"亏损补偿\"}", "NewUserCouponLossDialog"},
                {"NEW_COUPON_GAIN", "{\"content\":\"盈利奖励\"}", "NewUserCouponGainDialog"},
                {"LOSS_BOX", "{\"content\":\"神秘礼盒\",\"rewards\":[{\"rewardType\":\"POINT\",\"reward\":100}]}", "LossBoxDialog"},
                {"LEVEL_UP", "{\"level\":2}", "LevelUpDialog"},
                {"ACT_MSG", "{\"title\":\"活动\",\"content\":\"新活动\",\"link\":\"\"}", "ConfirmCancelDialog"},
                {"FIRST_RECHARGE_POINT", "\"100\"", "FirstRechargeCompleteDialog"}};
        for (String[] push : pushes) {
            // Each message wraps the data as {"type":..., "data":...}. FIRST_RECHARGE_POINT's data
            // is a JSON string rather than an object.
            MqttBroker.publish(topic, "{\"type\":\"" + push[0] + "\",\"data\":" + push[1] + "}");
            await(() -> fm.findFragmentByTag(push[2]) != null);
        }
        // The coupon's amount of 10 must reach tv_coupon_money as this exact text.
        assertEquals("10元", ((TextView) fm.findFragmentByTag(NewUserCouponDialog.TAG).requireView()
                .findViewById(R.id.tv_coupon_money)).getText().toString());
        // These titles come from each dialog itself, not from the content field of its push.
        String[][] titles = {{"LossBoxDialog", "亏损宝箱"}, {"NewUserCouponLossDialog", "新人券亏损补贴"},
                {"NewUserCouponGainDialog", "新人券盈利奖励"}};
        for (String[] title : titles) {
            assertEquals(title[1], ((TextView) fm.findFragmentByTag(title[0]).requireView().findViewById(R.id.tv_title)).getText().toString());
        }
        // The dialog root's third child is the rewards list. Its first row shows the one POINT
        // reward of 100.
        View rewardRow = ((RecyclerView) ((ViewGroup) fm.findFragmentByTag("LossBoxDialog").requireView()).getChildAt(2)).getChildAt(0);
        assertEquals("100金币", ((TextView) rewardRow.findViewById(R.id.tv_title)).getText().toString());

        MqttBroker.publish(topic, "{\"type\":\"QUOTATION_CHANGE\",\"data\":{\"title\":\"波动\","
                + "\"content\":\"白银大涨\",\"commodityId\":\"100200018\",\"changeDirect\":\"1\"}}");
        // A QUOTATION_CHANGE push shows no dialog: its content text appears in a snackbar.
        await(() -> {
            TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
            return text != null && "白银大涨".equals(text.getText().toString());
        });
    }

    @Test
    public void aNewUserIsAskedForAnInviteCodeThatBindsAndTheHomeAlertShows() throws Exception {
        // A second account exists whose phone number serves as the invite code entered below.
        server.state().accounts.put("13900139000", new State.Account("13900139000", "secret1", 0));
        Map<String, Object> alert = new HashMap<>();
        alert.put("type", "NEW_COUPON_GAIN");
        alert.put("data", Collections.singletonMap("content", "盈利奖励"));
        // The home alert is served after login, and its NEW_COUPON_GAIN type must open the
        // matching dialog next to the invite prompt.
        server.state().homeAlert = alert;
        logInNewUser("t-invite");
        MainActivity activity = launch().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        await(() -> fm.findFragmentByTag("InviteCodeDialog") != null && fm.findFragmentByTag("NewUserCouponGainDialog") != null);
        View invite = fm.findFragmentByTag("InviteCodeDialog").requireView();
        ((TextView) invite.findViewById(R.id.et_invite_code)).setText("13900139000");
        invite.findViewById(R.id.tv_confirm).performClick();
        // The server must record the code against the logged-in phone, and the invite dialog must
        // close.
        await(() -> "13900139000".equals(server.state().inviteCodes.get(PHONE)) && fm.findFragmentByTag("InviteCodeDialog") == null);
        // The alert is cleared so later logins in other tests get none.
        server.state().homeAlert = null;
    }

    @Test
    public void logoutRemovesTheTradeTabAndALoginRefillsMineAndReloadsTheHomeAlertShownOnce() throws Exception {
        logInNewUser("t-tabs");
        MainActivity activity = launch().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        activity.mTabHost.setCurrentTabByTag(MainActivity.MINE_TAB_TAG);
        activity.mTabHost.setCurrentTabByTag(MainActivity.TRANSACTION_TAB_TAG);
        await(() -> fm.findFragmentByTag(MainActivity.TRANSACTION_TAB_TAG) != null);
        MineFragment mine = (MineFragment) fm.findFragmentByTag(MainActivity.MINE_TAB_TAG);
        UserManager.getInstance().logout();
        // Logout removes the trade tab, leaving four tabs, and the current tab falls back to Home.
        await(() -> activity.mTabHost.getTabWidget().getTabCount() == 4);
        assertEquals(MainActivity.HOME_TAB_TAG, activity.mTabHost.getCurrentTabTag());
        await(() -> fm.findFragmentByTag(MainActivity.TRANSACTION_TAB_TAG) == null);
        assertEquals(View.VISIBLE, mine.mLoginTv.getVisibility());
        // the badge still lands on the last tab, Mine
        activity.showUnreadBadge();
        // Index 3 is now the last tab, Mine, and the badge must land there, not at a fixed
        // five-tab position.
        assertEquals(View.VISIBLE, activity.mTabHost.getTabWidget().getChildAt(3).findViewById(R.id.iv_unread).getVisibility());
        // and opening Mine clears it there
        activity.mTabHost.setCurrentTabByTag(MainActivity.MINE_TAB_TAG);
        assertEquals(View.GONE, activity.mTabHost.getTabWidget().getChildAt(3).findViewById(R.id.iv_unread).getVisibility());

        // Requests are cleared before the new login, so the /app/alert/home check sees only the
        // alert request that this login triggers.
        server.state().lastRequests.clear();
        logInNewUser("t-tabs");
        // Mine's login handler runs whole: the level it reloads shows
        await(() -> server.state().lastRequests.containsKey("/app/alert/home") && mine.mLevelTv.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.mLoginTv.getVisibility());
        // two alert answers in one turn of the main looper show one dialog
        HomeAlertBean lossBox = new Gson().fromJson("{\"type\":\"LOSS_BOX\",\"data\":{\"content\":\"神秘礼盒\"}}", HomeAlertBean.class);
        // Both alerts are shown before the main looper turns, yet only one LossBoxDialog may be
        // added.
        activity.showHomeAlert(lossBox);
        activity.showHomeAlert(lossBox);
        settle(() -> fm.findFragmentByTag("LossBoxDialog") != null);
        assertEquals(1, fm.getFragments().stream().filter(f -> "LossBoxDialog".equals(f.getTag())).count());
    }
}
