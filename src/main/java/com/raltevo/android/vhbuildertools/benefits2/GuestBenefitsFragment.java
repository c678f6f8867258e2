/*
 * Shows a registration prompt to a guest on a benefits screen. When the register text is tapped,
 * it tells a BenefitsListener to cancel and logs an analytics event. Options arrive in the
 * arguments: "message" fills the text and "favorites" chooses which screen label the event
 * carries. The listener comes from newInstance2 or, failing that, from the parent fragment or the
 * host context at attach time.
 */
package com.raltevo.android.vhbuildertools.benefits2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.benefits10.BenefitsListener;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;

public class GuestBenefitsFragment extends PermissionFragment {

    private BenefitsListener listener;
    private String message = "";
    private boolean favorites = false;

    public static GuestBenefitsFragment newInstance2(BenefitsListener listener, Bundle b) {
        GuestBenefitsFragment fragment = new GuestBenefitsFragment();
        // A null bundle becomes an empty one, and onCreate then reads message as null and
        // favorites as false.
        fragment.setArguments(b == null ? new Bundle() : b);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An injected listener wins. Otherwise the parent fragment is tried before the host
        // context, and if neither implements BenefitsListener the field stays null and taps do
        // nothing.
        if (listener == null) {
            if (getParentFragment() instanceof BenefitsListener) {
                listener = (BenefitsListener) getParentFragment();
            } else if (context instanceof BenefitsListener) {
                listener = (BenefitsListener) context;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            // With no default given, a missing key yields null, which replaces the empty-string
            // initial value.
            message = b.getString("message");
            favorites = b.getBoolean("favorites", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_benefits_guest, container, false);
    }

    private void setupViews(View root) {
        TextView text = root.findViewById(R.id.benefits_guest_message);
        text.setText(message);
        TextView registerTxt = root.findViewById(R.id.benefits_guest_register);
        registerTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged only when a listener exists, and only after onCancel
                // returns.
                if (listener != null) {
                    listener.onCancel();
                    sendAnalytics();
                }
            }
        });
    }

    private void sendAnalytics() {
        // Only the third label differs: favorite benefits when the flag is true, my benefits
        // otherwise.
        if (favorites) {   //view from 'favorite benefits'
            EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_label_encouraging_registration),
                    getString(R.string.analytics_label_encouraging_approve),
                    getString(R.string.analytics_label_fav_benefits));
        } else {  //view from 'my benefits'
            EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_label_encouraging_registration),
                    getString(R.string.analytics_label_encouraging_approve),
                    getString(R.string.analytics_label_my_benefits));

        }
    }
}
