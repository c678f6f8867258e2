/*
 * Success screen for the payment gateway flow: it shows the rocket image, clears the title, and
 * fills its heading and body text from an Interface468Response.Do.STxts object serialized into the
 * arguments under ARG_PAYMENT_GATEWAY_STXTS. The finish button restarts the app through the
 * hosting MainActivity. All of this happens in populateViews, called from onViewCreated after
 * onCreateView has inflated the layout.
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
import com.elvevo.app.models.response.Interface468Response;

public class PaymentGatewaySuccessFragment extends com.raltevo.android.vhbuildertools.Qf.c {
    public static String ARG_PAYMENT_GATEWAY_STXTS = "PAYMENT_GATEWAY_STXTS";

    public static PaymentGatewaySuccessFragment newInstance(Bundle bundle) {
        PaymentGatewaySuccessFragment f = new PaymentGatewaySuccessFragment();
        // A null bundle is replaced with an empty one so populateViews can call getArguments()
        // without a null check.
        if (bundle != null) {
            f.setArguments(bundle);
        } else {
            f.setArguments(new Bundle());
        }
        return f;
    }

    /**
     * Attach {OnClickListener} to the finish button
     *
     * @param view - finish button
     */
    private void bindFinishButton(TextView view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes the host is MainActivity; any other host fails this cast when the button
                // is clicked.
                MainActivity act = (MainActivity) getActivity();
                act.restartApp();
            }
        });
    }

    private void populateViews(View view) {
        view.findViewById(R.id.fragment_payment_gateway_rocket_ship_image).setVisibility(View.VISIBLE);
        // An empty string blanks the screen title.
        setTitleText("");
        TextView finishBtn =  (TextView) view.findViewById(R.id.fragment_payment_success_finish);
        bindFinishButton(finishBtn);
        Interface468Response.Do.STxts sTxts = (Interface468Response.Do.STxts) getArguments().getSerializable(ARG_PAYMENT_GATEWAY_STXTS);
        // Without an STxts entry in the arguments, the title and body views keep the text the
        // layout gives them.
        if(sTxts!=null){
        ((TextView) view.findViewById(R.id.fragment_payment_gateway_title_txt)).setText(sTxts.getTitle());
        ((TextView) view.findViewById(R.id.fragment_payment_gateway_ptxt)).setText(sTxts.getPTxt());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateViews(view);
    }

    @Override
    public b.b_2 getPresenterView() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_gateway_success, container, false);
    }

}
