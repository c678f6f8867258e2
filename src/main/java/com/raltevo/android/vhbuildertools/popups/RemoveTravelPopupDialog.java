/*
 * Shows a confirmation popup for removing a travel, built from a server ClientPopUp. The static
 * show method copies title, message, button texts and the vacation id from the approve button's
 * JSON data into the arguments, and onCreate reads them back into fields that onCreateView uses to
 * fill or hide each view. A static isShowing flag keeps a second popup from opening until
 * onDismiss clears it, and a static listener receives the travel id on approval. Analytics events
 * on show, approve and cancel are chosen by the current HomeTravelFragment tab type.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.benefits.benefits_order.BenefitsOrderDialog;
import com.elvevo.app.fragments.travel_lobby.before_travel.HomeTravelFragment;
import com.elvevo.app.models.response.Interface614Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * popup for confirming the removal of a vacation
 */
public class RemoveTravelPopupDialog extends DialogFragment implements View.OnClickListener {

    // region ui

    public interface RemoveTravelPopupListener {

        /**
         * Gets the id read from the approve button's "vacationId" data, which is null if that data
         * could not be parsed.
         */
        void onRemoveConfirmed(String travelId);
    }

    /**
     * Fragment tag passed to show, taken from BenefitsOrderDialog's simple name.
     */
    public static final String TAG = BenefitsOrderDialog.class.getSimpleName();

    private String title = "";
    private String message = "";
    private String approveText = "";
    private String cancelText = "";
    /**
     * These defaults are replaced in onCreate by argument values, which can be null; onCreateView
     * uses TextUtils.isEmpty, which treats null and "" alike.
     */
    private String travelId = "";

    // region init
    public static boolean isShowing = false;

    /**
     * Static, so it outlives the dialog instance and is the one set by the most recent show call.
     */
    private static RemoveTravelPopupListener activeListener;


