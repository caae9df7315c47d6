package com.smart.dntz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.smart.quotation.QuotationManager;
import cn.smart.quotation.bean.CommodityPriceBean;

import com.smart.dntz.testing.AppTest;
import com.smart.dntz.ui.activity.AgentWebActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The quotation push as App drives it: socket open while the app is in front, closed on screen-off. */
public class QuotationPushTest extends AppTest {

    /**
     * Resuming any activity is what brings the app to the front; the help page is used only
     * because AgentWebActivity needs a url extra.
     */
    private static void resumeAnActivity() {
        Robolectric.buildActivity(AgentWebActivity.class, new Intent().putExtra("url", server.url() + "/help/")).setup();
    }

    @Test
    public void pushedPricesReachTheListenersScreenOffStopsTheSocketAndResumeRestartsIt() throws Exception {
        // A 100 ms push interval keeps the waits short: with the feed still open, the 500 ms pause
        // below would collect about five pushes.
        server.state().quotationTickMillis = 100;
        QuotationManager quotation = QuotationManager.getInstance();
        // The test reads and clears the list while the listener adds to it, so a concurrent list
        // is used.
        List<CommodityPriceBean> pushed = new CopyOnWriteArrayList<>();
        QuotationManager.PriceListener listener = pushed::addAll;
        quotation.addPriceListener(listener);
        try {
            resumeAnActivity();
            await(() -> quotation.isConnected() && pushed.size() > 2);
            assertEquals("100200018", pushed.get(0).getCommodityId());

            // Idling the main looper runs the app's receiver for the broadcast before the
            // connection is checked.
            App.getInstance().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(quotation.isConnected());
            Thread.sleep(100); // a push read just before the close may still be queued
            shadowOf(Looper.getMainLooper()).idle();
            // Clearing only after the queued work is drained means anything seen after the next
            // 500 ms must have arrived after the close.
            pushed.clear();
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(pushed.isEmpty());

            resumeAnActivity();
            await(() -> quotation.isConnected() && !pushed.isEmpty());
        } finally {
            // The manager is a singleton that outlives the test, so the listener is removed even
            // when an assertion fails.
            quotation.removePriceListener(listener);
        }
    }
}
