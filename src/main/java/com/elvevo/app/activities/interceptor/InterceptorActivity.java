/*
 * Activity with no UI that forwards the incoming intent's data URI to InterceptorService and
 * registers itself as App's activity and context when none exist. It passes a push click described
 * by its extras to InterceptorService.handlePushClicked, then finishes.
 */
package com.elvevo.app.activities.interceptor;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import com.elvevo.App;
import com.elvevo.app.models.app.PushObject;

public class InterceptorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The opened-by-interceptor flag is set even in restricted mode, before the early exit.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setOpenedByInterceptor(true);
        if (com.raltevo.android.vhbuildertools.config.AppConfig.restrictedMode) {
            finish();
            return;
        }
        try {
            Intent intent = getIntent();
            Intent intent2 = new Intent(this, InterceptorService.class);
            intent2.setData(intent.getData());
            startService(intent2);
            // On a cold start nothing has registered yet, so this activity stands in;
            // handlePushClicked below reads strings and starts activities through it.
            if (App.getRegisteredActivity() == null || App.getAppContext() == null) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLaunchedByInterceptor(true);
                App.setRegisteredActivity(this);
                App.setAppContext(this);
            }
            // A push is handled only when "AT" is present and non-empty; a non-numeric AT throws
            // NumberFormatException, which the catch absorbs before finish runs.
            if (getIntent().hasExtra("AT") && !"".equals(getIntent().getStringExtra("AT"))) {
                InterceptorService.handlePushClicked(new PushObject(getIntent().getStringExtra("ED"), Integer.parseInt(getIntent().getStringExtra("AT")), getIntent().getStringExtra("MI"), "broadcast_action_click_push_main_new"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
