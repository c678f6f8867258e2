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
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.Interface521Response;

/**
 * The strict identification screen of the payment-link flow (MAXPAY_STRICT_IDENTIFICATION). The
 * splash asks 521 for a maxpay link that carries neither guid nor token and keeps the answer in the
 * session; this screen shows its Screen text and button. The button leads to the sign-in result the
 * answer reports (Screen.Parametrs.IsIdentified): MAXPAY_STRICT_IDENTIFICATION_SUCCESS when the payer
 * is identified, else MAXPAY_STRICT_IDENTIFICATION_FAILURE. Back restarts the app (MainActivity checks
 * this screen's tag). The screen has no layout of its own, so its views are built here.
 */
public class StrictIdentificationFragment extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnClickListener {

    public static StrictIdentificationFragment newInstance(Bundle bundle) {
        StrictIdentificationFragment f = new StrictIdentificationFragment();
        if (bundle != null) {
            f.setArguments(bundle);
        } else {
            f.setArguments(new Bundle());
        }
        return f;
    }

    /**
     * The Screen block of the 521 answer kept in the session, or null when there is no answer or
     * the answer lacks the block (its Kotlin fields are lateinit and throw when unset).
     */
    static Interface521Response.Do.Screen strictScreen() {
        Interface521Response response = AppSession.getInstance().getInterface521Response();
        if (response == null) {
            return null;
        }
        try {
            return response.getMdo().getScreen();
        } catch (kotlin.UninitializedPropertyAccessException e) {
            return null;
        }
    }

    /**
     * The text of a Txt field, or null when the answer left it unset.
     */
    static String textOf(Interface521Response.Do.Screen.ClientScreenData data) {
        try {
            return data.getTxt();
        } catch (kotlin.UninitializedPropertyAccessException e) {
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        Button button = new Button(inflater.getContext());
        button.setText(R.string.continue_btn);
        button.setOnClickListener(this);
        Interface521Response.Do.Screen screen = strictScreen();
        if (screen != null) {
            try {
                text.setText(screen.getTxt());
                button.setText(screen.getBtn());
            } catch (kotlin.UninitializedPropertyAccessException e) {
                // The answer left Txt or Btn unset; the default texts stay.
            }
        }
        root.addView(text);
        root.addView(button);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitleRes(4);
        setTitleRes(R.string.deal_details_title);
    }

    @Override
    public void onClick(View v) {
        Interface521Response.Do.Screen screen = strictScreen();
        boolean identified = false;
        if (screen != null) {
            try {
                identified = screen.getParametrs().isIdentified();
            } catch (kotlin.UninitializedPropertyAccessException e) {
                identified = false;
            }
        }
        openFragment(identified ? DrillDownFragment.ScreenType.MAXPAY_STRICT_IDENTIFICATION_SUCCESS
                : DrillDownFragment.ScreenType.MAXPAY_STRICT_IDENTIFICATION_FAILURE, new Bundle(getArguments()));
    }

    @Override
    public b.b_2 getPresenterView() {
        return null;
    }
}
