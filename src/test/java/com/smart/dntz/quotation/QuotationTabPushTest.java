/*
 * Checks that pushed prices reach the quotation tab's price panel and chart. The tick is set to
 * 100 ms before the page opens, because the shared setup's 600 s tick keeps prices still and the
 * tick has to be set before the host starts. The test switches to platinum, moves platinum's
 * server price and waits for the push to show it.
 */
package com.smart.dntz.quotation;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.dntz.R;

import java.math.BigDecimal;

import org.junit.Test;

/** The quotation tab's contracts and the pushed price (its own class: a fresh stand-in whose push has not started). */
public class QuotationTabPushTest extends QuotationTestBase {

    @Test
    public void contractsAreBrowsedAndSwitchedAndThePushMovesThePrice() throws Exception {
        server.state().quotationTickMillis = 100;
        Fragment page = QuotationTabTest.open(this);
        View info = page.requireView().findViewById(R.id.quotation_price_info_view);
        RecyclerView tabs = page.requireView().findViewById(R.id.recycler_view);
        assertEquals(2, tabs.getAdapter().getItemCount());
        // The tolerance of 500 lets a pushed tick move silver away from 5230 before the read.
        assertEquals(5230, Float.parseFloat(text(info, R.id.tv_latest_price)), 500);

        clickRow(tabs, 1);
        settle(() -> text(info, R.id.tv_latest_price).startsWith("22"));
        server.state().prices.put(PLATINUM, new BigDecimal("300.00"));
        // The pushed price may land just under 300, so either leading digits are accepted.
        settle(() -> text(info, R.id.tv_latest_price).startsWith("300") || text(info, R.id.tv_latest_price).startsWith("299"));
        // The chart's last close follows the same push as the price text.
        assertEquals(Float.parseFloat(text(info, R.id.tv_latest_price)), QuotationTabTest.last(chart(page).getChartData()), 0.001);
    }
}
