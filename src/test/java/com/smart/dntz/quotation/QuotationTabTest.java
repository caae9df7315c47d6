/*
 * Tests the quotation tab fragment, added by class name to a plain host activity. open() is shared
 * with QuotationTabPushTest and waits until the chart holds 120 time-share entries and silver has
 * a price, so every test starts from a drawn chart. The tests cover the chart's time ranges and
 * the landscape screen handing an order back, a SKU's parameter web page, a market order, the
 * checks that stop an order, and a pending order cancelled with the floating button. Outcomes are
 * read from the server's state: requests, positions, balance and pending orders.
 */
package com.smart.dntz.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.smart.chart.ui.ChartData;

import com.smart.dntz.R;
import com.smart.dntz.bean.PendingOrderBean;
import com.smart.dntz.bean.SkuBean;
import com.smart.dntz.event.PlaceOrderEvent;
import com.smart.dntz.manager.PriceManager;
import com.smart.dntz.manager.SkuManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.net.NetWorkManager;
import com.smart.dntz.server.State;
import com.smart.dntz.ui.activity.QuotationLandActivity;
import com.smart.dntz.ui.base.BaseQuotationDetailFragment;
import com.smart.dntz.ui.dialog.NotEnoughBalanceDialog;
import com.smart.dntz.ui.dialog.PlaceOrderSuccessDialog;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The quotation tab (QuotationSubFragment) in a plain host activity. */
public class QuotationTabTest extends QuotationTestBase {
    /**
     * Package-private so QuotationTabPushTest can open the same page.
     */
    static final String SUB = "com.smart.dntz.ui.fragment.QuotationSubFragment";

    /**
     * Static and given the test instance because host() and add() are instance members, which lets
     * the other test class reuse it.
     */
    static Fragment open(QuotationTestBase test) throws Exception {
        test.host();
        Fragment page = test.add(SUB);
        settle(() -> chart(page).getChartData().getEntries().size() == 120 && PriceManager.getInstance().getPrice(SILVER) != null);
        return page;
    }

    /**
     * Close of the newest entry; an empty entry list throws IndexOutOfBoundsException.
     */
    static float last(ChartData data) {
        List<ChartData.Entry> entries = data.getEntries();
        return entries.get(entries.size() - 1).close;
    }

