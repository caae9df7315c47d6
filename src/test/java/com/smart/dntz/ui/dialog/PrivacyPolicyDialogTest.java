/*
 * Launches the manifest's launcher activity as a fresh start with no privacy flag saved, so the
 * privacy dialog shows. Agreeing saves the flag, removes the dialog, keeps the screen and lets the
 * SDK init run, after which a new launch shows no dialog. Refusing calls System.exit, which a
 * temporary security manager turns into an exception the test can catch.
 */
package com.smart.dntz.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import cn.smart.base.utils.SpUtils;

import com.smart.dntz.testing.AppTest;
import com.tencent.bugly.crashreport.CrashReport;

import config.AppKeys;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The privacy policy at the first start: agree keeps the app and inits the SDKs, refuse quits. */
public class PrivacyPolicyDialogTest extends AppTest {

    /** The first screen of a start: the manifest's launcher activity, as a phone starts the app. */
    private static AppCompatActivity firstScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends AppCompatActivity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(AppCompatActivity.class);
        AppCompatActivity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs the pending fragment work, so the dialog is added before the test looks it
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static PrivacyPolicyDialog privacyDialog(AppCompatActivity activity) {
        return (PrivacyPolicyDialog) activity.getSupportFragmentManager().findFragmentByTag("privacy_policy");
    }

    @Test
    public void agreeingIsRememberedRunsTheSdkInitAndIsNotAskedAgain() throws Exception {
        AppCompatActivity first = firstScreen();
        PrivacyPolicyDialog dialog = privacyDialog(first);
        assertTrue(dialog.getDialog().isShowing());
        // Not cancelable: back or a touch outside cannot dismiss it.
        assertFalse(dialog.isCancelable());

        dialog.mAgreeTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpUtils.getBoolean("key_privacy_agreement", false));
        assertNull(privacyDialog(first));
        assertFalse(first.isFinishing());
        // The Bugly app id being set to the configured one shows the SDK init ran; it is awaited
        // because the init need not finish at once.
        await(() -> AppKeys.BUGLY_APP_ID.equals(CrashReport.getAppID())); // SdkInitHelper.init ran
        assertNull(privacyDialog(firstScreen()));
    }

    @Test
    public void refusingQuits() throws Exception {
        PrivacyPolicyDialog dialog = privacyDialog(firstScreen());
        // Every permission check passes except exit, so System.exit(0) from the refuse button
        // throws instead of ending the test JVM, and setting the manager back to null is still
        // allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            SecurityException exit = assertThrows(SecurityException.class, dialog.mRefuseTv::performClick);
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Reset in finally so that no later test runs with exit blocked.
            System.setSecurityManager(null);
            shadowOf(Looper.getMainLooper()).idle(); // Butterknife takes clicks again once this has run
        }
        // Refusing stores no agreement.
        assertFalse(SpUtils.getBoolean("key_privacy_agreement", false));
    }
}
