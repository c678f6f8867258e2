/*
 * Shown after a permission was refused, and asks whether to open the app settings. The Settings
 * button logs an analytics event, calls openAppSettings on the listener registered through
 * setListener, and then closes the popup. Cancel logs its own event and closes. Back press and an
 * outside touch also close the popup, without calling the listener or logging anything.
 */
package com.elvevo.app.fragments.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.raltevo.android.vhbuildertools.Ne.PermissionDeniedListener;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;

public class DocumentsPermissionDeniedPopup extends DialogFragment implements View.OnClickListener  {

    public static String TAG = DocumentsPermissionDeniedPopup.class.getSimpleName();

    /**
     * Not null-checked where it is used, so setListener must be called before Settings can be
     * tapped.
     */
    private PermissionDeniedListener permissionListener;

    public static DocumentsPermissionDeniedPopup newInstance() {
        DocumentsPermissionDeniedPopup fragment = new DocumentsPermissionDeniedPopup();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog's window exists, so the layout from onCreateView
        // decides both dimensions.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setListener(PermissionDeniedListener listener) {
        permissionListener = listener;
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        switch (v.getId()) {

            // The analytics event is logged before the listener call, so it is recorded even if
            // the settings screen takes over.
            case R.id.document_pop_up_settings_btn:

                EventTracker
                        .getInstance()
                        .logEvent(getString(R.string.analytics_category_document_permissions_pop_up_settings_click),
                                getString(R.string.analytics_action_document_permissions_pop_up_settings_click),
                                getString(R.string.analytics_label_document_permissions_pop_up_settings_click));

                // A6 runs before dismiss(), in that order.
                permissionListener.openAppSettings();
                dismiss();
                break;


            case R.id.document_pop_up_cancel_btn:

                EventTracker
                        .getInstance()
                        .logEvent(getString(R.string.analytics_category_document_permissions_pop_up_cancel_click),
                                getString(R.string.analytics_action_document_permissions_pop_up_cancel_click),
                                getString(R.string.analytics_label_document_permissions_pop_up_cancel_click));

                dismiss();
                break;

            default:
                //nothing to do
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_documents_permission_denied_popup, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // requestFeature must come before the dialog's content view is set, which DialogFragment
        // does only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);


        TextView settingsBtn = view.findViewById(R.id.document_pop_up_settings_btn);
        TextView cancelBtn = view.findViewById(R.id.document_pop_up_cancel_btn);

         // Only these two views are wired, so onClick's default branch is not reached from this
         // layout.
         settingsBtn.setOnClickListener(this);
         cancelBtn.setOnClickListener(this);

        // Mirrors the dialog's own cancelable flag, because DialogFragment pushes its stored value
        // onto the dialog.
        setCancelable(true);

        return view;
    }
}
