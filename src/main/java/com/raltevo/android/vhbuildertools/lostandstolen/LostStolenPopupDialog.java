/*
 * Shows a lost/stolen card message popup with a title, a main text and an optional bottom text,
 * and each text may carry one styled or tappable span. show() stores the host's CardActionListener
 * and the argument Bundle. onCreate reads the request types and the message from the Bundle, and
 * onViewCreated binds the views. The popup is set cancelable; a cancel reports onDismissed, and a
 * controller span reports an update request before closing.
 */
package com.raltevo.android.vhbuildertools.lostandstolen;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import androidx.core.content.res.ResourcesCompat;
import com.raltevo.android.vhbuildertools.base.BaseActivity;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.requests.Interface426Request;
import com.elvevo.app.models.response.Interface426Response;

public class LostStolenPopupDialog extends DialogFragment {

    public static final String TAG = "p";

    /**
     * Filled in onCreate from the Bundle; each of these stays null when its key is absent.
     */
    private Interface426Request.HoursType hoursType;

    private Interface426Request.ActionType actionType;

    private Interface426Response.SMsg message;

    /**
     * Set only by show() and not saved in the Bundle, so it is null after recreation; each use
     * checks it.
     */
    private CardActionListener listener;

    /**
     * With a null message the layout defaults stay; otherwise only entry 0 of getTexts() and of
     * getBTexts() is read.
     */
    private void bindViews(View view) {
        final TextView titleTxt = (TextView) view.findViewById(R.id.profile_card_lost_stolen_popup_title);
        final TextView subTitle = (TextView) view.findViewById(R.id.profile_card_lost_stolen_popup_sub_title);
        final TextView messageTxt = (TextView) view.findViewById(R.id.profile_card_lost_stolen_popup_message);
        final TextView bottomMessage = (TextView) view.findViewById(R.id.profile_card_lost_stolen_popup_bottom_message);

        if (message != null) {
            titleTxt.setText(message.getTitle());

            // With no texts, the main message keeps the layout's text; if the first text has
            // events, its first event becomes a span.
            if (message.getTexts() != null && !message.getTexts().isEmpty()) {
                if (message.getTexts().get(0).getEvents() == null || message.getTexts().get(0).getEvents().isEmpty()) {
                    messageTxt.setText(message.getTexts().get(0).getTrimmedTxt());
                } else {
                    linkifyMessage(messageTxt, message.getTexts().get(0));
                }
            }

            // The bottom container is hidden when the text is absent or its trimmed text is null.
            // Plain text is set without touching the container's visibility, and text with events
            // is linkified and its container made visible.
            if (message.getBTexts() == null || message.getBTexts().isEmpty() ||
                    message.getBTexts().get(0).getTrimmedTxt() == null) {

                ((LinearLayout) bottomMessage.getParent()).setVisibility(View.GONE);
            } else if (message.getBTexts().get(0).getEvents() == null || message.getBTexts().get(0).getEvents().isEmpty()) {
                bottomMessage.setText(message.getBTexts().get(0).getTrimmedTxt());
            } else {
                linkifyMessage(bottomMessage, message.getBTexts().get(0));
                ((LinearLayout) bottomMessage.getParent()).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Puts one span over the first occurrence of the first event's ptr in the trimmed text. For
     * the text "Open the site now" with ptr "site", indexOf gives 9 and the span covers 9 to 13.
     * The ptr must be found, since indexOf returns -1 otherwise and setSpan rejects a negative
     * start.
     */
    private void linkifyMessage(TextView textView, final Interface426Response.ClientMessage clientMessage) {
        final String eventText = clientMessage.getEvents().get(0).getPtr();
        SpannableString ss = new SpannableString(clientMessage.getTrimmedTxt());

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The type checks are independent: URL opens the browser and logs analytics, PHONE
                // only dials, and CONTROLLER notifies the host and closes. Any other type, BOLD
                // included, does nothing on tap.
                if (clientMessage.getEvents().get(0).getType() == Interface426Response.EventType.URL.getEventType()) {
                    AppUtils.openBrowserUrl(widget.getContext(), clientMessage.getEvents().get(0).getEvent());
                    String action;
                    // Any actionType but STOLEN, null included, picks the lost label.
                    if (actionType == Interface426Request.ActionType.STOLEN) {
                        action = getString(R.string.analytics_profile_card_action_stolen);
                    } else {
                        action = getString(R.string.analytics_profile_card_action_lost);
                    }

                    EventTracker.getInstance().logEvent(getString(R.string.analytics_category_profile_card_pass_to_web),
                            getString(R.string.analytics_action_profile_card_update_address), action);
                }

                if (clientMessage.getEvents().get(0).getType() == Interface426Response.EventType.PHONE.getEventType()) {
                    AppUtils.dialNumber(widget.getContext(), clientMessage.getEvents().get(0).getEvent());
                }

                // The host hears onUpdateRequested before onDismissed, and then dismiss() closes
                // the popup.
                if (clientMessage.getEvents().get(0).getType() == Interface426Response.EventType.CONTROLLER.getEventType()) {
                    if (listener != null) {
                        listener.onUpdateRequested();
                        listener.onDismissed();
                    }
                    dismiss();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // BOLD events draw as black text in the bold font, and every other type gets the
                // fixed link colour; the underline is removed in both cases.
                if (clientMessage.getEvents().get(0).getType() == Interface426Response.EventType.BOLD.getEventType()) {
                    ds.setColor(Color.BLACK);
                    ds.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.maxbeta6_bold));
                } else {
                    ds.setColor(Color.parseColor("#479ba2"));
                }
                ds.setUnderlineText(false);
            }
        };

        ss.setSpan(clickableSpan, clientMessage.getTrimmedTxt().indexOf(eventText), clientMessage.getTrimmedTxt().indexOf(eventText) + eventText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Needed for taps to reach the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ss);
    }

    /**
     * A null args becomes an empty Bundle, which leaves the popup without content. The activity
     * must implement BaseActivity, and nothing is shown while it is finishing.
     */
    public static void show(@NonNull Activity activity, @NonNull CardActionListener listener, Bundle args) {

        final LostStolenPopupDialog dialog = new LostStolenPopupDialog();

        dialog.listener = listener;
        if (args == null) {
            args = new Bundle();
        }
        dialog.setArguments(args);

        if (activity != null && !activity.isFinishing()) {
            BaseActivity dialogHost = (BaseActivity) activity;
            dialogHost.showDialog(dialog, TAG);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            // 80% of screen width with content height, set in onStart, when the window exists.
            int width = ScreenPercent.widthPercent(80);
            Window window = dialog.getWindow();

            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setWindowAnimations(R.style.DialogAnimation);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_card_lost_stolen_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bindViews(view);

        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Sets the Dialog to close on back press or an outside tap, and such a cancel reaches
        // onCancel.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {

        // An IllegalStateException from the transaction is dropped, leaving no popup and no
        // callback.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {

            // ignore
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {

        // Apart from a controller span, this is the only place that sends onDismissed in this
        // popup.
        if (listener != null) {
            listener.onDismissed();
        }

        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            // Absent keys give null, and a value of another type makes the cast throw
            // ClassCastException.
            hoursType = (Interface426Request.HoursType) args.getSerializable("HoursType");
            actionType = (Interface426Request.ActionType) args.getSerializable("ActionType");
            message = (Interface426Response.SMsg) args.getSerializable("PROFILE_CARD_MESSAGE");
        }
    }
}
