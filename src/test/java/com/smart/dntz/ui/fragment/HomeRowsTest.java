/*
 * Checks the home rows that open something: the notice flipper, the menu strip and the
 * profit-notice flipper. Each test seeds the server's state, launches HomeFragment through
 * HomeTestBase, waits for the row, then taps the view a flipper shows and checks the started
 * activity or dialog. The notice test also steps the host through pause and resume, and rewrites a
 * stored date to reach the next day's behaviour without waiting for it.
 */
package com.smart.dntz.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;

import cn.smart.base.utils.SpUtils;

import com.smart.dntz.R;
import com.smart.dntz.server.State;
import com.smart.dntz.ui.activity.AgentWebActivity;
import com.smart.dntz.ui.activity.LoginActivity;
import com.smart.dntz.ui.activity.MasterInfoActivity;
import com.smart.dntz.ui.dialog.PlaceOrderDialog;

import org.junit.Test;

/** The home rows that open things: notices, the menu strip and the profit notices. */
public class HomeRowsTest extends HomeTestBase {

    private AdapterViewFlipper notices() {
        // Null whenever the fragment has removed the notice row.
        return find(R.id.sys_notice_view);
    }

    /** The row a flipper shows (it wraps each row in a frame). */
    private static View shown(AdapterViewFlipper flipper) {
        // The frame's first child is the row view whose click handler the test needs.
        return ((ViewGroup) flipper.getCurrentView()).getChildAt(0);
    }

    @Test
    public void noticesFlipOpenTheirLinkAndStayClosedForTheDay() throws Exception {
        // Clearing first means the flipper holds exactly these two notices, the second of which
        // has id 0.
        server.state().notices.clear();
        server.state().notices.add(State.homeItem("id", 11, "title", "通知一", "link", server.url() + "/notice11.html"));
        server.state().notices.add(State.homeItem("id", 0, "title", "通知二", "link", server.url() + "/notice0.html"));
        launch();
        settle(() -> notices() != null && notices().getAdapter().getCount() == 2);
        // Flipping is on once there are two notices.
        assertTrue(notices().isFlipping());
        // Robolectric leaves the window's visibility GONE; flippers only turn in a visible window
        host.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // The second child is the id-0 notice, so the tap below must open notice0.html.
        settle(() -> notices().getDisplayedChild() == 1);
        hostController.pause(); // home hidden: the notices stop flipping until it is back
        assertFalse(notices().isFlipping());
        hostController.resume();
        assertTrue(notices().isFlipping());

        clearStarted();
        shown(notices()).performClick();
        Intent web = awaitStarted();
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/notice0.html"));

        notices().getCurrentView().findViewById(R.id.close_iv).performClick(); // closes 通知二 (no id)
        settle(() -> notices().getAdapter().getCount() == 1);
        // Closing the last notice removes the whole row, so find returns null.
        notices().getCurrentView().findViewById(R.id.close_iv).performClick();
        settle(() -> notices() == null);

        // the same day a reload keeps both closed; a new notice still shows
        server.state().notices.add(State.homeItem("id", 12, "title", "通知三", "link", server.url() + "/notice12.html"));
        // A reload on the same day keeps both earlier notices closed, so only the new notice 12 is
        // counted.
        fragment.mPresenter.loadHomeData();
        settle(() -> notices() != null && notices().getAdapter().getCount() == 1);
        // closed "yesterday": the next day all are back
        SpUtils.putString("home_notice_closed_date", "20000101");
        fragment.mPresenter.loadHomeData();
        settle(() -> notices().getAdapter().getCount() == 3);
    }

    @Test
    public void menuTapOpensItsWebOrAppTarget() throws Exception {
        server.state().homeMenus.clear();
        // An absolute web URL, which must open the web activity.
        server.state().homeMenus.add(State.homeItem("icon", null, "name", "指南", "url", server.url() + "/guide.html"));
        // An app path, which must open the master activity with the userId taken from its query.
        server.state().homeMenus.add(State.homeItem("icon", null, "name", "牛人", "url", "/master/home?userId=m1"));
        launch();
        settle(() -> count(R.id.rv_menu) == 2);
        ViewGroup menu = find(R.id.rv_menu);
        clearStarted();
        menu.getChildAt(0).performClick();
        Intent web = awaitStarted();
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/guide.html"));
        menu.getChildAt(1).performClick();
        Intent master = awaitStarted();
        assertEquals(MasterInfoActivity.class.getName(), master.getComponent().getClassName());
        assertEquals("m1", master.getStringExtra("userId"));
    }

    @Test
    public void profitNoticeTapStartsABuyRiseOrderOnItsCommodityOrAsksToLogIn() throws Exception {
        launch();
        settle(() -> find(R.id.profit_notice_view) != null
                && ((AdapterViewFlipper) find(R.id.profit_notice_view)).getAdapter().getCount() == 1);
        clearStarted();
        shown(find(R.id.profit_notice_view)).performClick();
        // Logged out, the tap opens login instead of an order.
        assertEquals(LoginActivity.class.getName(), started());

        logIn(true);
        // Sets the server's market override for commodity 100200018, the commodity the order
        // dialog is expected to carry.
        server.state().marketOverride.put("100200018", true);
        launch();
        settle(() -> find(R.id.profit_notice_view) != null
                && ((AdapterViewFlipper) find(R.id.profit_notice_view)).getAdapter().getCount() == 1);
        shown(find(R.id.profit_notice_view)).performClick();
        settle(() -> host.getSupportFragmentManager().findFragmentByTag("PlaceOrderDialog") != null);
        PlaceOrderDialog dialog = (PlaceOrderDialog) host.getSupportFragmentManager().findFragmentByTag("PlaceOrderDialog");
        assertNotNull(dialog.getArguments());
        com.smart.dntz.bean.CreateOrderDialogParams params = null;
        // Reads the argument under whichever key comes last, without depending on the key's name;
        // a value that is not order parameters would throw ClassCastException.
        for (String key : dialog.getArguments().keySet()) {
            params = (com.smart.dntz.bean.CreateOrderDialogParams) dialog.getArguments().getSerializable(key);
        }
        assertEquals("100200018", params.getCommodityId());
        // Direction 1 is what the test expects for a buy-rise order.
        assertEquals(Integer.valueOf(1), params.getOpenDirector());
    }
}
