package com.elvevo.app.fragments.maxpay.strict_identification;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.Sf.b;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.models.response.Interface521Response;

/**
 * The failure screen of the strict identification (MAXPAY_STRICT_IDENTIFICATION_FAILURE): the text of
 * the 521 answer's sign-in failure screen (Screen.SignInFScreen). Like the payment gateway's failure
 * screen, its continue button, like back (MainActivity checks this screen's tag), restarts the app.
 * The view is built here.
 */
public class StrictIdentificationFailFragment extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnClickListener {

    public static StrictIdentificationFailFragment newInstance(Bundle bundle) {
        StrictIdentificationFailFragment f = new StrictIdentificationFailFragment();
        if (bundle != null) {
            f.setArguments(bundle);
        } else {
            f.setArguments(new Bundle());
        }
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView subTitle = new TextView(inflater.getContext());
        subTitle.setGravity(Gravity.CENTER);
        Interface521Response.Do.Screen screen = StrictIdentificationFragment.strictScreen();
        if (screen != null) {
            try {
                subTitle.setText(StrictIdentificationFragment.textOf(screen.getFScreen()));
            } catch (kotlin.UninitializedPropertyAccessException e) {
                // The answer has no failure screen; the text stays empty.
            }
        }
        root.addView(subTitle);
        Button continueButton = new Button(inflater.getContext());
        continueButton.setText(R.string.continue_btn);
        continueButton.setOnClickListener(this);
        root.addView(continueButton);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitleRes(4);
        setTitleRes(R.string.deal_details_title);
    }

    @Override
    public void onClick(View view) {
        MainActivity act = (MainActivity) getActivity();
        act.restartApp();
    }

    @Override
    public b.b_2 getPresenterView() {
        return null;
    }
}
