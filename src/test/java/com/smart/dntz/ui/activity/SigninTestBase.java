package com.smart.dntz.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.smart.base.utils.SpUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.smart.dntz.server.State;
import com.smart.dntz.testing.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the sign-in tests: the user agreed to the privacy policy at an earlier start. */
public abstract class SigninTestBase extends AppTest {
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    @Before
    public void privacyAgreedEarlier() {
        SpUtils.putBoolean("key_privacy_agreement", true);
    }

    /** Destroys the screens a test opened (they leave EventBus and stop their count-downs). */
    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : OPENED) {
            screen.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /**
     * Opens the login page as the app does (LoginActivity.trackLoginShow navigates to /app/login,
     * here with this test's application: ARouter keeps the one of its first init).
     */
    static Activity openLogin() throws Exception {
        ARouter.getInstance().build("/app/login").navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return open(intent);
    }

    /** Creates, starts and resumes the activity the intent names. */
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(screen);
        return screen.get();
    }

    /** The activity the app started last, opened. */
    static Activity openStarted() throws Exception {
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static String startedClass() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** A click, then the main looper's due work (Butterknife ignores a second click until then). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean toasted(int resId) {
        return toasted(RuntimeEnvironment.getApplication().getString(resId));
    }

    /** A toast with this text was shown in this test (later ones, e.g. of other screens' requests, may follow). */
    static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** An account on the stand-in with a password. */
    static void account(String phone, String password) {
        server.state().accounts.put(phone, new State.Account(phone, password, System.currentTimeMillis()));
    }

    /** The code the stand-in's SMS gateway sent to phone last. */
    static String smsCode(String phone) throws InterruptedException {
        await(() -> server.state().smsCodes.containsKey(phone));
        return server.state().smsCodes.get(phone).code;
    }
}
