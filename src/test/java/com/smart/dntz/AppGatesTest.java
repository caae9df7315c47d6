package com.smart.dntz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.smart.dntz.testing.AppTest;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import config.AppConfig;
import config.AppKeys;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The checks App.onCreate makes before anything else: the privacy-agreement gate and the emulator check. */
public class AppGatesTest extends AppTest {

    /** The app on a device whose user agreed to the privacy policy at an earlier start. */
    public static class AgreedApp extends App {
        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            base.getSharedPreferences("zntz_sp", MODE_PRIVATE).edit().putBoolean("key_privacy_agreement", true).commit();
        }
    }

    /** The app on a device with an emulator's build properties. */
    public static class EmulatorApp extends App {
        @Override
        public void onCreate() {
            ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1.201013.001/6903271:userdebug/dev-keys");
            super.onCreate();
        }
    }

    @Test
    public void beforeTheAgreementOnlyThePreInitRuns() throws Exception {
        Thread.sleep(500);
        assertEquals(AppConfig.UMENG_APP_KEY, UMConfigure.sAppkey);
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").isEmpty()); // UMConfigure.init logs its version
    }

    @Test
    @Config(application = AgreedApp.class)
    public void onceAgreedTheNextStartRunsTheFullInit() throws Exception {
        await(() -> !ShadowLog.getLogsForTag("UMConfigure").isEmpty() && AppKeys.BUGLY_APP_ID.equals(CrashReport.getAppID()));
    }

    @Test
    @Config(application = EmulatorApp.class)
    public void emulatorGetsTheWarningAndTheExitIsScheduled() throws Exception {
        await(() -> "当前设备环境异常，应用即将退出".equals(ShadowToast.getTextOfLatestToast()));
        // the exit (Process.killProcess, then System.exit) is due 1.5 s later; the main looper's clock is
        // not moved on, since System.exit would end the test JVM
        long due = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue(due > 0 && due <= 1500);
    }
}
