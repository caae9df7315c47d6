/*
 * Shows the find tab in a host from FindTestBase and polls with settle until its child pages have
 * loaded from the server state, then reads rows, toasts and started intents. All tests share one
 * server state, so the @Before takes out the orders, positions, balance and request record a test
 * may change. Covers the follow-order list with its paging, sorting and search, following an order
 * and what blocks it, and the daily and weekly rankings with their rules dialog.
 */
package com.smart.dntz.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.dntz.R;
import com.smart.dntz.server.State;
import com.smart.dntz.ui.activity.MasterInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/** The find tab: follow orders (page, sort, search, refresh time, follow), the rankings and their rules. */
public class FindFragmentTest extends FindTestBase {
    private FindFragment find;

    /** The tests share one stand-in: undo what each may leave. */
    @Before
    public void seededOrdersOnly() {
        // Orders a test adds get ids starting with x, so removing them leaves only the seeded
        // ones.
        server.state().masterOrders.removeIf(order -> order.orderId.startsWith("x"));
        server.state().positionsOf(PHONE).clear();
        server.state().usableBalance = new BigDecimal("10000");
        // Forgetting the last follow request lets a test check that no follow was sent.
        server.state().lastRequests.remove("/follow/trade");
    }

    private <F> F page(Class<F> type) {
        // The child pages are found by tag; any type other than the first two maps to the weekly
        // tag.
        return type.cast(find.getChildFragmentManager().findFragmentByTag(
                type == FollowOrderFragment.class ? "follow_order" : type == DailyProfitFragment.class ? "daily_profit" : "weekly_profit"));
    }

    private RecyclerView orders() {
        FollowOrderFragment orders = page(FollowOrderFragment.class);
        // Null until the follow-order page is added, so settle conditions can be polled from the
        // start.
        return orders == null ? null : orders.mRecyclerView;
    }

    @Test
    public void followOrdersPageSortSearchAndShowTheLastRefresh() throws Exception {
        State.Sku silver = server.state().skus.get(0);
        for (int i = 0; i < 20; i++) {
            // Twenty more orders, opened 100 hours ago (100 × 3,600,000 ms), on the first seeded
            // SKU.
            server.state().masterOrders.add(new State.MasterOrder("x" + i, "m1", silver, 1, 1, new BigDecimal("5000"),
                    System.currentTimeMillis() - 100 * 3600_000L, 0));
        }
        find = show(new FindFragment());
        // The first page holds 20 rows; loading more brings the rest: the 20 added plus the 6
        // seeded make 26.
        settle(() -> rows(orders()) == 20);
        assertEquals("floatAmount", server.state().lastRequests.get("/follow/list").field("sortType"));
        // The refresh label is empty after the first load and gains its update-time text after a
        // later refresh.
        assertEquals("", text(find.requireView(), R.id.tv_refresh_time));
        FollowOrderFragment orders = page(FollowOrderFragment.class);
        orders.onLoadMore(orders.mSmartRefresh);
        settle(() -> rows(orders()) == 26);

        find.requireView().findViewById(R.id.rb_sort_follow_num).performClick();
        // A new sort sends a new list request and starts again at the first page of 20; the child
        // count waits for the rows to be laid out.
        settle(() -> "followNum".equals(server.state().lastRequests.get("/follow/list").field("sortType"))
                && rows(orders()) == 20 && orders().getChildCount() > 0);
        assertEquals(Arrays.asList("铂金老王", "短线侠"), texts(orders(), R.id.tv_nick_name).subList(0, 2));
        assertTrue(text(find.requireView(), R.id.tv_refresh_time).startsWith("更新于 "));

        find.requireView().findViewById(R.id.rb_sort_time).performClick();
        settle(() -> "openTime".equals(server.state().lastRequests.get("/follow/list").field("sortType")));
        // Sorted by open time, a seeded order leads, since the 20 added ones are 100 hours old.
        settle(() -> rows(orders()) == 20 && orders().getChildCount() > 0 && texts(orders(), R.id.tv_nick_name).get(0).equals("金牛哥"));

        ((EditText) find.requireView().findViewById(R.id.et_keyword)).setText("稳健");
        find.requireView().findViewById(R.id.tv_search).performClick();
        settle(() -> rows(orders()) == 1 && orders().getChildCount() == 1);
        assertEquals(Arrays.asList("稳健派"), texts(orders(), R.id.tv_nick_name));
    }

    private View followButtonOf(String nickname) {
        List<String> names = texts(orders(), R.id.tv_nick_name);
        // Rows are matched by their place among the laid-out children, in the order texts reads
        // them.
        return orders().getChildAt(names.indexOf(nickname)).findViewById(R.id.tv_follow);
    }

