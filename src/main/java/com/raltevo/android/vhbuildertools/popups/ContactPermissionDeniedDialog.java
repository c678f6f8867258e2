/*
 * Shows a popup that asks the user to allow contacts use after the contacts permission was denied,
 * with an optional consent checkbox. Callers build it with one of the factory methods, which store
 * button, message and title strings in the arguments, and must register a
 * ContactPermissionListener through setListener. onCreateView replaces layout texts only for
 * non-empty arguments and hides the checkbox when the configuration says consent is not required.
 * Pressing the approve button calls the listener, logs an analytics event and dismisses, but only
 * when the checkbox is ticked or consent is not required; otherwise the error text is shown.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.listeners.ContactPermissionListener;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.App;

/**
 * shows a popup for asking the user whether he wants to allow the app to use contacts.<br/>
 * it is shown when contacts permission was denied.<br/>
 */

public class ContactPermissionDeniedDialog extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static String TAG = ContactPermissionDeniedDialog.class.getSimpleName();

    /**
     * Receives the approval callback; it is only set through setListener and is called without a
     * null check, so it must be set before the approve button can be pressed.
     */
    private ContactPermissionListener pListener;

    private TextView errorText;
    private CheckBox permissionCheckBox;

    /**
     * Stores only the approve button text under "submit"; a null or empty value keeps the layout's
     * own button text.
     */
    public static ContactPermissionDeniedDialog newInstance(String sub){

        ContactPermissionDeniedDialog dialog = new ContactPermissionDeniedDialog();
        Bundle args = new Bundle();
        args.putString ("submit", sub);
        dialog.setArguments(args);
        return dialog;

    }

    /**
     * Also stores title and message; a non-empty title additionally swaps the popup picture in
     * onCreateView.
     */
    public static ContactPermissionDeniedDialog newInstanceWithText(String sub, String text, String title){

        ContactPermissionDeniedDialog dialog = new ContactPermissionDeniedDialog();
        Bundle args = new Bundle();
        args.putString ("submit", sub);
        args.putString ("title", title);
        args.putString ("textmsg", text);
        dialog.setArguments(args);
        return dialog;

    }

    @Override
    public void onStart() {
        super.onStart();
        // WRAP_CONTENT in both directions sizes the window to the inflated layout; it is applied
        // in onStart because the dialog window exists by then.
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setLayout(width, height);
    }

    /**
     * Must be called after creating the dialog; onClick dereferences the listener.
     */
    public void setListener(ContactPermissionListener l){
        pListener = l;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // Logs a permissions/contacts/cancel event on back press or outside touch, since both are
        // enabled in onCreateView.
        EventTracker.getInstance().logEvent(getString(R.string.analytics_label_permissions)
                , getString(R.string.analytics_label_contacts_permission)
                , getString(R.string.analytics_label_permission_cancel));
        super.onCancel(dialog);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Reads the checkbox state rather than isChecked, with the same result: ticking hides the
        // error and unticking shows it at once.
        if(permissionCheckBox.isChecked()){
            errorText.setVisibility(View.GONE);
        }else{
            errorText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {

        // Runs before any button check, so every click on a view with this listener triggers it.
        App.delayUiReadyShort();

        if(view.getId() == R.id.contact_permission_denied_success_button) {

            // Approval passes either when the user ticked consent or when the configuration does
            // not require consent, in which case the checkbox container is hidden anyway.
            if(permissionCheckBox.isChecked() || !AppSession.getInstance().getConfiguration().getFeatures().isContactsConsentRequired()) {
                pListener.onContactPermissionApproved();
                EventTracker.getInstance().logEvent(getString(R.string.analytics_label_permissions)
                        , getString(R.string.analytics_label_contacts_permission)
                        , getString(R.string.analytics_label_contacts_permission_approve));
                dismiss();
            }else{

                // Consent is required and the box is not ticked, so the dialog stays open and
                // shows the error.
                errorText.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false; the DialogFragment puts the returned view into its
        // dialog.
        View v = inflater.inflate(R.layout.p2p_contact_permission_denied, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // Requesting no title must happen before the dialog content is set, which is why it runs
        // here, before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        // A black drawable with alpha 0 makes the window background fully transparent, so only the
        // layout's own shape is visible.
        ColorDrawable dialog_layout_bg = new ColorDrawable(Color.BLACK);
        dialog_layout_bg.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(dialog_layout_bg);
        TextView submit = (TextView)v.findViewById (R.id.contact_permission_denied_success_button);

        String strSub = getArguments().getString("submit");

        // Null and empty strings are both treated as "not given" and leave the layout default in
        // place.
        if (!(strSub == null || strSub.equals(""))){

            submit.setText(strSub);

        }

        /* if string content was sent change it */
        String textMsg = getArguments().getString("textmsg");

        if (!(textMsg == null || textMsg.equals(""))) {
            TextView textSubmit = v.findViewById (R.id.contact_permission_denied_msg);
            textSubmit.setText(textMsg);
        }

        /* if string content was sent change it */
        String title = getArguments().getString("title");

        // A title marks the texted variant, so the picture is also replaced with the contacts
        // image.
        if (!(title == null || title.equals(""))) {
            TextView textSubmit = v.findViewById (R.id.contact_permission_denied_title);
            textSubmit.setText(title);

            ImageView pic = v.findViewById(R.id.p2p_decline_payment_popup_pic);
            pic.setImageResource(R.drawable.contact_permission_denied_pic);

        }

        submit.setOnClickListener (this);

        setCancelable(true);

        // Both views are kept in fields because onClick and onCheckedChanged use them later.
        permissionCheckBox = (CheckBox)v.findViewById(R.id.contacts_permission_checkbox);
        errorText =(TextView) v.findViewById(R.id.contacts_permission_checkbox_error);
        permissionCheckBox.setOnCheckedChangeListener(this);



        // Without a consent requirement the whole checkbox container is hidden, leaving only the
        // approve button.
        if(!AppSession.getInstance().getConfiguration().getFeatures().isContactsConsentRequired()){

            View checkboxContainer = v.findViewById(R.id.contacts_permission_checkbox_container);
            checkboxContainer.setVisibility(View.GONE);

        }

        return v;
    }
}
