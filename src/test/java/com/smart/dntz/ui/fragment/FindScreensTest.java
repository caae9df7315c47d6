/*
 * Drives the find tab's screens through Robolectric: the master profile activity, the gain square
 * list opened from the home row's look-more link, and the embedded web fragment. Most tests launch
 * a real activity with an intent, take the fragment out of the shared container id, and hand
 * settle the condition the views must reach before asserting. The checks compare shown text with
 * the server's seeded data and with the last request the server recorded for a path. The base
 * class logs out and turns trade on before each test, so these screens run logged out.
 */
package com.smart.dntz.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.smart.dntz.R;
import com.smart.dntz.server.State;
import com.smart.dntz.ui.activity.GainSquareActivity;
import com.smart.dntz.ui.activity.MasterInfoActivity;
import com.smart.dntz.ui.holder.GainSquareViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** A master's home page, the gain square and the embedded web page. */
public class FindScreensTest extends FindTestBase {

    /**
     * setup() takes the activity through create, start and resume, so its fragment is attached and
     * its views exist by the time get() returns.
     */
    private static <A extends FragmentActivity> A launch(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void masterHomeShowsTheProfileAndTheMastersOrders() throws Exception {
        MasterInfoActivity activity = launch(MasterInfoActivity.class, new Intent().putExtra("userId", "m1"));
        MasterInfoFragment master = (MasterInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.arms_fragment_container);
        // The header and the order row fill from separate responses, so the wait covers both;
        // waiting on only one could assert before the other arrives.
        settle(() -> master.mTopCsl.getVisibility() == View.VISIBLE && master.mRecyclerView.getChildCount() == 1);
        assertEquals("牛人主页", text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("金牛哥", master.mNickNameTv.getText().toString());
        assertEquals("LV1", master.mLevelTv.getText().toString());
        assertEquals("140%", master.mWeekGainRateTv.getText().toString());
        assertEquals("100%", master.mWeekWinRateTv.getText().toString());
        assertEquals("5", master.mWinStreakTv.getText().toString());
        assertEquals("金牛哥", text(master.mRecyclerView.getChildAt(0), R.id.tv_nick_name));
        // The userId extra from the intent must reach the follow-list request under the field name
        // cattleId.
        assertEquals("m1", server.state().lastRequests.get("/follow/list").field("cattleId"));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMastersOrderAtALossShowsNoPlusSign() throws Exception {
        // Adds an order for m2, stamped with the current time, whose profit the list must show
        // with a leading minus.
        server.state().masterOrders.add(new State.MasterOrder("loss", "m2", server.state().skus.get(0), 1, 1,
                new BigDecimal("99999"), System.currentTimeMillis(), 0));
        MasterInfoActivity activity = launch(MasterInfoActivity.class, new Intent().putExtra("userId", "m2"));
        MasterInfoFragment master = (MasterInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.arms_fragment_container);
        settle(() -> texts(master.mRecyclerView, R.id.tv_profit).stream().anyMatch(profit -> profit.startsWith("-")));
        // Each laid-out profit cell must be an optional single sign, then digits and dots, then 元:
        // "+180元" and "-12.5元" pass, while a loss rendered as "+-12.5元" fails.
        assertTrue(texts(master.mRecyclerView, R.id.tv_profit).stream().allMatch(profit -> profit.matches("[+-]?[0-9.]+元")));
    }

    @Test
    public void anUnknownMasterShowsNoProfile() throws Exception {
        MasterInfoActivity activity = launch(MasterInfoActivity.class, new Intent().putExtra("userId", "nobody"));
        MasterInfoFragment master = (MasterInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.arms_fragment_container);
        // The toast is the only sign that the lookup failed; the header and list are checked after
        // it appears.
        settle(() -> "交易员不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, master.mTopCsl.getVisibility());
        // rows gives -1 when there is no adapter, so 0 means the adapter exists and holds no
        // items.
        assertEquals(0, rows(master.mRecyclerView));
    }

    @Test
    public void gainSquareOpensFromHomesLookMoreAndPagesTenAtATime() throws Exception {
        // Inflated with no parent; building the holder is what wires the look-more click, and the
        // holder itself is not kept.
        View homeRow = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.type_view_gain_square, null);
        new GainSquareViewHolder(homeRow);
        // Emptying the started-activity queue first makes nextStarted return the look-more intent
        // and not one left by earlier work.
        clearStarted();
        homeRow.findViewById(R.id.look_more_ll).performClick();
        Intent intent = nextStarted();
        assertEquals(GainSquareActivity.class.getName(), intent.getComponent().getClassName());

        // Launching with the very intent the click produced carries over any extras the holder put
        // on it.
        GainSquareActivity activity = launch(GainSquareActivity.class, intent);
        GainSquareFragment square = (GainSquareFragment) activity.getSupportFragmentManager().findFragmentById(R.id.arms_fragment_container);
        assertEquals("盈利广场", text(activity.getWindow().getDecorView(), R.id.tv_title));
        // On the 5000dp-tall screen all ten first-page rows are laid out as children, so the child
        // count can be compared directly.
        settle(() -> square.mRecyclerView.getChildCount() == 10);
        assertEquals("10", server.state().lastRequests.get("/gain/square/list").field("pageSize"));
        // newest first: 金牛哥's trade of an hour ago
        assertEquals("金牛哥", text(square.mRecyclerView.getChildAt(0), R.id.tv_nick_name));
        assertEquals("+180元", text(square.mRecyclerView.getChildAt(0), R.id.tv_profit));
        // onLoadMore is called directly with the refresh layout instead of simulating a swipe to
        // the bottom.
        square.onLoadMore(square.mSmartRefresh);
        settle(() -> rows(square.mRecyclerView) == 20);
        square.onLoadMore(square.mSmartRefresh);
        // 23 of the 30 closed trades made a profit: the third page is the last
        settle(() -> rows(square.mRecyclerView) == 23 && square.mRecyclerView.getChildCount() == 23);
        // The last request asked for page 3, so no fourth page was fetched after the short third
        // page of 3 rows.
        assertEquals("3", server.state().lastRequests.get("/gain/square/list").field("pageNo"));
    }

    @Test
    public void embeddedWebPageLoadsAndSwitchesItsUrl() throws Exception {
        String url = server.url() + "/commodity/new-trade-info/?skuId=1800";
        AgentWebFragment web = show(AgentWebFragment.newInstance(url));
        // The fragment's view is the WebView itself; its shadow records the last URL passed to it.
        assertEquals(url, shadowOf((WebView) web.requireView()).getLastLoadedUrl());
        // Switching the URL on an existing fragment must load the new page in the same WebView.
        web.loadUrl(server.url() + "/commodity/new-trade-info/?skuId=2000");
        assertTrue(shadowOf((WebView) web.requireView()).getLastLoadedUrl().endsWith("skuId=2000"));
    }
}
