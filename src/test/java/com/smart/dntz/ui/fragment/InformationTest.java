/*
 * Drives InformationActivity under Robolectric and checks its pager of news, calendar and data
 * tabs. Every test calls launch first, which sets info. tab and news then read pages from info's
 * child fragment manager, so they return null until the pager has shown a page. The trade-off test
 * must call showTrade(false) before launch, because the tab count is fixed when the activity is
 * built.
 */
package com.smart.dntz.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.dntz.R;
import com.smart.dntz.ui.activity.AgentWebActivity;
import com.smart.dntz.ui.activity.InformationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** The information page: news tabs (trade on or off), a news list paged, an article; the calendar and data tabs. */
public class InformationTest extends FindTestBase {
    /**
     * Set by launch. Every helper below dereferences it, so calling one before launch throws a
     * NullPointerException.
     */
    private InformationFragment info;

    private void launch() {
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        // The cast assumes the container holds an InformationFragment; any other fragment there
        // fails with ClassCastException.
        info = (InformationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.arms_fragment_container);
    }

    /** The pager's current page if it is of that type and has its view, or null. */
    private <F extends Fragment> F tab(Class<F> type) {
        for (Fragment fragment : info.getChildFragmentManager().getFragments()) {
            // A pager can keep neighbouring pages added. The user-visible hint picks the one on
            // screen, and the view check skips a page whose view is not yet created or is already
            // destroyed.
            if (type.isInstance(fragment) && fragment.getView() != null && fragment.getUserVisibleHint()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private RecyclerView news() {
        NewsFragment news = tab(NewsFragment.class);
        // Returns null instead of throwing, so it can be polled inside settle conditions before
        // the news page exists.
        return news == null ? null : news.mRecyclerView;
    }

    @Test
    public void newsTabsPageAndOpenAnArticle() throws Exception {
        launch();
        assertEquals(5, info.mViewPager.getAdapter().getCount());
        assertEquals("财经日历", info.mViewPager.getAdapter().getPageTitle(3));
        // Both parts are needed: news() is null until the page shows, and the child count counts
        // laid-out rows, which must reach 20 for the first page.
        settle(() -> news() != null && news().getChildCount() == 20);
        assertEquals("黄金资讯第1条", text(news().getChildAt(0), R.id.tv_title));
        NewsFragment news = tab(NewsFragment.class);
        // Calls the load-more callback directly with the page's own refresh layout instead of
        // scrolling. The next page takes the row count from 20 to 25.
        news.onLoadMore(news.mSmartRefresh);
        settle(() -> rows(news()) == 25);

        // Cleared first so the intent read next comes from this click and not from anything
        // started during launch.
        clearStarted();
        news().getChildAt(0).performClick();
        Intent article = nextStarted();
        assertEquals(AgentWebActivity.class.getName(), article.getComponent().getClassName());
        // Only the path suffix is checked, so the assertion does not depend on the server's base
        // address.
        assertTrue(article.getStringExtra("url").endsWith("/news/article.html?id=1"));
        assertEquals("资讯详情", article.getStringExtra("title"));
    }

    @Test
    public void calendarShowsADaysDataOrEventsAndTheDataTabTheIndicators() throws Exception {
        launch();
        // Index 3 is the calendar, the page whose title the first test asserts.
        info.mViewPager.setCurrentItem(3);
        settle(() -> tab(TradeInfoFourthTabFragment.class) != null);
        View calendar = tab(TradeInfoFourthTabFragment.class).requireView();
        RecyclerView rows = calendar.findViewById(R.id.rv_financial);
        // rows is captured once. The later conditions reread its children, so they see each update
        // after a tab or date click.
        settle(() -> rows.getChildCount() == 2);
        assertEquals("美国当周初请失业金人数(万人)", text(rows.getChildAt(1), R.id.tv_title));
        assertTrue(text(rows.getChildAt(1), R.id.tv_previous).startsWith("前值："));
        ViewGroup dates = calendar.findViewById(R.id.ll_dates);
        // The date bar holds at least seven cells, since index 6 is clicked below, and the one at
        // index 3 starts selected.
        assertTrue(dates.getChildAt(3).isSelected());

        calendar.findViewById(R.id.tv_financial_event).performClick();
        // The events view is recognised by a single row that has a tv_content view.
        settle(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.tv_content) != null);
        dates.getChildAt(6).performClick();
        String day = (String) dates.getChildAt(6).getTag();
        // The clicked cell's tag must match the date field of the last request recorded for this
        // path.
        settle(() -> day.equals(server.state().lastRequests.get("/app/rili/list").field("date")));
        // Type 2 is what the app sends while the events view is selected.
        assertEquals("2", server.state().lastRequests.get("/app/rili/list").field("type"));
        // The day of month is the tag from index 8 on, parsed as an int, so a tail of 07 becomes 7
        // followed by 日.
        settle(() -> text(rows.getChildAt(0), R.id.tv_content).contains(Integer.parseInt(day.substring(8)) + "日"));
        // a day still to come has no actual values yet
        calendar.findViewById(R.id.tv_financial_data).performClick();
        // Switching back to data returns two rows, and the chosen day's first row shows 未公布 as its
        // actual value.
        settle(() -> rows.getChildCount() == 2 && text(rows.getChildAt(0), R.id.tv_actual).equals("未公布"));

        info.mViewPager.setCurrentItem(4);
        // Waits for the fifth tab to be shown and to have laid out all three indicator rows before
        // reading its list.
        settle(() -> tab(TradeInfoFifthTabFragment.class) != null && tab(TradeInfoFifthTabFragment.class).mRecyclerView.getChildCount() == 3);
        RecyclerView indicators = tab(TradeInfoFifthTabFragment.class).mRecyclerView;
        assertEquals(Arrays.asList("美国CPI年率", "美国非农就业人数", "美联储利率决议"), texts(indicators, R.id.tv_title));
        assertTrue(text(indicators.getChildAt(0), R.id.tv_next_date).startsWith("下次公布："));
        // The second indicator hides its next-date label with INVISIBLE, which keeps the space,
        // not GONE.
        assertEquals(View.INVISIBLE, indicators.getChildAt(1).findViewById(R.id.tv_next_date).getVisibility());
    }

    @Test
    public void withTradeOffTheTabsAreTheItNews() throws Exception {
        showTrade(false);
        launch();
        // With trading off there are four tabs, and index 3, the calendar when trading is on,
        // becomes 科技.
        assertEquals(4, info.mViewPager.getAdapter().getCount());
        assertEquals("科技", info.mViewPager.getAdapter().getPageTitle(3));
        settle(() -> news() != null && news().getChildCount() == 20);
        assertEquals("互联网资讯第1条", text(news().getChildAt(0), R.id.tv_title));
    }
}
