/*
 * Stores the custom-flow flag and starts the app on the developer screen, then picks DEV and
 * checks that the environment was stored and the process killed. It then rebuilds AppConfig from
 * the stored value and starts again. On that second run it taps each listed interface of the
 * communication test and waits for each one's success toast. Then it goes back, fills the
 * fake-push fields, and checks the one posted notification and the screen its click opens. The
 * finally block puts AppConfig back on the TEST environment whether or not an assertion failed.
 */
package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.stub.backend.BackendServer;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.environment.Environment2;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The developer screen of a debug run (the stored setting IS_CUSTOM_FLOW): its environment switch, communication test and fake push. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperScreenJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * The failure message pairs the expected text with the latest toast, so a timeout shows what
     * appeared instead.
     */
    private static void awaitToast(String text) throws InterruptedException {
        assertTrue(text + " / " + ShadowToast.getTextOfLatestToast(), AppRun.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * With the setting on, the start opens the developer screen. DEV stores the environment and ends the app; the
     * next start (a new process reads the stored environment, as App does) opens the screen again, whose
     * communication test sends each interface and says so; the fake push of action 69 posts a notification with the
     * template's title and text, whose click opens the benefits.
     */
    @Test
    public void developerScreenInADebugRun() throws Exception {
        // The flag has to be stored before startMain, because the start reads it to open the
        // developer screen instead of the normal flow.
        DataSecure.getInstance().putBooleanPref(AppConfig.CUSTOM_FLOW_KEY, true);
        try {
            MainActivity main = AppRun.startMain();
            assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.DEVELOPER_FLOW
                    && AppRun.texts(main).contains("Communication test")));
            AppRun.clickText(main, "DEV", 0);
            assertEquals("DEV", DataSecure.getInstance().getStringPref(AppConfig.ENVIRONMENT_KEY));
            // ShadowProcess only records the kill and the JVM keeps running, so the test can
            // assert it and go on.
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

            // The Robolectric run keeps the same process, so this line rebuilds the configuration
            // from the stored string by hand, as a fresh start would.
            new AppConfig(Environment2.getEnum(DataSecure.getInstance().getStringPref(AppConfig.ENVIRONMENT_KEY)));
            MainActivity again = AppRun.startMain();
            assertTrue(AppRun.texts(again).toString(), AppRun.idleUntil(() -> again.getCurrentScreen() == MainActivity.Screen.DEVELOPER_FLOW
                    && AppRun.texts(again).contains("Communication test")));
            AppRun.clickText(again, "Communication test", 0);
            // Waiting for the first interface's view makes sure the list is inflated before the
            // loop clicks rows by their text.
            assertTrue(AppRun.idleUntil(() -> again.findViewById(R.id.hezi_frag_Interface103) != null));
            // Each row is clicked by its "Interface N" label, and the loop waits for the exact
            // "Success N" toast. A toast from the previous number never matches, so each wait
            // proves its own call.
            for (int number : new int[] {103, 327, 328, 329, 330, 334, 335, 345, 370, 372}) {
                AppRun.clickText(again, "Interface " + number, 0);
                awaitToast("Success " + number);
            }

            again.onBackPressed();
            assertTrue(AppRun.idleUntil(() -> again.findViewById(R.id.fragment_developer_push_tests) != null));
            ((EditText) again.findViewById(R.id.fragment_developer_push_tests_actiontype)).setText("69");
            ((EditText) again.findViewById(R.id.fragment_developer_push_tests_actiontype_p)).setText("0");
            ((EditText) again.findViewById(R.id.fragment_developer_push_tests_actiontype_r)).setText("0");
            // The three fields were set to action type 69 and 0 for the other two before this
            // click.
            AppRun.clickText(again, "Fake push", 0);
            List<Notification> posted = shadowOf((NotificationManager) again.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
            assertEquals(1, posted.size());
            assertEquals("Test push", String.valueOf(shadowOf(posted.get(0)).getContentTitle()));
            assertEquals("A test push from the developer screen", String.valueOf(shadowOf(posted.get(0)).getContentText()));
            // Sending the content intent acts as the user's tap on the notification.
            posted.get(0).contentIntent.send();
            assertTrue(AppRun.texts(again).toString(), AppRun.idleUntil(() -> {
                // Each poll also moves the main looper's clock on by 200 ms, so that delayed tasks
                // posted while handling the push get to run. A plain idle runs only tasks that are
                // already due.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return again.getCurrentScreen() == MainActivity.Screen.BENEFITS && AppRun.texts(again).contains("Restaurants");
            }));
        } finally {
            new AppConfig(Environment2.TEST);
        }
    }
}
