/*
 * Tests the Mine tab: a MineFragment is hosted in a bare FragmentActivity, read through its view
 * fields, and driven by clicks on rows of its function and menu grids. Most tests log in first and
 * load the server state. Some then change that state and trigger a pull-to-refresh so the fragment
 * reloads it. Each click leaves at most a started activity, which started() pops and names, or a
 * toast or dialog fragment to check. The base class's @Before logs out and clears the
 * started-activity queue, so every test begins logged out with nothing queued.
 */
package com.smart.dntz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.smart.dntz.R;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.constant.MineFunctionType;
import com.smart.dntz.constant.MineMenuType;
import com.smart.dntz.ui.activity.SettingsActivity;
import com.smart.dntz.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The Mine tab in a plain host activity: header, grids, badges, log out. */
public class MineFragmentTest extends MineTestBase {

    /**
     * setup() takes the host through create, start and resume, and commitNow() adds the fragment
     * synchronously into android.R.id.content. Without the synchronous commit, the fragment's view
     * fields would still be unset when the caller reads them.
     */
    private static MineFragment mine() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment fragment = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * The row position is the enum ordinal, so this relies on the function grid listing every
     * MineFunctionType in declaration order. It is null until that row is laid out.
     */
    private static View function(MineFragment mine, MineFunctionType type) {
        return row(mine.mFunctionRv, type.ordinal());
    }

