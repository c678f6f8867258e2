package com.raltevo.android.vhbuildertools.dg;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elvevo.App;

/**
 * Activity lifecycle callbacks registered by App.onCreate: keeps App's registered activity and
 * context on the activity in front, and drops it when that activity is destroyed.
 */
public class a implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
            App.setRegisteredActivityAndContext((androidx.appcompat.app.AppCompatActivity) activity, activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (App.getRegisteredActivity() == activity) {
            App.setRegisteredActivity(null);
        }
    }
}
