package com.smart.dntz.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import cn.smart.quotation.QuotationManager;

import com.smart.dntz.App;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.server.StandInServer;
import com.smart.dntz.server.State;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that run the real App against the server stand-in: a fresh stand-in before each
 * class (so before App.onCreate), and after each test the App's tasks, socket and EventBus
 * registration are let go, since singletons outlive one test in Robolectric's sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.fresh();
    }

    /**
     * ARouter.init runs once per JVM: without this it would start activities from the first test's
     * Application; ButterKnife re-arms its clicks with a post that a test's end may leave unrun.
     */
    @Before
    public void pointARouterAtThisApp() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    @After
    public void releaseApp() {
        App app = App.getInstance();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        QuotationManager.getInstance().stop();
        EventBus.getDefault().unregister(app);
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads), at most 5 s. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i <= 250; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met within 5 s");
    }

    /** An account of phone on the stand-in (password secret1, created now) whose session token is token. */
    protected static State.Account signedUp(String phone, String token) {
        State.Account account = new State.Account(phone, "secret1", System.currentTimeMillis());
        server.state().accounts.put(phone, account);
        server.state().tokens.put(token, phone);
        return account;
    }

    /** Logs the app in with token and waits for the user's info. */
    protected static void logIn(String token) throws InterruptedException {
        UserManager.getInstance().login(token);
        await(() -> UserManager.getInstance().getUserInfo() != null);
    }

    /** Waits for the next activity started (ARouter may start it off the main thread). */
    protected static Intent awaitStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        settle(() -> started[0] != null
                || (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** As await, moving the main looper's clock on 50 ms a round (for posted delays and debounces). */
    protected static void settle(BooleanSupplier condition) throws InterruptedException {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }
}
