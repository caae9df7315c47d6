package com.smart.dntz.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.smart.dntz.R;
import com.smart.dntz.bean.MineMenuBean;
import com.smart.dntz.constant.MineMenuType;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.server.State;
import com.smart.dntz.testing.AppTest;
import com.smart.dntz.ui.adapter.MineMenuAdapter;
import com.smart.dntz.ui.fragment.MineFragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Helpers of the Mine tests: a stand-in account, screens opened as the app opens them, rows and toasts. */
@Config(qualifiers = "w400dp-h4000dp")
public abstract class MineTestBase extends AppTest {
    static final String PHONE = "13700137000";

    /** Logged out. */
    @Before
    public void loggedOut() throws Exception {
        UserManager.getInstance().logout();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static State state() {
        return server.state();
    }

    static void logIn() throws Exception {
        signedUp(PHONE, "t-mine").nickname = "小金";
        logIn("t-mine");
    }

    /** Selects a tab of a tabs screen and waits for its list to show that many rows. */
    static RecyclerView tab(Activity activity, int tab, int rows) throws Exception {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle(); // the tab's page replaces the one before
        await(() -> {
            RecyclerView list = activity.findViewById(R.id.arms_recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
        return activity.findViewById(R.id.arms_recycler_view);
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String started() {
        Intent intent = nextStarted();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** The login screen was opened. */
    static void assertLoginOpened() {
        assertEquals("LoginActivity", started());
    }

    /** Lays out and returns row position of a list (null when absent). */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The laid-out row of a Mine menu item, or null. */
    public static View menu(MineFragment mine, MineMenuType type) {
        List<MineMenuBean> items = ((MineMenuAdapter) mine.mMenuRv.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getMineMenuType() == type) {
                return row(mine.mMenuRv, i);
            }
        }
        return null;
    }

    /** The visibility of a view of a row, -1 while the row is not laid out. */
    static int visibility(View row, int id) {
        return row == null ? -1 : row.findViewById(id).getVisibility();
    }

    /** The text of a view of root, null while root is not laid out. */
    static String text(View root, int id) {
        return root == null ? null : ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
