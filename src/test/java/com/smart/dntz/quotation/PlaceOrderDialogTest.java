/*
 * Tests the order dialog for SKU 1801 against profit and loss limits served as front-end config
 * JSON. open() sets that JSON, reloads ConfigManager and waits until the cash loss lower limit
 * reads 0.2, so the limits are in place before the dialog is shown. One test steps stop-profit and
 * stop-loss with their plus and minus buttons and checks that they clamp first to the cash bounds,
 * then to the coupon caps once a coupon is picked. The other confirms an order paid with a coupon
 * and checks the server's new position, balance and coupon count.
 */
package com.smart.dntz.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.dntz.R;
import com.smart.dntz.bean.CreateOrderDialogParams;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.server.State;
import com.smart.dntz.ui.dialog.PlaceOrderDialog;

import java.math.BigDecimal;

import org.junit.Test;

/** The order dialog's rules: stops within ConfigManager's cash or coupon limits, a coupon paying the margin. */
public class PlaceOrderDialogTest extends QuotationTestBase {

    private View open() throws Exception {
        // These four values are the 50%, 60%, 30% and 20% bounds that the assertions below read
        // back as percentages of the 80 a lot.
        server.state().frontConfig.put("profit_loss_limit", "{\"couponLossUpLimit\":\"0.5\",\"couponProfitUpLimit\":\"0.6\","
                + "\"cashProfitLowerLimit\":\"0.3\",\"cashLossLowerLimit\":\"0.2\"}");
        ConfigManager.getInstance().loadConfig();
        // loadConfig answers on another thread; await idles the main looper for up to 5 s until
        // the new value appears.
        await(() -> "0.2".equals(ConfigManager.getInstance().getCashLossLowerLimit()));
        host();
        // openDirector 2 is the fall direction, which the second test reads back from the opened
        // position.
        PlaceOrderDialog.show(host, CreateOrderDialogParams.builder(SILVER).option(CreateOrderDialogParams.Option.CREATE_ORDER)
                .openDirector(2).skuId("1801").build());
        return dialog("PlaceOrderDialog").requireView();
    }

    private static void click(View dialog, int id, int times) {
        for (int i = 0; i < times; i++) {
            // Looks the button up again on each press and does not idle the looper between
            // presses.
            dialog.findViewById(id).performClick();
        }
    }

    @Test
    public void stopsStayWithinTheCashLimitsAndTheCouponLimits() throws Exception {
        View dialog = open();
        // defaults: the coupon up limits, within cash's [lower limit, 100%]; sku 1801 takes 80 a lot
        assertEquals("60%（48.00元）", text(dialog, R.id.tv_stop_profit));
        assertEquals("50%（40.00元）", text(dialog, R.id.tv_stop_loss));
        // Whatever five presses would reach, stop-loss stops at 20%, the cash loss lower limit:
        // 20% of 80 is 16.00.
        click(dialog, R.id.tv_stop_loss_minus, 5);
        assertEquals("20%（16.00元）", text(dialog, R.id.tv_stop_loss));
        // Six presses push stop-profit to the 100% ceiling, all 80.00 of the lot.
        click(dialog, R.id.tv_stop_profit_plus, 6);
        assertEquals("100%（80.00元）", text(dialog, R.id.tv_stop_profit));

        RecyclerView coupons = dialog.findViewById(R.id.rv_coupon);
        settle(() -> coupons.getAdapter().getItemCount() == 1);
        // Picking the coupon pulls stop-profit back to the 60% coupon cap and drops the cost to
        // 0.00, as the coupon pays the margin.
        clickRow(coupons, 0);
        assertEquals("60%（48.00元）", text(dialog, R.id.tv_stop_profit));
        assertEquals("支付 0.00元", text(dialog, R.id.tv_cost));
        // Under a coupon, stop-loss can rise no further than the 50% coupon cap.
        click(dialog, R.id.tv_stop_loss_plus, 6);
        assertEquals("50%（40.00元）", text(dialog, R.id.tv_stop_loss));
    }

    @Test
    public void aCouponPaysTheMarginAndIsUsedUp() throws Exception {
        View dialog = open();
        State state = server.state();
        // The balance and coupon count are saved before ordering so they can be compared with the
        // server state afterwards.
        BigDecimal balance = state.balance;
        int coupons = state.coupons.size();
        RecyclerView list = dialog.findViewById(R.id.rv_coupon);
        settle(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0);
        dialog.findViewById(R.id.tv_confirm).performClick();
        settle(() -> state.positionsOf(PHONE).size() == 1);
        State.Position position = state.positionsOf(PHONE).get(0);
        assertEquals(2, position.openDirector);
        assertEquals("1801", position.skuId);
        assertTrue(state.couponPositions.contains(position.holdPositionId));
        // The coupon covers the margin, so the cash balance does not change.
        assertEquals(0, balance.compareTo(state.balance));
        assertEquals(coupons - 1, state.coupons.size());
        // a fall position: take-profit 60% of 80 below the open price (weight 10: 4.8 points), stop-loss above
        assertEquals(0, position.holdPositionPrice.subtract(new BigDecimal("4.8")).compareTo(position.tpPrice));
        // Stop-loss at 50% of 80 is 40, which at weight 10 is 4 points above the open price of a
        // fall position.
        assertEquals(0, position.holdPositionPrice.add(new BigDecimal("4")).compareTo(position.slPrice));
    }
}
