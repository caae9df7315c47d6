package com.smart.dntz.quotation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.dntz.R;
import com.smart.dntz.bean.SkuBean;
import com.smart.dntz.manager.ContractManager;
import com.smart.dntz.manager.SkuManager;
import com.smart.dntz.server.State;
import com.smart.dntz.server.TradingHours;
import com.smart.dntz.testing.AppTest;
import com.smart.dntz.ui.base.BaseQuotationDetailFragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.time.Clock;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * The quotation screens against the stand-in, logged in, silver's market open, prices still.
 */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class QuotationTestBase extends AppTest {
    static final String PHONE = "13600136000";
    static final String SILVER = "100200018";
    static final String PLATINUM = "100200020";
    /** Wednesday 10:00 in Beijing: in session. */
    static final ZonedDateTime IN_SESSION = ZonedDateTime.of(2026, 12, 16, 10, 0, 0, 0, TradingHours.ZONE);
    FragmentActivity host;

    @Before
    public void loggedInMarketOpen() throws Exception {
        State state = server.state();
        state.clock = Clock.fixed(IN_SESSION.toInstant(), IN_SESSION.getZone());
        state.marketOverride.put(SILVER, true);
        state.positionsOf(PHONE).clear();
        state.pendingOrders.clear();
        signedUp(PHONE, "t-quotation");
        logIn("t-quotation");
        // prices stand still (QuotationTabPushTest shortens the tick before its host starts)
        state.quotationTickMillis = 600_000;
        state.prices.put(SILVER, new BigDecimal("5230"));
        state.prices.put(PLATINUM, new BigDecimal("228.50"));
        state.balance = new BigDecimal("10000.00");
        state.usableBalance = new BigDecimal("10000.00");
    }

    /** A resumed host (it starts the app's tasks), once contracts and SKUs are loaded. */
    FragmentActivity host() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        await(() -> !ContractManager.getInstance().getContracts().isEmpty() && SkuManager.getInstance().getSkuList(SILVER, null, null) != null);
        return host;
    }

    /** Leaves SkuManager without silver's SKUs, as a poll without them would, and returns the SKUs it held. */
    static List<SkuBean> dropSilverSkus() {
        SkuManager skus = SkuManager.getInstance();
        List<SkuBean> held = new ArrayList<>(skus.getSkuList(SILVER, null, null));
        held.addAll(skus.getSkuList(PLATINUM, null, null));
        skus.setSkuList(skus.getSkuList(PLATINUM, null, null));
        return held;
    }

    /** A fragment of the class named, added to the host. */
    Fragment add(String name) throws Exception {
        Fragment fragment = host.getSupportFragmentManager().getFragmentFactory().instantiate(host.getClassLoader(), name);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The chart fragment (portrait) of a quotation page. */
    static BaseQuotationDetailFragment chart(Fragment page) {
        return (BaseQuotationDetailFragment) page.getChildFragmentManager().findFragmentById(R.id.fragment_quotation_details);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A click, then what it posted (a ButterKnife click also re-arms after it). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks row position of a list once it is laid out. */
    static void clickRow(RecyclerView list, int position) throws Exception {
        settle(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    DialogFragment dialog(String tag) throws Exception {
        settle(() -> host.getSupportFragmentManager().findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null);
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
