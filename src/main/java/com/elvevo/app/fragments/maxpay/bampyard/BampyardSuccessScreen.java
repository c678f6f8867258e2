/*
 * Shows a final success screen whose home-page button and back press both restart the application.
 * onViewCreated wires the button to this fragment's onClick, and both that handler and
 * shouldInterceptBack call restartApp, which relaunches the package's launch activity in a fresh
 * task and then ends the process.
 */
package com.elvevo.app.fragments.maxpay.bampyard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.renletix.leumicard.R;

public class BampyardSuccessScreen extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnClickListener {

    /**
     * Implement new instance of Bampyard Success screen
     *
     * @param bundle param pass to new instance
     * @return new instance of BampyardSuccessScreen
     */
    public static BampyardSuccessScreen newInstance(Bundle bundle) {
        // The bundle is stored as given, so a null bundle leaves the fragment with no arguments;
        // nothing in this class reads them.
        BampyardSuccessScreen f = new BampyardSuccessScreen();

        f.setArguments(bundle);
        return f;
    }

    /**
     * Attach {OnClickListener} to the home page button
     *
     * @param view - current view
     */
    private void bindHomeButton(View view) {
        view.findViewById(R.id.fragment_payment_success_home_page).setOnClickListener(this);
    }


    /**
     * Close application and open it again from its launch intent
     */
    private void restartApp() {
        Intent i = getActivity().getBaseContext().getPackageManager().getLaunchIntentForPackage(getActivity().getBaseContext().getPackageName());
        // NEW_TASK together with CLEAR_TASK discards the existing task, so the relaunched activity
        // starts with an empty back stack instead of returning to this screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        // Ending the process right after startActivity means the relaunched app starts in a new
        // process rather than reusing this run's in-memory state.
        System.exit(0);
    }

    @Override
    public b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindHomeButton(view);
    }

    @Override
    public boolean shouldInterceptBack() {
        // Back does the same restart as the home button instead of leaving this screen.
        restartApp();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_payment_success_home_page:
                restartApp();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bampyard_success_screen, container, false);
    }
}
