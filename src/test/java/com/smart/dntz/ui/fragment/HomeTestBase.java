package com.smart.dntz.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.manager.ContractManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.testing.AppTest;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** HomeFragment in a plain host activity, on a screen tall enough for every row. */
@Config(qualifiers = "w400dp-h5000dp")
public abstract class HomeTestBase extends AppTest {
    static final String PHONE = "13900139000";
    ActivityController<FragmentActivity> hostController;
    FragmentActivity host;
    HomeFragment fragment;

    /** Trade shown and logged out, whatever the test before left. */
    @Before
    public void tradeShownLoggedOut() throws Exception {
        UserManager.getInstance().logout();
        showTrade(true);
    }

    static void showTrade(boolean show) throws Exception {
        server.state().showTrade = show;
        ConfigManager.getInstance().loadConfig();
        await(() -> ConfigManager.getInstance().isShowTrade() == show);
    }

    static void logIn(boolean firstPay) throws Exception {
        signedUp(PHONE, "t-home").firstPay = firstPay;
        logIn("t-home");
    }

    /** The host resumes first: that starts the app's tasks, and profit notices need the contracts they load. */
    void launch() throws Exception {
        hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = hostController.get();
        await(() -> !ContractManager.getInstance().getContracts().isEmpty());
        fragment = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /** A view of the home list's rows, or null. */
    <T extends View> T find(int id) {
        return fragment.mRecyclerView.findViewById(id);
    }

    int count(int recyclerViewId) {
        RecyclerView list = find(recyclerViewId);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static void clearStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static String started() throws Exception {
        return awaitStarted().getComponent().getClassName();
    }
}
