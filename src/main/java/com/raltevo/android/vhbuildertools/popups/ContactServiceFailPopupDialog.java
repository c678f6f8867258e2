/*
 * Shows a popup telling the user that a contact service request failed, with a link button to call
 * customer service. showPopup creates the dialog with the initiator tag in its arguments and shows
 * it under TAG. onStart sizes the window from two dimension resources, and a click on the call
 * button shows a loading indicator that is removed after 2.5 seconds.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.renletix.leumicard.R;
import com.elvevo.App;

public class ContactServiceFailPopupDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = ContactServiceFailPopupDialog.class.getSimpleName();


    /**
     * The caller only passes a fragment manager and a tag; the dialog is shown immediately under
     * TAG.
     */
    public static void showPopup( FragmentManager fragmentManager, String initiatorFragmentTag ) {

        Bundle args = new Bundle();
        args.putString("initiatorFragmentTag", initiatorFragmentTag);

        ContactServiceFailPopupDialog dialog = new ContactServiceFailPopupDialog();
        dialog.setArguments(args);
        dialog.show( fragmentManager, TAG );
    }


    //<editor-fold desc="life cycle">

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onStart() {

        super.onStart();

        // getDialog is null when the fragment is not shown as a dialog, so window sizing is
        // skipped then.
        if ( getDialog() == null ) {
            return;
        }

        // Width and height come from fixed dimension resources, giving the popup a set size rather
        // than wrapping its content.
        int width = (int) getResources().getDimensionPixelSize(R.dimen.p2p_decline_payment_popup_width);
        int height = (int) getResources().getDimensionPixelSize(R.dimen.p2p_action_fail_popup_height);
        getDialog().getWindow().setLayout( width, height);
    }

    @Override
    public void onClick( View view ) {

        App.delayUiReadyShort();
        int viewId = view.getId();
        // Only the call button starts the loading indicator; other clicks only run
        // delayUiReadyShort.
        if ( viewId ==  R.id.contact_service_form_fail_popup_failure_CallCostomerServiceLinkBtn ) {
            LoadingIndicator.show( getActivity() );
            // The Handler is bound to the calling thread's looper; the runnable hides the
            // indicator 2500 ms later, whether or not the dialog is still shown.
            Handler handler = new Handler();
            handler.postDelayed( new Runnable() {

                @Override
                public void run() {
                    LoadingIndicator.dismiss();
                }
            }, 2500L);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.contact_service_form_fail_popup, container, false);

        // Window attributes are changed in place; requesting no title right after must come before
        // content is set.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        getDialog().getWindow().requestFeature( Window.FEATURE_NO_TITLE);

        getDialog().setCancelable( true );
        getDialog().setCanceledOnTouchOutside( true );

        // An alpha of 0 gives a transparent window background.
        ColorDrawable dialog_layout_bg = new ColorDrawable( Color.BLACK );
        dialog_layout_bg.setAlpha( 0 );

        getDialog().getWindow().setBackgroundDrawable( dialog_layout_bg  );

        // region uiInit

        view.findViewById(R.id.contact_service_form_fail_popup_failure_CallCostomerServiceLinkBtn).setOnClickListener(this);
        // Both the call button and the first text line get this listener; onClick tells them apart
        // by view id.
        view.findViewById(R.id.contact_service_form_fail_popup_text_line1).setOnClickListener(this);

        // endregion

        return  view;
    }

    //</editor-fold>
}
