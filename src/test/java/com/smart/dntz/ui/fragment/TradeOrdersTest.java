/*
 * Tests the trade tab's pending-order, pending-history and trade-history pages against server
 * state that each test seeds directly. Orders and records are added to the server's lists before
 * launch opens a page. The test then clicks rows and dialog buttons and checks both the UI and the
 * same State objects, which the server changes in place, for cancel, modify, fill and archive
 * paging.
 */
package com.smart.dntz.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.smart.dntz.R;
import com.smart.dntz.server.State;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** The pending orders (cancel, modify, fill), their history, and the trade history with its archive. */
public class TradeOrdersTest extends TradeTestBase {

    @Before
    public void noPendingOrders() {
        // JUnit runs the base class's @Before first. That method clears positions and records but
        // not pending orders, so clearing them here keeps one test's orders out of the next.
        server.state().pendingOrders.clear();
    }

    /** A platinum pending order of one lot (newer than the ones before it). */
    private static State.PendingOrder pendingOrder(String id, String low, String up, int status) {
        // The test keeps this object after adding it to the server's list, so it later sees the
        // status and prices the server writes.
        State.PendingOrder order = new State.PendingOrder();
        order.hungId = id;
        order.phone = PHONE;
        order.commodityId = PLATINUM;
        order.skuId = "2000";
        order.skuName = "铂金10元";
        // Direction 1 is shown as 买涨 in the row title asserted below.
        order.openDirector = 1;
        order.num = 1;
        order.lowPrice = new BigDecimal(low);
        order.upPrice = new BigDecimal(up);
        // 0 is a waiting order; the tests treat 1 as filled and 2 as cancelled.
        order.status = status;
        // Every order gets this same timestamp, so the order the list shows cannot come from
        // differing creation times.
        order.createTime = IN_SESSION.toEpochSecond();
        server.state().pendingOrders.add(order);
        return order;
    }

    /**
     * Adds a closed one-lot platinum trade with fixed prices and profit to the user's records;
     * only the id and close time vary.
     */
    private static void record(String id, long closeTime) {
        State.TradeRecord record = new State.TradeRecord();
        record.tradeId = id;
        record.skuName = "铂金10元";
        record.openDirector = 1;
        record.num = 1;
        record.openPrice = new BigDecimal("228.50");
        record.closePrice = new BigDecimal("229.00");
        record.profit = new BigDecimal("0.50");
        record.closeType = "手动平仓";
        record.closeTime = closeTime;
        server.state().tradeRecordsOf(PHONE).add(record);
    }

    private DialogFragment dialog(String tag) {
        // This page's dialogs are added to the pending page's child fragment manager, so they are
        // found there by tag.
        return (DialogFragment) page(1).getChildFragmentManager().findFragmentByTag(tag);
    }

    private static void type(DialogFragment dialog, int id, String text) {
        ((EditText) dialog.requireView().findViewById(id)).setText(text);
    }