    @Test
    public void headerShowsProfileBalanceAndLevelAndPullRefreshesThem() throws Exception {
        logIn();
        MineFragment mine = mine();
        // The profile arrives asynchronously, so the test waits for the level before reading the
        // nickname and experience, which the same answer fills in.
        await(() -> "LV2".contentEquals(mine.mLevelTv.getText()));
        assertEquals("小金", mine.mNickNameTv.getText().toString());
        assertEquals(View.GONE, mine.mLoginTv.getVisibility());
        assertEquals("350/500", mine.mExperienceTv.getText().toString());
        await(() -> text(mine.mUserAccountView, R.id.tv_balance).contains("10000"));

        state().level = 3;
        state().experience = 520;
        state().nextLevelExperience = 1000;
        // autoRefresh() starts a pull-to-refresh. Each poll advances the main looper's clock by
        // 100 ms so delayed refresh work can run; without that, LV3 may never appear.
        mine.mSmartRefresh.autoRefresh();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "LV3".contentEquals(mine.mLevelTv.getText());
        });
        assertEquals("520/1000", mine.mExperienceTv.getText().toString());
        assertEquals(1000, mine.mExperiencePb.getMax());
    }

    @Test
    public void loggedOutHeaderShowsLoginAndOpensIt() throws Exception {
        MineFragment mine = mine();
        assertEquals(View.VISIBLE, mine.mLoginTv.getVisibility());
        assertEquals(View.GONE, mine.mLevelTv.getVisibility());
        // Logged out, the balance shows the "--" placeholder instead of an amount.
        assertTrue(text(mine.mUserAccountView, R.id.tv_balance).contains("--"));
        click(mine.getView().findViewById(R.id.rl_user_info));
        assertLoginOpened();
    }

    @Test
    public void functionGridOpensItsScreensAndCountsCoupons() throws Exception {
        logIn();
        MineFragment mine = mine();
        // function() is null until the grid is laid out, so the null check comes first. "2张" is
        // the coupon count the grid row must show.
        await(() -> function(mine, MineFunctionType.COUPON) != null
                && "2张".equals(text(function(mine, MineFunctionType.COUPON), R.id.tv_describe)));
        // Each click idles the main looper, and started() pops one intent from the queue, so every
        // click is checked before the next one.
        click(function(mine, MineFunctionType.COUPON));
        assertEquals("CouponActivity", started());
        click(function(mine, MineFunctionType.BANK_CARD));
        assertEquals("NameCertificationActivity", started());
        click(function(mine, MineFunctionType.BALANCE_WITHDRAWAL));
        assertEquals("WithdrawActivity", started());
        click(function(mine, MineFunctionType.FLOW_RECORD));
        assertEquals("FlowRecordActivity", started());
    }

    @Test
    public void welfareBannerOpensItsPageAndTheTaskCentreIsNewWhileItHasTasks() throws Exception {
        Map<String, Object> banner = new HashMap<>();
        banner.put("id", 9);
        banner.put("mainPhoto", server.url() + "/welfare.png");
        banner.put("linkUrl", server.url() + "/welfare.html");
        // The single banner goes under key "3" of the server's banner map; the screen must show it
        // and open its linkUrl, not its mainPhoto.
        state().banners.put("3", new CopyOnWriteArrayList<>(Collections.singletonList(banner)));
        state().tasks.add(Collections.singletonMap("name", "首次交易"));
        logIn();
        MineFragment mine = mine();
        // mImageState shows the banner, and the task centre's tv_label must be visible while the
        // server holds at least one task. visibility() returns -1 while the row is missing, so the
        // wait keeps polling.
        await(() -> mine.mImageState.getVisibility() == View.VISIBLE
                && visibility(function(mine, MineFunctionType.TASK_CENTER), R.id.tv_label) == View.VISIBLE);
        click(mine.mClsImageState);
        assertEquals(server.url() + "/welfare.html", nextStarted().getStringExtra("url"));

        // With the task list emptied, a refresh must hide the task centre's label again.
        state().tasks.clear();
        mine.mSmartRefresh.autoRefresh();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return visibility(function(mine, MineFunctionType.TASK_CENTER), R.id.tv_label) == View.GONE;
        });
    }

    @Test
    public void menuGridOpensItsScreensAndShowsBadges() throws Exception {
        logIn();
        MineFragment mine = mine();
        // Both badges load asynchronously, so each is awaited instead of asserted.
        await(() -> mine.mRedPointIv.getVisibility() == View.VISIBLE);
        await(() -> visibility(menu(mine, MineMenuType.MESSAGE_CENTER), R.id.view_message_point) == View.VISIBLE);
        // menu() returns null when the adapter has no item of that type, so this checks that the
        // lading-bill entry is present when logged in.
        assertNotNull("logged in: the lading bills are in the menu", menu(mine, MineMenuType.LADING_BILL));
        click(menu(mine, MineMenuType.SETTING));
        assertEquals("SettingsActivity", started());
        click(menu(mine, MineMenuType.ABOUT_US));
        assertEquals("AboutUsActivity", started());

        click(menu(mine, MineMenuType.VERSION_UPDATE));
        // With the server's default latest version, a version check only toasts.
        await(() -> "已是最新版本".equals(toast()));
        // After the server's latest version is changed, the same click must show a dialog fragment
        // tagged "VersionUpdate" on the host instead of a toast.
        state().latestVersionCode = 59;
        state().latestVersionName = "4.2.0";
        click(menu(mine, MineMenuType.VERSION_UPDATE));
        await(() -> mine.getActivity().getSupportFragmentManager().findFragmentByTag("VersionUpdate") != null);
    }

    @Test
    public void messageCentreAsksForNotificationsOnceWhenTheyAreOff() throws Exception {
        logIn();
        MineFragment mine = mine();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification manager's shadow now reports notifications as turned off.
        shadowOf(notifications).setNotificationsEnabled(false);
        click(menu(mine, MineMenuType.MESSAGE_CENTER));
        // The two started screens are collected in a set because their order is not asserted.
        HashSet<String> opened = new HashSet<>();
        opened.add(started());
        opened.add(started());
        assertTrue(opened.toString(), opened.contains("MessageCenterActivity") && opened.contains("OpenNotificationDialog"));
        // A second click must open only the message centre; the null that follows proves the
        // prompt was not queued again.
        click(menu(mine, MineMenuType.MESSAGE_CENTER));
        assertEquals("MessageCenterActivity", started());
        assertEquals(null, started());
    }

    @Test
    public void loggingOutInTheSettingsLeavesMineLoggedOut() throws Exception {
        logIn();
        MineFragment mine = mine();
        await(() -> mine.mNickNameTv.getVisibility() == View.VISIBLE);
        // SettingsActivity opens as a separate activity while the Mine fragment stays alive in its
        // own host.
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings.findViewById(R.id.tv_logout));
        await(settings::isFinishing);
        assertFalse(UserManager.getInstance().isLogin());
        // Logging out must also remove the "t-mine" token from the server's state, not just the
        // local login.
        assertFalse(state().tokens.containsKey("t-mine"));
        // The Mine views are read without a refresh, so the fragment must update itself on logout.
        assertEquals(View.VISIBLE, mine.mLoginTv.getVisibility());
        assertEquals(View.GONE, mine.mNickNameTv.getVisibility());
    }
}
