/*
 * Checks when App's background tasks run. They start on the first activity resume, and each start
 * counts as one heartbeat. They stop with an offline report when the screen turns off or the UI is
 * hidden, and the next resume starts them again. Every step waits on the server's heartbeat and
 * offline counters.
 */
package com.smart.dntz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Looper;

import com.smart.dntz.testing.AppTest;
import com.smart.dntz.ui.activity.AgentWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BootTest extends AppTest {

    /**
     * setup() takes the activity through create, start and resume. The URL points at the test
     * server, so loading the page does not need the network.
     */
    private void resumeAnActivity() {
        Robolectric.buildActivity(AgentWebActivity.class, new Intent().putExtra("url", server.url() + "/urgent-notice.html"))
                .setup();
    }

    @Test
    public void tasksStartOnFirstResumePauseOnScreenOffOrHiddenAndResumeOnNextResume() throws Exception {
        resumeAnActivity();
        await(() -> server.state().heartbeats.get() == 1);
        resumeAnActivity();
        // Gives a second start time to show up as a heartbeat before the count is checked.
        Thread.sleep(300);
        assertEquals("a second resume starts nothing", 1, server.state().heartbeats.get());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Running the main looper's queue delivers the screen-off broadcast to its receiver.
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> server.state().offlines.get() == 1); // the server is told the device went offline
        resumeAnActivity();
        await(() -> server.state().heartbeats.get() == 2);

        // TRIM_MEMORY_UI_HIDDEN is the second way to stop the tasks; the next resume must start
        // them again.
        App.getInstance().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        await(() -> server.state().offlines.get() == 2);
        resumeAnActivity();
        await(() -> server.state().heartbeats.get() == 3);
    }
}
