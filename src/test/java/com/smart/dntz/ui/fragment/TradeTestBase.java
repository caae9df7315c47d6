package com.smart.dntz.ui.fragment;


import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.smart.dntz.R;
import com.smart.dntz.server.State;
import com.smart.dntz.server.TradingHours;
import com.smart.dntz.testing.AppTest;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.time.Clock;
import java.time.ZonedDateTime;

/**
 * The trade tab (TradeFragment and its four lists) in a plain host activity (MainActivity's tab
 * machinery is its own issue's); logged in, platinum's market open at 228.50, the stand-in's clock
 * inside a session.
 */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class TradeTestBase extends AppTest {
    static final String PHONE = "13700137000";
    static final String PLATINUM = "100200020";
    /** Wednesday 10:00 in Beijing: in session. */
    static final ZonedDateTime IN_SESSION = ZonedDateTime.of(2026, 12, 16, 10, 0, 0, 0, TradingHours.ZONE);
    TradeFragment trade;

    @Before
    public void loggedInMarketOpen() throws Exception {
        State state = server.state();
        state.clock = Clock.fixed(IN_SESSION.toInstant(), IN_SESSION.getZone());
        state.marketOverride.put(PLATINUM, true);
        state.prices.put(PLATINUM, new BigDecimal("228.50"));
        state.positionsOf(PHONE).clear();
        state.tradeRecordsOf(PHONE).clear();
        signedUp(PHONE, "t-trade");
        logIn("t-trade");
    }

    /** An open platinum position of sku 2000 (margin 10 and profit 1 a lot per point; its price moves 0.01-0.05 a push). */
    static State.Position position(String id, int direction, int num, String openPrice) {
        State.Position position = new State.Position();
        position.holdPositionId = id;
        position.commodityId = PLATINUM;
        position.skuId = "2000";
        position.openDirector = direction;
        position.num = num;
        position.holdPositionPrice = new BigDecimal(openPrice);
        server.state().positionsOf(PHONE).add(position);
        return position;
    }

    /** Opens the trade tab on a page (0 positions, 1 pending, 2 pending history, 3 trade history). */
    void launch(int page) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        trade = new TradeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, trade).commitNow();
        ((TabLayout) trade.requireView().findViewById(R.id.tab_layout)).getTabAt(page).select();
        settle(() -> page(page) != null && page(page).getView() != null);
    }

    /** The list fragment of a page. */
    Fragment page(int page) {
        return trade.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page);
    }

    RecyclerView list(int page) {
        return page(page).requireView().findViewById(R.id.arms_recycler_view);
    }

    int rows(int page) {
        return list(page).getAdapter().getItemCount();
    }

    /** A view of a laid-out row. */
    <T extends View> T inRow(int page, int row, int id) throws Exception {
        list(page).scrollToPosition(row);
        settle(() -> list(page).findViewHolderForAdapterPosition(row) != null);
        return list(page).findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    String text(int page, int row, int id) throws Exception {
        return ((TextView) inRow(page, row, id)).getText().toString();
    }
}
