/*
 * Tests the positions page of the trade tab: live profit, closing, take-profit and stop-loss,
 * cancelling overnight holding and jumping to the quotation tab. Positions go into server state
 * before launch(0); the test then drives row buttons and dialogs and checks both the rows and the
 * same State objects the server changes. The test forces market hours through marketOverride,
 * prices through the prices map and time through the server's clock. This lets it trigger the
 * server's own closes at a take-profit price or at session end. The last test builds MainActivity
 * from the intent the page starts, to see which order dialog that intent opens.
 */
package com.smart.dntz.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import cn.smart.quotation.QuotationManager;

import com.smart.dntz.MainActivity;
import com.smart.dntz.R;
import com.smart.dntz.bean.CreateOrderDialogParams;
import com.smart.dntz.bean.HoldPositionBean;
import com.smart.dntz.server.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Clock;

/** The positions page: live profit, close, take-profit/stop-loss, cancel overnight, to the quotation tab. */
public class TradePositionsTest extends TradeTestBase {

    /**
     * Dialogs live in different fragment managers. The market-closed notice below is found in the
     * trade fragment's parent manager, while the close confirm and the modify dialog are in the
     * positions page's own manager.
     */
    private static DialogFragment dialog(Fragment owner, String tag) {
        return (DialogFragment) owner.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static void click(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
    }

    @Test
    public void positionsShowLiveProfitAndCloseAfterTheConfirmWhileTheMarketIsOpen() throws Exception {
        // Buy-up, two lots, opened at 228.50, the price platinum starts at.
        position("P1", 1, 2, "228.50");
        launch(0);
        settle(() -> rows(0) == 1);
        assertEquals("铂金10元 买涨 ×2", text(0, 0, R.id.tv_order_name));
        // The first price text is kept so the next wait ends only after a live update changes it.
        String first = text(0, 0, R.id.tv_latest_price);
        settle(() -> {
            try {
                return !text(0, 0, R.id.tv_latest_price).equals(first);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The number after the 现价 prefix is parsed back to compute the expected profit.
        BigDecimal latest = new BigDecimal(text(0, 0, R.id.tv_latest_price).substring("现价 ".length()));
        // Profit is (latest − open) × lots. For example, 228.53 gives 0.03 × 2 = 0.06, shown as
        // +0.06; a loss keeps its own minus sign and gets no plus.
        BigDecimal profit = latest.subtract(new BigDecimal("228.50")).multiply(new BigDecimal(2)).setScale(2);
        assertEquals((profit.signum() > 0 ? "+" : "") + profit.toPlainString(), text(0, 0, R.id.tv_order_profit));

        // With the market forced closed, the close button shows a notice instead of the confirm.
        server.state().marketOverride.put(PLATINUM, false);
        inRow(0, 0, R.id.tv_close).performClick();
        settle(() -> trade.getParentFragmentManager().findFragmentByTag("ConfirmCancelDialog") != null);
        DialogFragment closed = (DialogFragment) trade.getParentFragmentManager().findFragmentByTag("ConfirmCancelDialog");
        assertEquals("休市提醒", ((TextView) closed.requireView().findViewById(R.id.tv_title)).getText().toString());
        // dismissNow removes the notice synchronously, before the market is reopened.
        closed.dismissNow();

        server.state().marketOverride.put(PLATINUM, true);
        BigDecimal usable = server.state().usableBalance;
        await(() -> QuotationManager.getInstance().isConnected());
        inRow(0, 0, R.id.tv_close).performClick();
        settle(() -> dialog(page(0), "ConfirmCancelDialog") != null);
        assertEquals("确定平仓吗？", ((TextView) dialog(page(0), "ConfirmCancelDialog").requireView().findViewById(R.id.tv_title)).getText().toString());
        // Still one position: opening the confirm dialog does not close anything.
        assertEquals(1, server.state().positionsOf(PHONE).size());
        click(dialog(page(0), "ConfirmCancelDialog"), R.id.tv_confirm);
        settle(() -> rows(0) == 0);
        State.TradeRecord record = server.state().tradeRecordsOf(PHONE).get(0);
        assertEquals("手动平仓", record.closeType);
        // Closing returns the margin, 10 a lot for two lots, plus the record's profit to the
        // usable balance.
        assertEquals(usable.add(new BigDecimal(20)).add(record.profit), server.state().usableBalance);
        // With no rows left, the page shows its empty view.
        assertEquals(View.VISIBLE, page(0).requireView().findViewById(R.id.arms_empty_view).getVisibility());
    }

    @Test
    public void takeProfitAndStopLossKeepTheCouponLimitsAndThePriceCrossingThemCloses() throws Exception {
        State.Position position = position("P2", 1, 1, "228.50");
        // Listing P2 among coupon positions subjects its take-profit and stop-loss to the coupon
        // limits tested below.
        server.state().couponPositions.add("P2");
        launch(0);
        inRow(0, 0, R.id.tv_set_profit_loss).performClick();
        settle(() -> dialog(page(0), "TradeOrderModifyDialog") != null);
        DialogFragment modify = dialog(page(0), "TradeOrderModifyDialog");
        ((EditText) modify.requireView().findViewById(R.id.et_take_profit)).setText("235");
        ((EditText) modify.requireView().findViewById(R.id.et_stop_loss)).setText("220"); // a loss of 8.5 on a margin of 10: over 80%
        click(modify, R.id.tv_confirm);
        // The rejection keeps the dialog added and leaves the server's stop-loss unset.
        assertEquals("止盈止损超出允许范围", ((TextView) modify.requireView().findViewById(R.id.tv_error)).getText().toString());
        assertTrue(modify.isAdded());
        assertNull(position.slPrice);

        ((EditText) modify.requireView().findViewById(R.id.et_stop_loss)).setText("225");
        // 225 is a loss of 3.5 on a margin of 10, within the limit, so confirm now saves both
        // prices.
        click(modify, R.id.tv_confirm);
        settle(() -> "止盈止损设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new BigDecimal("235"), position.tpPrice);
        assertEquals(new BigDecimal("225"), position.slPrice);
        settle(() -> {
            try {
                // The row shows both prices separated by a full-width space.
                return "止盈 235　止损 225".equals(text(0, 0, R.id.tv_profit_loss));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        // 240 is above the take-profit of 235 for a buy-up position, so the server closes it.
        server.state().prices.put(PLATINUM, new BigDecimal("240"));
        await(() -> !server.state().tradeRecordsOf(PHONE).isEmpty()); // the record is written last
        assertTrue(server.state().positionsOf(PHONE).isEmpty());
        assertEquals("止盈", server.state().tradeRecordsOf(PHONE).get(0).closeType);
        trade.onResume(); // as MainActivity does when the tab is chosen again
        settle(() -> rows(0) == 0);
    }

    @Test
    public void cancelOvernightThenTheSessionEndClosesItAndChargesTheOthersFee() throws Exception {
        // P3 is direction 2 with three lots and P4 is one lot; both start as overnight positions.
        State.Position kept = position("P3", 2, 3, "228.50");
        kept.overNight = true;
        position("P4", 1, 1, "228.50").overNight = true;
        launch(0);
        // Row 1 is P4, the second position added, and its cancel-overnight button shows because
        // overNight is true.
        assertEquals(View.VISIBLE, inRow(0, 1, R.id.tv_cancel_over_night).getVisibility());
        inRow(0, 1, R.id.tv_cancel_over_night).performClick();
        settle(() -> "修改递延成功".equals(ShadowToast.getTextOfLatestToast()));
        // Index 1 in the server list is P4, which is no longer held overnight.
        assertFalse(server.state().positionsOf(PHONE).get(1).overNight);
        assertEquals(View.GONE, inRow(0, 1, R.id.tv_cancel_over_night).getVisibility());

        BigDecimal balance = server.state().balance;
        // Moving the clock past the session end makes the server close the position no longer held
        // overnight: P4 goes and P3 stays.
        server.state().clock = Clock.fixed(IN_SESSION.plusHours(19).toInstant(), IN_SESSION.getZone()); // 05:00: closed
        await(() -> !server.state().tradeRecordsOf(PHONE).isEmpty());
        assertEquals(1, server.state().positionsOf(PHONE).size());
        assertEquals("休市平仓", server.state().tradeRecordsOf(PHONE).get(0).closeType);
        // P3, kept overnight, is charged a fee of 1.50.
        assertEquals(new BigDecimal("1.50"), server.state().overNightFees.get("P3"));
        // The balance loses that fee and gains P4's one-lot margin of 10 plus its profit.
        assertEquals(balance.subtract(new BigDecimal("1.50")).add(BigDecimal.TEN).add(server.state().tradeRecordsOf(PHONE).get(0).profit),
                server.state().balance);
    }

    @Test
    public void aPositionOpensTheQuotationTabsOrderDialogWithItsOrderAndEmptyListsOpenTheTab() throws Exception {
        // P5's take-profit of 235 is 6.50 above its open price of 228.50.
        position("P5", 1, 1, "228.50").tpPrice = new BigDecimal("235");
        launch(0);
        inRow(0, 0, R.id.tv_goto_quotation).performClick();
        Intent intent = awaitStarted();
        assertEquals("com.smart.dntz.MainActivity", intent.getComponent().getClassName());
        assertEquals("tab_quotation", intent.getStringExtra("tab"));
        assertEquals("P5", ((HoldPositionBean) intent.getSerializableExtra("openOrderPageData")).getHoldPositionId());
        // Builds MainActivity from the captured intent to see what it does with the extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(() -> main.getSupportFragmentManager().findFragmentByTag("PlaceOrderDialog") != null);
        CreateOrderDialogParams order = (CreateOrderDialogParams) main.getSupportFragmentManager()
                .findFragmentByTag("PlaceOrderDialog").requireArguments().getSerializable("params");
        assertEquals("2000", order.getSkuId());
        assertEquals(Integer.valueOf(1), order.getQuantity());
        // The dialog receives the take-profit as the distance 235 − 228.50 = 6.50, not as the
        // price.
        assertEquals(new BigDecimal("6.50"), order.getTpPrice());

        // Positions are cleared so page 0 shows its empty view; page 1 goes through the same
        // empty-view check.
        server.state().positionsOf(PHONE).clear();
        for (int page : new int[]{0, 1}) {
            launch(page);
            settle(() -> page(page).requireView().findViewById(R.id.arms_empty_view).getVisibility() == View.VISIBLE);
            TextView button = page(page).requireView().findViewById(R.id.arms_empty_button);
            assertEquals("去下单", button.getText().toString());
            button.performClick();
            intent = awaitStarted();
            assertEquals("tab_quotation", intent.getStringExtra("tab"));
            // An empty list's button opens the quotation tab with no order payload.
            assertNull(intent.getSerializableExtra("openOrderPageData"));
        }
    }
}
