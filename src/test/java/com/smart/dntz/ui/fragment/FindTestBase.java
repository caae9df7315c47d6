/*
 * Sets up each find-tab test in the same state: logged out, trade mode on, and outside images
 * refused. Before each test it logs out, sets the server's trade flag and waits for ConfigManager
 * to report it, then puts a Glide loader first that fails any http image not served by the test
 * server. Static helpers host a fragment in a bare activity, count a list's adapter items, read
 * the text of views by id, and read or empty the queue of activities the app started.
 */
package com.smart.dntz.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.testing.AppTest;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** The find tab's screens against the stand-in, on a screen tall enough for every row; logged out, trade shown. */
@Config(qualifiers = "w400dp-h5000dp")
public abstract class FindTestBase extends AppTest {
    /**
     * Phone number logIn signs up with before logging in.
     */
    static final String PHONE = "13700137000";

    @Before
    public void loggedOutTradeShownNoOutsideImages() throws Exception {
        // Logging out first stops a session left by an earlier test from changing which rows the
        // screens show.
        UserManager.getInstance().logout();
        showTrade(true);
        // the calendar's flags come from an outside CDN: refused here, so no test reaches it
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().prepend(String.class, InputStream.class, new ModelLoaderFactory<String, InputStream>() {
            @Override
            public ModelLoader<String, InputStream> build(MultiModelLoaderFactory factory) {
                return new ModelLoader<String, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
                        return new LoadData<>(new ObjectKey(model), new DataFetcher<InputStream>() {
                            @Override
                            public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                                // Fails at once with an IOException naming the URL, so no request
                                // leaves the machine and Glide takes its failure path.
                                callback.onLoadFailed(new IOException("offline: " + model));
                            }

                            @Override
                            public void cleanup() {
                            }

                            @Override
                            public void cancel() {
                            }

                            @Override
                            public Class<InputStream> getDataClass() {
                                return InputStream.class;
                            }

                            @Override
                            public DataSource getDataSource() {
                                return DataSource.REMOTE;
                            }
                        });
                    }

                    @Override
                    public boolean handles(String model) {
                        // Only http or https URLs that do not start with the server's URL are
                        // taken: server.url() + "/float.png" falls through to the normal loaders,
                        // any other host is refused, and strings without an http prefix are left
                        // alone.
                        return model.startsWith("http") && !model.startsWith(server.url());
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }

    /**
     * Sets the flag on the server, asks ConfigManager to reload, and waits until it reports the
     * new value, so screens built afterwards see the chosen mode.
     */
    static void showTrade(boolean show) throws Exception {
        server.state().showTrade = show;
        ConfigManager.getInstance().loadConfig();
        await(() -> ConfigManager.getInstance().isShowTrade() == show);
    }

    /**
     * Signs up PHONE with the token t-find, then logs in with that token.
     */
    static void logIn() throws Exception {
        signedUp(PHONE, "t-find");
        logIn("t-find");
    }

    /** The fragment in a plain host activity. */
    static <F extends Fragment> F show(F fragment) {
        // A bare FragmentActivity set up to resume; commitNow attaches the fragment synchronously,
        // so its view exists when show returns.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static int rows(RecyclerView list) {
        // Returns -1 for a missing list or adapter, kept apart from 0, which means an adapter with
        // no items.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The text of view id in each laid-out row. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Walks only the laid-out children, not every adapter item, which is why the tall-screen
        // qualifier matters.
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row without the id gives a null view from findViewById, and reading its text then
            // throws.
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent nextStarted() {
        // Idling the main looper first runs click handlers that were posted, so their
        // startActivity calls reach the queue before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the oldest unread started intent off the queue, or null if nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void clearStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