    @Test
    public void followCopiesTheOrderIntoThePositions() throws Exception {
        logIn();
        server.state().marketOverride.put("100200018", true);
        find = show(new FindFragment());
        settle(() -> orders() != null && orders().getChildCount() == 6);
        // The first seeded order is the one followed; its follower count must go up by one.
        int followers = server.state().masterOrders.get(0).followNum.get();
        followButtonOf("金牛哥").performClick();
        settle(() -> !server.state().positionsOf(PHONE).isEmpty());
        State.Position position = server.state().positionsOf(PHONE).get(0);
        assertEquals("100200018", position.commodityId);
        assertEquals("1800", position.skuId);
        // The position copies the order's commodity, SKU and direction, with a quantity of 1.
        assertEquals(1, position.openDirector);
        assertEquals(1, position.num);
        assertEquals(followers + 1, server.state().masterOrders.get(0).followNum.get());
        settle(() -> "跟单成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void followNeedsALoginAnOpenMarketAndTheMargin() throws Exception {
        // With the market closed and no login, the login page comes first.
        server.state().marketOverride.put("100200018", false);
        find = show(new FindFragment());
        settle(() -> orders() != null && orders().getChildCount() == 6);
        clearStarted();
        followButtonOf("金牛哥").performClick();
        assertTrue(awaitStarted().getComponent().getClassName().endsWith(".LoginActivity"));
        assertFalse(server.state().lastRequests.containsKey("/follow/trade"));

        logIn();
        followButtonOf("金牛哥").performClick();
        // Logged in but with the market still closed, the follow stops at a confirm dialog.
        settle(() -> find.requireActivity().getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog") != null);

        server.state().marketOverride.put("100200018", true);
        // With the market open, a usable balance of 5 cannot cover the margin, so the follow is
        // refused with the balance toast and no position is made.
        server.state().usableBalance = new BigDecimal("5");
        followButtonOf("金牛哥").performClick();
        settle(() -> "可用余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state().positionsOf(PHONE).isEmpty());
    }

    @Test
    public void rankingsShowPodiumListAndChampionOpenAMasterAndTheRules() throws Exception {
        find = show(new FindFragment());
        View root = find.requireView();
        root.findViewById(R.id.tv_daily_profit_ranking).performClick();
        RecyclerView podium = root.findViewById(R.id.rv_rank);
        // The daily ranking shows its top 3 on the podium and 5 rows in its list.
        settle(() -> podium.getChildCount() == 3 && page(DailyProfitFragment.class).mRecyclerView.getChildCount() == 5);
        // the winner in the middle of the podium
        assertEquals("金牛哥", text(podium.getChildAt(1), R.id.tv_nick_name));
        assertEquals("+180", text(podium.getChildAt(1), R.id.tv_week_gain_rate));
        RecyclerView daily = page(DailyProfitFragment.class).mRecyclerView;
        assertEquals(Arrays.asList("金牛哥", "白银猎手", "稳健派", "短线侠", "铂金老王"), texts(daily, R.id.tv_nick_name));
        assertEquals(Arrays.asList("+180", "+150", "+120", "+60", "+30"), texts(daily, R.id.tv_value));
        // Points by rank: 300, 200, 100, then 50 for fourth and fifth.
        assertEquals(Arrays.asList("300积分", "200积分", "100积分", "50积分", "50积分"), texts(daily, R.id.tv_sub_value));

        root.findViewById(R.id.tv_week_profit_ranking).performClick();
        RecyclerView weekly = page(WeeklyProfitFragment.class).mRecyclerView;
        settle(() -> weekly.getChildCount() == 6);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_champion).getVisibility());
        assertEquals("本周冠军 金牛哥", text(root, R.id.tv_champion_name));
        assertEquals("140%", text(root, R.id.tv_champion_rate));
        assertEquals("胜率100% 连胜5", text(weekly.getChildAt(0), R.id.tv_sub_value));
        clearStarted();
        weekly.getChildAt(1).performClick();
        Intent master = awaitStarted();
        assertEquals(MasterInfoActivity.class.getName(), master.getComponent().getClassName());
        // The second row opens its master's page with that master's user id.
        assertEquals("m2", master.getStringExtra("userId"));

        root.findViewById(R.id.tv_ranking_rules).performClick();
        // The rules dialog is added to the tab's child fragment manager; its text starts with the
        // daily ranking's heading.
        settle(() -> find.getChildFragmentManager().findFragmentByTag("RankingRulesDialog") != null);
        View rules = find.getChildFragmentManager().findFragmentByTag("RankingRulesDialog").requireView();
        assertNotNull(rules.findViewById(R.id.tv_content));
        assertTrue(text(rules, R.id.tv_content).startsWith("日盈利榜"));
    }
}
