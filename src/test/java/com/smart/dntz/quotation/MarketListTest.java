/*
 * Drives the market page fragment inside a plain host activity: it is added by class name, its
 * ViewPager is awaited until it holds three pages, and a page is fetched by the tag that
 * FragmentPagerAdapter gives its fragments. One test runs a channel page's RecyclerView through a
 * server price change, a pull-to-refresh and a click that opens details. The other runs the hot
 * page's ExpandableListView through the change-rate sort toggle and clicks on child rows. Both
 * rely on settle to pump the main looper until asynchronous answers land, and on awaitStarted to
 * catch the started details intent.
 */
package com.smart.dntz.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.smart.quotation.bean.CommodityPriceBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.dntz.R;

import java.math.BigDecimal;

import org.junit.Test;

/** The market page (QuotationFragment): the hot market's commodity/SKU list and one tab per channel. */
public class MarketListTest extends QuotationTestBase {
    /**
     * The fragment is created reflectively from this name by the host's FragmentFactory, so a
     * renamed class fails only at run time.
     */
    private static final String MARKET = "com.smart.dntz.ui.fragment.QuotationFragment";

    private Fragment page(Fragment market, int index) throws Exception {
        ViewPager pager = market.requireView().findViewById(R.id.view_pager);
        // The adapter arrives after the fragment's view exists, so pages are counted before
        // selecting one; any count other than 3 makes settle time out.
        settle(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(index);
        // FragmentPagerAdapter tags each page as "android:switcher:<pager id>:<position>", which
        // is the only way to reach a page from outside the adapter.
        String tag = "android:switcher:" + R.id.view_pager + ":" + index;
        // The pager builds the page on a later pass, so the loop waits for both the fragment and
        // its view.
        settle(() -> market.getChildFragmentManager().findFragmentByTag(tag) != null
                && market.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        return market.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static BigDecimal rate(ExpandableListAdapter adapter, int group) {
        // Assumes every group is a CommodityPriceBean; any other group type throws
        // ClassCastException here.
        return ((CommodityPriceBean) adapter.getGroup(group)).getChangeRate();
    }

    @Test
    public void aChannelsTabListsItsQuotesRefreshesAndOpensTheDetails() throws Exception {
        host();
        Fragment market = add(MARKET);
        ViewPager pager = market.requireView().findViewById(R.id.view_pager);
        Fragment channel = page(market, 1);
        assertEquals("热门行情", pager.getAdapter().getPageTitle(0));
        assertEquals("上金所", pager.getAdapter().getPageTitle(1));
        RecyclerView list = channel.requireView().findViewById(R.id.recycler_view);
        settle(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        View silver = list.findViewHolderForAdapterPosition(0).itemView;
        // Silver is 5230 from the shared setup, so the shown 5240 is that price plus the channel's
        // premium.
        assertEquals("5240", text(silver, R.id.tv_quotation_price)); // the channel's premium: 10 units

        // Ticks are 600 s apart, so the new price reaches the row only through the refresh: 5300
        // plus the 10 premium gives the 5310 awaited below.
        server.state().prices.put(SILVER, new BigDecimal("5300"));
        SmartRefreshLayout refresh = channel.requireView().findViewById(R.id.refresh_layout);
        refresh.autoRefresh();
        // The view holder is looked up again on every round, because the refresh may rebind the
        // row to a new holder.
        settle(() -> "5310".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_quotation_price)));

        clickRow(list, 0);
        Intent details = awaitStarted();
        // A channel's contract code is the channel code, a dash and the base contract code.
        assertEquals("SGE-" + SILVER, details.getStringExtra("contractCode"));
        assertEquals("SGE", details.getStringExtra("channel"));
    }

    @Test
    public void theHotMarketListsCommoditiesWithTheirSkusSortedByChangeRate() throws Exception {
        host();
        Fragment hot = page(add(MARKET), 0);
        ExpandableListView list = hot.requireView().findViewById(R.id.expand_quo_list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        settle(() -> adapter.getGroupCount() == 2);
        assertEquals(SILVER, ((CommodityPriceBean) adapter.getGroup(0)).getContractCode());
        // Silver has two SKUs and platinum one; the flat positions clicked below are counted from
        // these sizes with the groups expanded.
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals(1, adapter.getChildrenCount(1));

        View sort = hot.requireView().findViewById(R.id.change_rate_layout);
        // The first tap sorts by change rate descending and the second ascending, which puts
        // platinum first.
        tap(sort);
        assertTrue(rate(adapter, 0).compareTo(rate(adapter, 1)) >= 0);
        tap(sort);
        assertTrue(rate(adapter, 0).compareTo(rate(adapter, 1)) <= 0);
        assertEquals(PLATINUM, ((CommodityPriceBean) adapter.getGroup(0)).getContractCode());
        // In the flat list the header of group 0 is position 0, so position 1 is platinum's only
        // SKU.
        list.performItemClick(null, 1, 0); // the sku of the group now on top
        assertEquals(PLATINUM, awaitStarted().getStringExtra("contractCode"));
        // The third tap brings silver back to the top, which position 2 below depends on.
        tap(sort);
        assertEquals(SILVER, ((CommodityPriceBean) adapter.getGroup(0)).getContractCode());

        list.performItemClick(null, 2, 0); // silver's second sku
        Intent details = awaitStarted();
        assertEquals(SILVER, details.getStringExtra("contractCode"));
        // Silver's header is 0, its first SKU 1 and its second SKU 2, so the intent carries the
        // child index 1.
        assertEquals(1, details.getIntExtra("position", -1));
    }
}