    public static void show(FragmentManager fragmentManager, Interface614Response.ClientPopUp clientPopUp, RemoveTravelPopupListener listener) {

        // While a popup is on screen, further calls do nothing, including not replacing the
        // listener.
        if (!isShowing) {
            Bundle args = new Bundle();
            args.putString("TITLE", clientPopUp.getTitle());
            args.putString("MESSAGE", clientPopUp.getMessage());
            // Without an approve button, neither its text nor a travel id is stored, so the
            // approve view is hidden.
            if (clientPopUp.getApproveButton() != null) {
                args.putString("BUTTON_TEXT", clientPopUp.getApproveButton().getText());
                try {
                    // The button data must be a JSON object string with a "vacationId" entry; for
                    // example {"vacationId":"17"} stores "17".
                    JSONObject data = new JSONObject(clientPopUp.getApproveButton().getData());
                    args.putString("TRAVEL_ID", data.getString("vacationId"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (clientPopUp.getCancelButton() != null) {
                args.putString("CANCEL_TEXT", clientPopUp.getCancelButton().getText());
            }

            RemoveTravelPopupDialog dialog = new RemoveTravelPopupDialog();
            dialog.setArguments(args);
            // With a null manager nothing is shown and isShowing stays false, but the listener
            // below is still stored.
            if (fragmentManager != null) {
                isShowing = true;
                try {
                    dialog.show( fragmentManager, TAG);
                } catch (IllegalStateException e) {
                    isShowing = false;
                    throw e;
                }
            }
            activeListener = listener;
        }
    }

    @Override
    public void onStart(){
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width is 80% of the screen width, truncated to int; for a 1080 px screen this gives
            // 864 px.
            int width = (int) (ScreenPercent.ScreenMetrics.getScreenWidth() * 0.8);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A transparent background lets the layout draw its own frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setWindowAnimations(R.style.DialogAnimation);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The title feature is removed here, before the content view is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    /**
     * The system calls this to get the DialogFragment's layout, regardless of
     * whether it's being displayed as a dialog or an embedded fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Each of the four views below is shown only when its text is non-empty and hidden
        // otherwise.
        View rootView = inflater.inflate(R.layout.remove_travel_popup, container, false);

        TextView textView = rootView.findViewById(R.id.remove_travel_popup_title);
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        textView = rootView.findViewById(R.id.remove_travel_popup_message);
        if (!TextUtils.isEmpty(message)) {
            textView.setText(message);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        textView = rootView.findViewById(R.id.remove_travel_popup_approved);
        if (!TextUtils.isEmpty(approveText)) {
            textView.setText(approveText);
            textView.setVisibility(View.VISIBLE);
            // Only visible buttons get the click listener, so a hidden button can never fire.
            textView.setOnClickListener(this);
        } else {
            textView.setVisibility(View.GONE);
        }

        textView = rootView.findViewById(R.id.remove_travel_popup_cancel);
        if (!TextUtils.isEmpty(cancelText)) {
            textView.setText(cancelText);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(this);
        } else {
            textView.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means onDismiss clears isShowing before the listener runs, so the
        // listener can show a new popup.
        dismiss();
        switch (v.getId()) {
            case R.id.remove_travel_popup_approved:
                // Tab type 1 and 2 select different analytics categories; any other value logs
                // nothing.
                if (HomeTravelFragment.Companion.getTabType() != null) {
                  int selectedTab = HomeTravelFragment.Companion.getTabType();

                    switch (selectedTab) {
                        case 1:
                          EventTracker.getInstance().logEvent(getString(R.string.lobby_hul_towards_vacation_category),
                                   getString(R.string.vacation_canceled_action),
                                   getString(R.string.cancel_vacation_click_label));
                            break;
                        case 2:
                          EventTracker.getInstance().logEvent(getString(R.string.remove_vacation_popup_category),
                                   getString(R.string.lobby_hul_remove_action),
                                   getString(R.string.cancel_vacation_click_label));
                            break;
                    }
                }
                // The listener may be null if none was given; then approval only dismisses and
                // logs.
                if (activeListener != null) {
                    activeListener.onRemoveConfirmed(travelId);
                }
                break;
            // Cancel only logs an analytics event; the listener is not told.
            case R.id.remove_travel_popup_cancel:
                if (HomeTravelFragment.Companion.getTabType() != null) {
                  int selectedTab = HomeTravelFragment.Companion.getTabType();

                    switch (selectedTab) {
                        case 1:
                          EventTracker.getInstance().logEvent(getString(R.string.lobby_hul_towards_vacation_category),
                                   getString(R.string.cancel_vacation_back_action),
                                   getString(R.string.cancel_vacation_click_label));
                            break;
                        case 2:
                          EventTracker.getInstance().logEvent(getString(R.string.remove_vacation_popup_category),
                                   getString(R.string.cancel_vacation_back_action),
                                   getString(R.string.cancel_vacation_click_label));
                            break;
                    }
                }

                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the static guard on every dismissal, whether by button, back press or outside
        // touch.
        isShowing = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read here so the fields are ready before onCreateView fills the views.
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE");
            message = args.getString("MESSAGE");
            approveText = args.getString("BUTTON_TEXT");
            cancelText = args.getString("CANCEL_TEXT");
            travelId = args.getString("TRAVEL_ID");
        }

        // The show event is logged once per onCreate, so a recreated fragment logs it again.
        if (HomeTravelFragment.Companion.getTabType() != null) {
          int selectedTab = HomeTravelFragment.Companion.getTabType();

            switch (selectedTab) {
                case 1:
                  EventTracker.getInstance().logEvent(getString(R.string.lobby_hul_towards_vacation_category),
                           getString(R.string.popup_cancel_vacation_action),
                           getString(R.string.cancel_vacation_show_label));
                    break;
                case 2:
                  EventTracker.getInstance().logEvent(getString(R.string.remove_vacation_popup_category),
                           getString(R.string.remove_vacation_popup_action),
                           getString(R.string.cancel_vacation_show_label));
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