    @Test
    public void pendingOrdersShowCancelOneAfterTheConfirmAndModifyOne() throws Exception {
        State.PendingOrder older = pendingOrder("W1", "200", "210", 0);
        State.PendingOrder newer = pendingOrder("W2", "201", "211", 0);
        launch(1);
        settle(() -> rows(1) == 2);
        assertEquals("铂金10元 买涨 ×1", text(1, 0, R.id.tv_order_name));
        // 201 ~ 211 are W2's bounds, so row 0 is the order added second.
        assertEquals("挂单区间 201 ~ 211", text(1, 0, R.id.tv_price_range));

        // Row 1 is W1. Its cancel button only opens a confirm dialog; nothing is cancelled until
        // the confirm is clicked.
        inRow(1, 1, R.id.tv_cancel_order).performClick();
        settle(() -> dialog("ConfirmCancelDialog") != null);
        assertEquals("确定撤销该挂单吗？", ((TextView) dialog("ConfirmCancelDialog").requireView().findViewById(R.id.tv_title)).getText().toString());
        dialog("ConfirmCancelDialog").requireView().findViewById(R.id.tv_confirm).performClick();
        settle(() -> rows(1) == 1);
        // The server set status 2 on the same object the test holds.
        assertEquals(2, older.status);

        inRow(1, 0, R.id.tv_modify_order).performClick();
        settle(() -> dialog("HangOrderModifyDialog") != null);
        DialogFragment modify = dialog("HangOrderModifyDialog");
        // A low price of 212 is above the upper bound of 211, so confirm shows an error and the
        // dialog stays open for the next entries.
        type(modify, R.id.et_low_price, "212");
        modify.requireView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入正确的价格区间", ((TextView) modify.requireView().findViewById(R.id.tv_error)).getText().toString());
        type(modify, R.id.et_low_price, "202");
        type(modify, R.id.et_up_price, "215");
        modify.requireView().findViewById(R.id.tv_confirm).performClick();
        // Waits for the success toast before reading the server state, so the new bounds have been
        // applied.
        settle(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new BigDecimal("202"), newer.lowPrice);
        assertEquals(new BigDecimal("215"), newer.upPrice);
        // text declares a checked exception that a condition lambda cannot throw, so it is wrapped
        // in an unchecked one.
        settle(() -> {
            try {
                return "挂单区间 202 ~ 215".equals(text(1, 0, R.id.tv_price_range));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void aPendingOrderFillsWhenThePriceComesIntoItsRangeAndTheHistoryShowsHowEachEnded() throws Exception {
        // Saved before the fill to measure the margin the fill takes.
        BigDecimal usable = server.state().usableBalance;
        State.PendingOrder filled = pendingOrder("W3", "231", "233", 0);
        // W4 is already cancelled, so only W3 is a pending row, yet both appear in the history
        // below.
        pendingOrder("W4", "100", "300", 2);
        launch(1);
        settle(() -> rows(1) == 1); // it waits while the price stays out of its range
        // 232 lies inside W3's range of 231 to 233, while the starting price of 228.50 is below
        // it.
        server.state().prices.put(PLATINUM, new BigDecimal("232"));
        await(() -> filled.status == 1);
        // The filled order becomes a position whose id is the order id prefixed with H.
        assertEquals("HW3", server.state().positionsOf(PHONE).get(0).holdPositionId);
        // One lot takes a margin of 10 from the usable balance.
        assertEquals(usable.subtract(BigDecimal.TEN), server.state().usableBalance);
        trade.onResume(); // as MainActivity does when the tab is chosen again
        settle(() -> rows(1) == 0);

        // Page 2, the pending history, lists both orders with their end status.
        launch(2);
        settle(() -> rows(2) == 2);
        // Row 0 is W4, added last and cancelled; row 1 is W3, filled.
        assertEquals("已撤单", text(2, 0, R.id.tv_status));
        assertEquals("已成交", text(2, 1, R.id.tv_status));
    }

    @Test
    public void tradeHistoryShowsTheRecentRecordsFirstThenTheArchiveWhenPagingOn() throws Exception {
        // i runs from 0 to 20, giving 21 recent records; R0 is the newest and each next one is a
        // minute older.
        for (int i = 0; i <= 20; i++) {
            record("R" + i, IN_SESSION.toEpochSecond() - i * 60L);
        }
        record("A1", 1600000000L); // before 2022-12-22: the archive
        record("A2", 1500000000L);
        launch(3);
        // The first page shows 20 of the 21 recent records.
        settle(() -> rows(3) == 20);
        ((OnLoadMoreListener) page(3)).onLoadMore((RefreshLayout) page(3).requireView().findViewById(R.id.arms_smart_refresh));
        // The second page adds the remaining recent record and both archived ones: 20 + 1 + 2 =
        // 23.
        settle(() -> rows(3) == 23);
        // Row 20, the last recent record, has no label. Row 21, the first archived record, has
        // one. Row 22 does not repeat it.
        assertEquals(View.GONE, inRow(3, 20, R.id.tv_archive_label).getVisibility());
        assertEquals(View.VISIBLE, inRow(3, 21, R.id.tv_archive_label).getVisibility());
        assertEquals(View.GONE, inRow(3, 22, R.id.tv_archive_label).getVisibility());
    }
}
