/*
 * Tests the quotation details activity, built by Robolectric from an intent that carries
 * contractCode and channel extras. open() first makes the plain host so contracts and SKUs are
 * loaded, then puts the details activity in host, so title(), dialog() and view lookups all read
 * that activity. The tests switch contract through the contract list dialog and a new intent, feed
 * back the landscape chart's result, remove silver's SKUs to check that no order opens, and open a
 * channel contract whose trade buttons are hidden.
 */
package com.smart.dntz.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.dntz.R;
import com.smart.dntz.bean.CreateOrderDialogParams;
import com.smart.dntz.bean.SkuBean;
import com.smart.dntz.event.PlaceOrderEvent;
import com.smart.dntz.manager.PriceManager;
import com.smart.dntz.manager.SkuManager;
import com.smart.dntz.ui.activity.QuotationDetailsActivity;

import event.MainTabEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The quotation details page (QuotationDetailsActivity), opened the way the lists open it. */
public class QuotationDetailsTest extends QuotationTestBase {
    private ActivityController<QuotationDetailsActivity> open(String contractCode, String channel) throws Exception {
        host();
        Intent intent = new Intent(host, QuotationDetailsActivity.class).putExtra("contractCode", contractCode).putExtra("channel", channel);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist once it returns.
        ActivityController<QuotationDetailsActivity> details = Robolectric.buildActivity(QuotationDetailsActivity.class, intent).setup();
        // From here on every helper that reads host reads the details page, not the plain host.
        host = details.get();
        return details;
    }

    private String title() {
        // Reads the title from the window's decor view, so it is found wherever the title bar sits
        // in the hierarchy.
        return text(host.getWindow().getDecorView(), R.id.tv_title);
    }

    @Test
    public void detailsSwitchContractFromThePageAndPlaceTheLandscapeChartsOrder() throws Exception {
        ActivityController<QuotationDetailsActivity> details = open(SILVER, null);
        settle(() -> title().equals("白银"));
        RecyclerView skus = host.findViewById(R.id.sku_type_rv);
        assertEquals(2, skus.getAdapter().getItemCount());
        assertEquals("白银8元", text(host.findViewById(R.id.quotation_header_view), R.id.tv_sku_name));

        host.findViewById(R.id.iv_more_contract).performClick();
        RecyclerView contracts = dialog("QuotCommodityListDialog").requireView().findViewById(R.id.rv_commodity);
        settle(() -> contracts.getAdapter().getItemCount() == 2);
        // Row 1 is platinum. The click only starts an intent; newIntent hands that intent back to
        // the same activity, and the page has to switch its title and header to it.
        clickRow(contracts, 1);
        Intent platinum = awaitStarted();
        assertEquals(PLATINUM, platinum.getStringExtra("contractCode"));
        details.newIntent(platinum);
        settle(() -> title().equals("铂金"));
        // the header shows platinum's price too
        settle(() -> text(host.findViewById(R.id.quotation_header_view), R.id.tv_header_price)
                .equals(PriceManager.getInstance().getPrice(PLATINUM).getLatestPriceDisplay()));

        // the full-screen chart hands back an order: the page reopens at its contract and opens the order dialog
        host.findViewById(R.id.iv_full_screen).performClick();
        // The full-screen chart is started for a result and gets the contract under the key
        // "contract_code", not "contractCode".
        Intent full = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PLATINUM, full.getStringExtra("contract_code"));
        // The result names silver and carries a create-order event, so the page reopens at silver
        // and shows the order dialog.
        shadowOf(host).receiveResult(full, Activity.RESULT_OK,
                new Intent().putExtra("contract_code", SILVER).putExtra("place_order_event",
                        new PlaceOrderEvent(CreateOrderDialogParams.Option.CREATE_ORDER, 1)));
        assertEquals(SILVER, awaitStarted().getStringExtra("contractCode"));
        assertNotNull(dialog("PlaceOrderDialog"));
    }

    @Test
    public void aContractWhoseSkusAreGoneRefreshesAndOpensNoOrder() throws Exception {
        open(SILVER, null);
        settle(() -> title().equals("白银"));
        // SkuManager is a singleton that outlives the test, so the held SKUs are put back at the
        // end.
        List<SkuBean> held = dropSilverSkus();
        tap(host.findViewById(R.id.iv_quotation_refresh)); // the refresh finds none
        tap(host.findViewById(R.id.iv_quotation_refresh));
        tap(host.findViewById(R.id.rl_buy_rise));
        tap(host.findViewById(R.id.tv_pending_order));
        // With no SKUs the list is empty and neither buy nor pending order brings up the order
        // dialog.
        assertEquals(0, ((RecyclerView) host.findViewById(R.id.sku_type_rv)).getAdapter().getItemCount());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("PlaceOrderDialog"));
        SkuManager.getInstance().setSkuList(held);
    }

    @Test
    public void aChannelsContractLeadsToTheTradingFloor() throws Exception {
        open("SGE-" + SILVER, "SGE");
        // A channel contract's title adds the channel's name after the commodity name.
        settle(() -> title().equals("白银(上金所)"));
        // A channel contract has no trade buttons; the only way onward is the trading floor link.
        assertEquals(View.GONE, host.findViewById(R.id.layout_buttons).getVisibility());
        host.findViewById(R.id.tv_to_trading_floor).performClick();
        // The click posts a sticky MainTabEvent with index -1; removing it here also keeps it from
        // reaching later tests.
        assertEquals(-1, EventBus.getDefault().removeStickyEvent(MainTabEvent.class).getIndex());
    }
}
