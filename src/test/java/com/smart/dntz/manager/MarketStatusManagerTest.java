package com.smart.dntz.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.smart.base.utils.SpUtils;

import com.smart.dntz.App;
import com.smart.dntz.R;
import com.smart.dntz.constant.MarketStatusOption;
import com.smart.dntz.net.NetWorkManager;
import com.smart.dntz.testing.AppTest;
import com.smart.dntz.ui.activity.AgentWebActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;

/** MarketStatusManager.checkTradeTime and FollowRateManager.loadFollowRates against the stand-in. */
public class MarketStatusManagerTest extends AppTest {
    /**
     * The one commodity id used for both the market override and the follow rate.
     */
    private static final String SILVER = "100200018";

    @Test
    public void openMarketLetsTheTradeGoOnClosedMarketShowsTheDialog() throws Exception {
        // A real resumed activity is needed because the closed-market dialog is added to its
        // fragment manager.
        AgentWebActivity activity = Robolectric.buildActivity(AgentWebActivity.class,
                new Intent().putExtra("url", server.url() + "/help/")).setup().get();
        MarketStatusManager manager = MarketStatusManager.getInstance();
        AtomicReference<MarketStatusOption> allowed = new AtomicReference<>();

        server.state().marketOverride.put(SILVER, false);
        manager.setCallback((option, extra) -> allowed.set(option));
        manager.checkTradeTime(SILVER, MarketStatusOption.CREATE_ORDER, null, activity);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog") != null);
        // With the market closed the callback must not fire, so the reference stays null.
        assertNull(allowed.get());
        assertFalse(manager.isInTradeTime(SILVER));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog");
        assertEquals("休市提醒", ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString());
        // The cancel button opens the trading-hours rules page rather than just dismissing the
        // dialog.
        dialog.requireView().findViewById(R.id.tv_cancel).performClick(); // "交易时间": the rules page
        Intent rules = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(NetWorkManager.UrlPaths.investEncyRuleUrl, rules.getStringExtra("url"));

        server.state().marketOverride.put(SILVER, true);
        manager.setCallback((option, extra) -> allowed.set(option));
        manager.checkTradeTime(SILVER, MarketStatusOption.CREATE_ORDER, null, activity);
        await(() -> allowed.get() == MarketStatusOption.CREATE_ORDER);
        assertTrue(manager.isInTradeTime(SILVER));
    }

    @Test
    public void followRatesAreLoadedAndStored() throws Exception {
        FollowRateManager rates = FollowRateManager.getInstance();
        // An up share of 70 makes the down share 30, so the two always add up to 100.
        server.state().followUpPercent.put(SILVER, 70);
        rates.loadFollowRates();
        await(() -> rates.getFollowRate(SILVER).getUpPercent() == 70);
        assertEquals(30, rates.getFollowRate(SILVER).getDownPercent());
        // The stored list is raw text, so the test only checks that it mentions the commodity.
        assertTrue(SpUtils.getString("follow_rate_list").contains(SILVER));
        // the manager outlives the test: leave later classes the default split
        server.state().followUpPercent.put(SILVER, 55);
        rates.loadFollowRates();
        await(() -> rates.getFollowRate(SILVER).getUpPercent() == 55);
    }
}
