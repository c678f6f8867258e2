/*
 * Failure screen that shows the message passed in its arguments under ARG_FAILURE_MSG as the
 * subtitle, and whose continue button asks the hosting MainActivity to restart the app.
 * newInstance always attaches a bundle, so bindViews can read the arguments once onViewCreated
 * runs.
 */
package com.elvevo.app.fragments.maxpay.payment_gateway;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;

public class PaymentGatewayFailureFragment extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnClickListener {

    public static String ARG_FAILURE_MSG = "FAILURE_MSG";
    private TextView titleView;
    private TextView subTitleView;
    private TextView continueButton;


    /**
     * @return new instance of PaymentGatewayFailureFragment
     */
    public static PaymentGatewayFailureFragment newInstance(Bundle bundle) {
        PaymentGatewayFailureFragment f = new PaymentGatewayFailureFragment();
        // Substituting an empty bundle for null keeps getArguments() non-null for bindViews; with
        // no FAILURE_MSG entry, getString returns null and the subtitle shows no text.
        if (bundle != null) {
            f.setArguments(bundle);
        } else {
            f.setArguments(new Bundle());
        }
        return f;

    }


    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.pyment_gateway_failure_title);
        subTitleView = (TextView) view.findViewById(R.id.pyment_gateway_failure_sub_title);
        continueButton = (TextView) view.findViewById(R.id.register_user_details_continue_button);
        subTitleView.setText(getArguments().getString(ARG_FAILURE_MSG));
        // The listener is attached after the subtitle is filled, and clicks on this button are
        // handled by onClick below.
        continueButton.setOnClickListener(this);
    }


    @Override
    public b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);

        setToolbarTitleRes(4);
        setTitleRes(R.string.deal_details_title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_user_details_continue_button:
                // The cast requires the host activity to be MainActivity; any other host throws
                // ClassCastException when the button is pressed.
                MainActivity act = (MainActivity) getActivity();
                act.restartApp();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_gateway_failure, container, false);
    }


}
