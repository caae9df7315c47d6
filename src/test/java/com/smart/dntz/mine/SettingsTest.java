/*
 * Tests two settings screens: the permission sheet opened from SettingsActivity, and
 * OpenNotificationDialog, which is an activity opened on its own. Each test checks the system
 * settings intent that gets started and, for the sheet, the preference flag it saves.
 */
package com.smart.dntz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.smart.base.utils.SpUtils;

import com.smart.dntz.R;
import com.smart.dntz.ui.activity.SettingsActivity;
import com.smart.dntz.ui.dialog.OpenNotificationDialog;

import org.junit.Test;

/** The permission sheet of the settings and the notification prompt. */
public class SettingsTest extends MineTestBase {

    @Test
    public void permissionSheetListsThePermissionsAndOpensTheAppSettings() throws Exception {
        SettingsActivity settings = open(SettingsActivity.class);
        // Logged out, the settings screen hides its log-out entry.
        assertEquals("logged out: no log out", View.GONE, settings.findViewById(R.id.tv_logout).getVisibility());
        click(settings.findViewById(R.id.tv_permission));
        await(() -> settings.getSupportFragmentManager().findFragmentByTag("PermissionListDialog") != null);
        DialogFragment sheet = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("PermissionListDialog");
        RecyclerView permissions = sheet.getView().findViewById(R.id.rv_permission_list);
        // The sheet lists six permissions; confirming opens the app's details settings and saves
        // the "is_show_permission_set" flag as true.
        assertEquals(6, permissions.getAdapter().getItemCount());
        click(sheet.getView().findViewById(R.id.tv_confirm));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        assertTrue(SpUtils.getBoolean("is_show_permission_set", false));
    }

    @Test
    public void notificationPromptOpensTheNotificationSettings() throws Exception {
        OpenNotificationDialog prompt = open(OpenNotificationDialog.class);
        click(prompt.findViewById(R.id.start_now_tv));
        // The start button both finishes the prompt and starts an intent whose action names
        // notifications.
        assertTrue(prompt.isFinishing());
        assertTrue(nextStarted().getAction().contains("NOTIFICATION"));
    }
}
