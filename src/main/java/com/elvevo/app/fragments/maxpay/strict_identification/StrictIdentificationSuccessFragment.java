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
 * The success screen of the strict identification (MAXPAY_STRICT_IDENTIFICATION_SUCCESS): the text of
 * the 521 answer's sign-in success screen (Screen.SignInSScreen). Like the payment gateway's success
 * screen, its finish button, like back (MainActivity checks this screen's tag), restarts the app. The
 * view is built here.
 */
public class StrictIdentificationSuccessFragment extends com.raltevo.android.vhbuildertools.Qf.c {

    public static StrictIdentificationSuccessFragment newInstance(Bundle bundle) {
        StrictIdentificationSuccessFragment f = new StrictIdentificationSuccessFragment();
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
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        Interface521Response.Do.Screen screen = StrictIdentificationFragment.strictScreen();
        if (screen != null) {
            try {
                text.setText(StrictIdentificationFragment.textOf(screen.getSScreen()));
            } catch (kotlin.UninitializedPropertyAccessException e) {
                // The answer has no success screen; the text stays empty.
            }
        }
        root.addView(text);
        Button finishButton = new Button(inflater.getContext());
        finishButton.setText(R.string.close_label);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity act = (MainActivity) getActivity();
                act.restartApp();
            }
        });
        root.addView(finishButton);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleText("");
    }

    @Override
    public b.b_2 getPresenterView() {
        return null;
    }
}