    @Test
    public void theChartSwitchesItsTimeRangeAndOpensFullScreen() throws Exception {
        Fragment page = open(this);
        BaseQuotationDetailFragment chart = chart(page);
        assertTrue(chart.getChartData().isTimeShare());
        // Prices stand still, so the last time-share point is exactly silver's 5230 from the
        // setup.
        assertEquals(5230f, last(chart.getChartData()), 0);
        LinearLayout ranges = chart.requireView().findViewById(R.id.layout_line_types);
        assertEquals(8, ranges.getChildCount());

        // Child 2 is the five-minute range: the kLine request's type field records it as "5" and
        // 60 candles come back.
        ranges.getChildAt(2).performClick(); // 5分
        settle(() -> !chart.getChartData().isTimeShare());
        assertEquals(60, chart.getChartData().getEntries().size());
        // lastRequests keeps the most recent request for each path, so the field read is the one
        // this click sent.
        assertEquals("5", server.state().lastRequests.get("/market/kLine").field("type"));
        assertTrue(ranges.getChildAt(2).isSelected());

        chart.requireView().findViewById(R.id.iv_full_screen).performClick();
        // Robolectric records the start but launches nothing, so the landscape activity is built
        // here from that same intent.
        Intent full = shadowOf(host).getNextStartedActivityForResult().intent;
        QuotationLandActivity land = Robolectric.buildActivity(QuotationLandActivity.class, full).setup().get();
        BaseQuotationDetailFragment landChart = (BaseQuotationDetailFragment) land.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_quotation_land);
        // The landscape chart shows the same 60 candles, so the selected range carries over.
        settle(() -> landChart.getChartData().getEntries().size() == 60
                && text(land.getWindow().getDecorView(), R.id.tv_title).startsWith("白银"));
        // A fall order closes the landscape screen with RESULT_OK and an event whose open
        // direction is 2; a rise order is 1, as the market order test shows.
        land.findViewById(R.id.tv_buy_fall).performClick();
        ShadowActivity result = shadowOf(land);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals(2, (int) ((PlaceOrderEvent) result.getResultIntent().getSerializableExtra("place_order_event")).getOpenDirector());
    }

    @Test
    public void aPickedSkuShowsItsParameterPage() throws Exception {
        Fragment page = open(this);
        RecyclerView skus = page.requireView().findViewById(R.id.sku_type_rv);
        assertEquals(2, skus.getAdapter().getItemCount());
        settle(() -> skus.findViewHolderForAdapterPosition(0) != null);
        assertTrue("the first sku is picked at first", skus.findViewHolderForAdapterPosition(0).itemView.isSelected());
        // Row 1 is SKU 1801; the first SKU, 1800, is the one picked at start.
        clickRow(skus, 1);
        settle(() -> page.getChildFragmentManager().findFragmentByTag("NewQuotationWebFragment") != null);
        WebView web = (WebView) page.getChildFragmentManager().findFragmentByTag("NewQuotationWebFragment").requireView();
        // The web page loads the trade info URL formatted with the picked SKU's id.
        settle(() -> String.format(NetWorkManager.UrlPaths.tradeInfoUrl, "1801").equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void aMarketOrderOpensAPositionAndTakesItsMargin() throws Exception {
        Fragment page = open(this);
        State state = server.state();
        BigDecimal balance = state.balance;
        page.requireView().findViewById(R.id.rl_buy_rise).performClick();
        DialogFragment order = dialog("PlaceOrderDialog");
        assertEquals("白银 买涨", text(order.requireView(), R.id.tv_order_title));
        order.requireView().findViewById(R.id.tv_confirm).performClick();
        settle(() -> state.positionsOf(PHONE).size() == 1);
        State.Position position = state.positionsOf(PHONE).get(0);
        assertEquals(1, position.openDirector);
        assertEquals("1800", position.skuId);
        // SKU 1800's margin of 8 comes off the balance: 10000.00 becomes 9992.00.
        assertEquals(0, balance.subtract(new BigDecimal("8")).compareTo(state.balance));
        Intent success = awaitStarted();
        // The success popup is an activity, so it is caught as a started intent, not as a dialog
        // fragment.
        assertEquals(PlaceOrderSuccessDialog.class.getName(), success.getComponent().getClassName());
        // the popup shows its art with no title bar above it
        Activity popup = Robolectric.buildActivity(PlaceOrderSuccessDialog.class, success).setup().get();
        // The popup window has no AppCompat title view.
        assertNull(popup.findViewById(androidx.appcompat.R.id.title));
    }

    @Test
    public void aClosedMarketTooLittleMoneyOrNoLoginStopTheOrder() throws Exception {
        Fragment page = open(this);
        State state = server.state();
        // With silver's market closed, the buy button shows a confirm dialog instead of the order
        // dialog.
        state.marketOverride.put(SILVER, false);
        page.requireView().findViewById(R.id.rl_buy_fall).performClick();
        dialog("ConfirmCancelDialog");
        assertNull(host.getSupportFragmentManager().findFragmentByTag("PlaceOrderDialog"));

        state.marketOverride.put(SILVER, true);
        // A usable balance of 1 is below the margin of 8, so confirming brings up the
        // not-enough-balance dialog and no position opens.
        state.usableBalance = BigDecimal.ONE;
        page.requireView().findViewById(R.id.rl_buy_fall).performClick();
        dialog("PlaceOrderDialog").requireView().findViewById(R.id.tv_confirm).performClick();
        View notEnough = dialog(NotEnoughBalanceDialog.class.getName()).requireView();
        assertTrue(state.positionsOf(PHONE).isEmpty());
        // the dialog is as wide as its layout says (300dp), its texts whole
        settle(() -> notEnough.getWidth() > 0);
        // Expected width: 300dp times display density, rounded, as layout rounds it to whole
        // pixels.
        assertEquals(Math.round(300 * notEnough.getResources().getDisplayMetrics().density), notEnough.getWidth());

        // nor does a contract whose SKUs are gone
        List<SkuBean> held = dropSilverSkus();
        // Clearing the requests shows that, with no SKUs, neither button gets as far as asking for
        // the market status.
        state.lastRequests.clear();
        tap(page.requireView().findViewById(R.id.rl_buy_rise));
        tap(page.requireView().findViewById(R.id.tv_pending_order));
        assertFalse(state.lastRequests.containsKey("/market/status"));
        // The singleton's SKUs are put back so the login step and later tests see them.
        SkuManager.getInstance().setSkuList(held);

        UserManager.getInstance().logout();
        page.requireView().findViewById(R.id.rl_buy_rise).performClick();
        // Logged out, the buy button starts the login activity instead of an order.
        assertEquals("com.smart.dntz.ui.activity.LoginActivity", awaitStarted().getComponent().getClassName());
    }

    @Test
    public void aPendingOrderIsPlacedAndCancelledWithTheFloatingButton() throws Exception {
        Fragment page = open(this);
        State state = server.state();
        View cancel = page.requireView().findViewById(R.id.btn_adsorption);
        // Setup clears pending orders, so the floating cancel button starts hidden.
        assertFalse(cancel.isShown());
        page.requireView().findViewById(R.id.tv_pending_order).performClick();
        DialogFragment order = dialog("PlaceOrderDialog");
        assertEquals("白银 挂单", text(order.requireView(), R.id.tv_order_title));
        ((EditText) order.requireView().findViewById(R.id.et_low_price)).setText("5100");
        ((EditText) order.requireView().findViewById(R.id.et_up_price)).setText("5150");
        order.requireView().findViewById(R.id.tv_confirm).performClick();
        // Both the server's order list and the button's visibility have to update before going on.
        settle(() -> state.pendingOrders.size() == 1 && cancel.getVisibility() == View.VISIBLE);
        assertEquals(0, new BigDecimal("5100").compareTo(state.pendingOrders.get(0).lowPrice));

        cancel.performClick();
        dialog("CancelOrderDialog").requireView().findViewById(R.id.tv_confirm).performClick();
        settle(() -> cancel.getVisibility() == View.GONE);
        // A cancelled order stays in the list with status CANCELLED instead of being removed.
        assertEquals(PendingOrderBean.CANCELLED, state.pendingOrders.get(0).status);
    }
}
