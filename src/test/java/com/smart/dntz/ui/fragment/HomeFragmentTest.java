/*
 * Checks HomeFragment's feed: which rows appear by trade mode and login, pull-to-refresh, the
 * analytics reports, the tab bar's content row, the banner pager and the float image. Each test
 * seeds the server's state, launches the fragment through HomeTestBase.launch, hands settle the
 * condition the rows must reach, then clicks and checks the started activity or shown dialog. find
 * returns null for a row that is not in the list, so assertNull is how a test proves a row is
 * absent for a mode or login state.
 */
package com.smart.dntz.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.smart.dntz.MainActivity;
import com.smart.dntz.R;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.manager.FloatImgManager;
import com.smart.dntz.manager.PriceManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.server.State;
import com.smart.dntz.ui.activity.AgentWebActivity;
import com.smart.dntz.ui.activity.GainSquareActivity;
import com.smart.dntz.ui.activity.LoginActivity;
import com.smart.dntz.ui.activity.RechargeActivity;
import com.smart.dntz.ui.dialog.NewUserCouponDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

/** The home feed: its rows by mode and login, refresh, the tab bar and its rows, the banner and the float image. */
public class HomeFragmentTest extends HomeTestBase {

    @Test
    public void tradeModeLoggedOutShowsTheCouponHeaderWhoseTapOpensLogin() throws Exception {
        launch();
        // The tab bar and the profit notices come from separate loads, so both are awaited before
        // the rest is checked.
        settle(() -> find(R.id.ll_synthesis) != null && find(R.id.profit_notice_view) != null);
        assertNotNull(find(R.id.sys_notice_view));
        assertEquals(View.VISIBLE, find(R.id.tv_login).getVisibility());
        assertNull("no banner logged out", find(R.id.vp_banner));
        // The menu strip holds one item per menu the server returns.
        assertEquals(server.state().homeMenus.size(), count(R.id.rv_menu));
        assertEquals(2, count(R.id.rv_commodity));
        int total = ConfigManager.getInstance().getNewRegisterCoupon().getTotalCoupon();
        // The header text is the config's total plus a fixed suffix: a total of 100 reads
        // "100元注册礼包".
        assertEquals(total + "元注册礼包", ((TextView) find(R.id.tv_coupon_money)).getText().toString());

        // Emptying the queue makes started() return the activity this tap opens.
        clearStarted();
        find(R.id.iv_register_or_login).performClick();
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void loggedInShowsTheBannerPagerWhichTurnsAndOpensTheBannersLink() throws Exception {
        // Two banners with no photo, each linking to a page on the test server, so the pager
        // should hold exactly two pages.
        server.state().banners.put("1", Arrays.asList(
                State.homeItem("id", 7, "mainPhoto", null, "linkUrl", server.url() + "/banner7.html"),
                State.homeItem("id", 8, "mainPhoto", null, "linkUrl", server.url() + "/banner8.html")));
        // Signs up with firstPay set to true and logs in before launch, so the first load already
        // sees the session.
        logIn(true);
        launch();
        settle(() -> find(R.id.vp_banner) != null && ((ViewPager) find(R.id.vp_banner)).getAdapter().getCount() == 2);
        assertNull(find(R.id.tv_coupon_money));
        assertEquals(View.GONE, find(R.id.tv_login).getVisibility());

        ViewPager pager = find(R.id.vp_banner);
        settle(() -> pager.getCurrentItem() == 1); // auto-play turns the page
        clearStarted();
        // The pager's first child holds banner 7's page, so tapping it must open banner7.html even
        // after the pager has turned.
        pager.getChildAt(0).findViewById(R.id.iv_banner).performClick();
        android.content.Intent web = awaitStarted();
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/banner7.html"));
    }

    @Test
    public void nonTradeModeShowsOnlyTheRecoveryPriceCard() throws Exception {
        showTrade(false);
        launch();
        settle(() -> find(R.id.latest_price_tv) != null);
        // With trade off the list has only two items, and the later assertNull checks confirm the
        // login and tab rows are gone.
        assertEquals("recovery card and divider", 2, fragment.mRecyclerView.getAdapter().getItemCount());
        ViewGroup card = (ViewGroup) find(R.id.latest_price_tv).getParent();
        // The card's own inner list must reach two items, awaited separately because it fills
        // after the outer row appears.
        settle(() -> card.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount() == 2);
        assertNull(find(R.id.tv_login));
        assertNull(find(R.id.ll_synthesis));

        // platinum with no price yet shows none, not silver's
        TextView latest = find(R.id.latest_price_tv);
        settle(() -> latest.length() > 0);
        // prices is private in PriceManager, so reflection removes the platinum entry, leaving
        // that commodity with no price.
        Field prices = PriceManager.class.getDeclaredField("prices");
        prices.setAccessible(true);
        ((Map<?, ?>) prices.get(PriceManager.getInstance())).remove(TradeTestBase.PLATINUM);
        card.findViewById(R.id.platinum_tv).performClick();
        // After the tap the field is empty, which shows the old value is cleared rather than kept
        // for a commodity with no price.
        assertEquals("", latest.getText().toString());
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        launch();
        // The server seeds two menus, so a count of 2 marks the first load as done.
        settle(() -> count(R.id.rv_menu) == 2);
        server.state().homeMenus.add(State.homeItem("icon", null, "name", "新菜单", "url", "/app/login"));
        fragment.mRefreshLayout.autoRefresh();
        // A third menu added after launch only appears once the refresh has loaded it again.
        settle(() -> count(R.id.rv_menu) == 3);
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp")
    public void loadRefreshAndEachScrollDepthAreReportedOnce() throws Exception {
        // Emptying the recorded actions first lets the test count only the reports from this
        // launch.
        server.state().reportedActions.clear();
        launch();
        settle(() -> count(R.id.rv_menu) == 2 && has("rr_home_loaded_event"));
        fragment.mRefreshLayout.autoRefresh();
        settle(() -> has("rr_home_pull_refresh"));
        // Scrolls down in 100px steps until the list cannot go further, capped at 200 steps so the
        // loop ends even if it never stops scrolling.
        for (int i = 0; i < 200 && fragment.mRecyclerView.canScrollVertically(1); i++) {
            fragment.mRecyclerView.scrollBy(0, 100);
        }
        // Scrolling back up and down again revisits the depths already passed, which must not
        // report them a second time.
        fragment.mRecyclerView.scrollBy(0, -300);
        fragment.mRecyclerView.scrollBy(0, 300);
        // the reports travel on their own, in any order
        settle(() -> has("value=25") && has("value=50") && has("value=75") && has("value=100"));
        // Exactly four scroll reports means each depth was sent once, including after the revisit.
        long depths = server.state().reportedActions.stream().filter(a -> a.startsWith("rr_home_scroll_slide")).count();
        assertEquals("25, 50, 75 and 100 once each", 4, depths);
    }

    /**
     * Substring match, so a fragment such as "value=25" finds the action that contains it.
     */
    private static boolean has(String action) {
        return server.state().reportedActions.stream().anyMatch(a -> a.contains(action));
    }

    @Test
    public void tabBarSwitchesTheContentRowAndItsRowsOpenTheirPages() throws Exception {
        launch();
        settle(() -> find(R.id.ll_synthesis) != null && ((ViewGroup) find(R.id.ll_synthesis)).getChildCount() == 5);
        ViewGroup tabs = find(R.id.ll_synthesis);
        assertEquals("跟单", ((TextView) tabs.getChildAt(0)).getText().toString());
        // The first tab starts selected, with six follow orders and three ranks.
        settle(() -> count(R.id.rv_follow_order) == 6 && count(R.id.rv_rank) == 3);
        clearStarted();
        find(R.id.tv_check_out_the_list).performClick(); // 查看榜单 opens the main screen's find tab
        assertEquals(MainActivity.FOLLOW_ORDER_TAB_TAG, awaitStarted().getStringExtra("tab"));

        tabs.getChildAt(2).performClick(); // 热点资讯
        settle(() -> count(R.id.rv_news) > 0);
        // Switching tabs replaces the content row, so the follow list is no longer in the feed.
        assertNull(find(R.id.rv_follow_order));
        clearStarted();
        ((ViewGroup) find(R.id.rv_news)).getChildAt(0).performClick();
        android.content.Intent article = awaitStarted();
        assertEquals(AgentWebActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("url").contains("/news/article.html?id="));

        ((ViewGroup) find(R.id.ll_synthesis)).getChildAt(1).performClick(); // 盈利广场
        // Each tab's list loads after the switch, so its row is awaited before it is clicked.
        settle(() -> count(R.id.rv_gain_square_order) > 0);
        find(R.id.look_more_ll).performClick();
        assertEquals(GainSquareActivity.class.getName(), started());

        ((ViewGroup) find(R.id.ll_synthesis)).getChildAt(3).performClick(); // 专家观点
        settle(() -> count(R.id.rv_expert_analysis) == 2);
        ((ViewGroup) find(R.id.ll_synthesis)).getChildAt(4).performClick(); // 商城
        // The mall tab takes the expert row's place, so that row is gone and the mall list has one
        // item.
        settle(() -> find(R.id.rv_expert_analysis) == null && count(R.id.rv_mall) == 1);
    }

    @Test
    public void floatImageOpensTheCouponDialogLoggedOutAndRechargeLoggedInBeforeTheFirstPayment() throws Exception {
        server.state().floatHomePage = server.url() + "/float.png";
        server.state().floatHomeLoginPage = server.url() + "/float-login.png";
        // The float image is loaded before launch so the fragment finds it ready when it is
        // created.
        FloatImgManager.getInstance().loadFloatImg();
        await(() -> FloatImgManager.getInstance().getFloatImg() != null);
        launch();
        settle(() -> find(R.id.ll_synthesis) != null);
        ImageView image = host.findViewById(R.id.iv_recharge);
        // Hidden at first even though the user starts logged out.
        assertEquals(View.GONE, image.getVisibility());
        UserManager.getInstance().logout(); // the logged-out image shows after a logout
        settle(() -> image.getVisibility() == View.VISIBLE);
        image.performClick();
        settle(() -> fragment.getChildFragmentManager().findFragmentByTag(NewUserCouponDialog.TAG) != null);
        // The image hides while the coupon dialog is shown and returns once the dialog is
        // dismissed.
        assertEquals(View.GONE, image.getVisibility());
        ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(NewUserCouponDialog.TAG)).dismiss();
        settle(() -> image.getVisibility() == View.VISIBLE);

        // A fresh host and fragment are launched so the logged-in state is read from the start.
        logIn(true);
        launch();
        settle(() -> host.findViewById(R.id.iv_recharge) != null
                && host.findViewById(R.id.iv_recharge).getVisibility() == View.VISIBLE);
        clearStarted();
        host.findViewById(R.id.iv_recharge).performClick();
        assertEquals(RechargeActivity.class.getName(), started());
    }
}
