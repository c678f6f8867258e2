package com.elvevo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.activities.splash.SplashActivity1;
import com.elvevo.stub.backend.BackendServer;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

/**
 * Runs the app as a device would, against the stand-in backend: the manifest's Firebase provider, the
 * launcher's splash, then the activity that the splash opens.
 */
public final class AppRun {

    private AppRun() {
    }

    public static BackendServer startBackend() throws Exception {
        return BackendServer.start(BackendServer.configuredPort());
    }

    /** Idles the main looper until the condition holds, giving the request threads time (up to 10 s). */
    public static boolean idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The intent of the next activity that the given one starts, or null after 10 s. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the app from its launcher and returns the splash, after its config request was answered. */
    public static SplashActivity1 startSplash() {
        // The host starts the providers that the manifest declares before the first activity.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.renletix.leumicard.firebaseinitprovider");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity1.class, launch).setup().get();
    }

    /** Starts the app and returns the MainActivity that the splash opens, with its first answers in. */
    public static MainActivity startMain() throws InterruptedException {
        Intent next = nextStarted(startSplash());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idleUntil(() -> false);
        return main;
    }

    /** The texts that the activity shows, in view order. */
    public static java.util.List<String> texts(Activity activity) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(android.view.View view, java.util.List<String> out) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            CharSequence text = ((android.widget.TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
