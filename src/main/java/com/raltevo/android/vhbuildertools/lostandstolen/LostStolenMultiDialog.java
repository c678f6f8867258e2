/*
 * Shows the outcome of a lost/stolen card request as a popup with a success or failure icon, a
 * title, a height-capped list of result rows, an optional bottom text with one tappable span and
 * an optional call button. show() stores the host's CardActionListener and the argument Bundle.
 * onCreate reads the request types and the response message from that Bundle, onCreateDialog uses
 * the message to decide whether the dialog is cancelable, and onViewCreated binds the views to it.
 * Span taps, the call button and update requests from the list adapter are reported to the host
 * listener and close the dialog.
 */
package com.raltevo.android.vhbuildertools.lostandstolen;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import androidx.core.content.ContextCompat;
import com.raltevo.android.vhbuildertools.base.BaseActivity;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.requests.Interface426Request;
import com.elvevo.app.models.response.Interface426Response;
import com.elvevo.app.views.list_view.MaxHeightListView;

/**
 * Used to display the response to a lost/stolen card action
 */
public class LostStolenMultiDialog extends DialogFragment {

    public static final String TAG = "n";

    /**
     * These are filled from the Bundle read in onCreate(). Each one stays null when its key is absent.
     */
    private Interface426Request.HoursType hoursType;

    private Interface426Request.ActionType actionType;

    private Interface426Response.SMsg message;

    private CardActionListener listener;

    /**
     * Fills the inflated layout from message; when message is null, only the divider and height
     * cap are applied and every other view keeps its layout defaults.
     */
    private void bindViews(View view) {
        final ImageView statusIcon = (ImageView) view.findViewById(R.id.profile_card_lost_stolen_multi_status_icon);
        final TextView titleTxt = (TextView) view.findViewById(R.id.profile_card_lost_stolen_popup_title);
        final TextView bottomMessage = (TextView) view.findViewById(R.id.profile_card_lost_stolen_multi_bottom_message);
        final TextView actionButton = (TextView) view.findViewById(R.id.profile_card_lost_stolen_multi_action_button);
        final MaxHeightListView listView = (MaxHeightListView) view.findViewById(R.id.profile_card_lost_stolen_multi_list);

        Drawable divider = ContextCompat.getDrawable(view.getContext(), R.drawable.line_divider);
        DividerItemDecoration recyclerViewDivider = new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);

        if (divider != null) {
            recyclerViewDivider.setDrawable(divider);
        }
        // Caps the list at 45% of the screen height, so long results scroll inside the list
        // instead of growing the dialog.
        listView.setMaxHeight(ScreenPercent.heightPercent(45));
        listView.addItemDecoration(recyclerViewDivider);

        if (message != null) {
            // isPStatus picks the success or failure icon; the same flag decides cancelability in
            // onCreateDialog.
            int iconResId = message.isPStatus() ? R.drawable.profile_card_success : R.drawable.profile_card_fail;
            statusIcon.setImageResource(iconResId);
            setIconSize(statusIcon);
            titleTxt.setText(message.getTitle());
            // Compact rows only when the first entry is a message and the result is not single:
            // firstIsMsg true with single false gives true, and any other pair gives false.
            boolean listIsCompact = message.isFirstIsMsg() && !message.isSingle();
            // The adapter receives the internal listener from createListener(), not the host's, so
            // row events are filtered before they reach the host.
            listView.setAdapter(new LostStolenResultsAdapter(message, listIsCompact, createListener()));

            // Only entry 0 of getBTexts() is read. The container is hidden when that entry is
            // missing or its trimmed text is null, it gets plain text when the entry has no
            // events, and otherwise the first event becomes a clickable span.
            if (message.getBTexts() == null || message.getBTexts().isEmpty() ||
                    message.getBTexts().get(0).getTrimmedTxt() == null) {

                ((LinearLayout) bottomMessage.getParent()).setVisibility(View.GONE);
            } else if (message.getBTexts().get(0).getEvents() == null || message.getBTexts().get(0).getEvents().isEmpty()) {
                bottomMessage.setText(message.getBTexts().get(0).getTrimmedTxt());
                ((LinearLayout) bottomMessage.getParent()).setVisibility(View.VISIBLE);
            } else {
                linkifyMessage(bottomMessage, message.getBTexts().get(0));
                ((LinearLayout) bottomMessage.getParent()).setVisibility(View.VISIBLE);
            }

            if (message.getBPhone() != null) {
                // Prefixes the shown number with U+200F, the Unicode right-to-left mark; the
                // number passed to dialNumber in the click handler has no prefix.
                actionButton.setText("\u200f" + message.getBPhone());
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order is dial, then notify onCallRequested, then close;
                        // dismissAllowingStateLoss() also closes after the host state has been
                        // saved.
                        AppUtils.dialNumber(v.getContext(), message.getBPhone());
                        if (listener != null) {
                            listener.onCallRequested();
                        }
                        dismissAllowingStateLoss();
                    }
                });
                ((LinearLayout) actionButton.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) actionButton.getParent()).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Makes exactly one range clickable: the first occurrence of the first event's ptr inside the
     * trimmed text. For the text "Call us at branch" with ptr "branch", indexOf gives 11 and the
     * span covers 11 to 17. The ptr must occur in the text, because indexOf returns -1 otherwise
     * and setSpan rejects a negative start. Callers reach this only when getEvents() is non-empty.
     */
    private void linkifyMessage(TextView textView, Interface426Response.ClientMessage clientMessage) {
        final String eventText = clientMessage.getEvents().get(0).getPtr();
        SpannableString ss = new SpannableString(clientMessage.getTrimmedTxt());

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The three type checks are independent ifs; a type that matches none of URL,
                // PHONE or CONTROLLER makes the tap do nothing.
                if (clientMessage.getEvents().get(0).getType() == Interface426Response.EventType.URL.getEventType()) {
                    AppUtils.openBrowserUrl(LostStolenMultiDialog.this.getContext(), clientMessage.getEvents().get(0).getEvent());
                    String action;
                    // Any actionType other than STOLEN, including null when the key was absent,
                    // logs the lost label.
                    if (actionType == Interface426Request.ActionType.STOLEN) {
                        action = getString(R.string.analytics_profile_card_action_stolen);
                    } else {
                        action = getString(R.string.analytics_profile_card_action_lost);
                    }

                    EventTracker.getInstance().logEvent(getString(R.string.analytics_category_profile_card_pass_to_web),
                            getString(R.string.analytics_action_profile_card_update_address), action);
                }

                // A phone event dials the event value and logs a partial-success label, chosen by
                // the same STOLEN-or-lost rule as the URL branch.
                if (clientMessage.getEvents().get(0).getType() == Interface426Response.EventType.PHONE.getEventType()) {
                    AppUtils.dialNumber(widget.getContext(), clientMessage.getEvents().get(0).getEvent());
                    String action;
                    if (actionType == Interface426Request.ActionType.STOLEN) {
                        action = getString(R.string.analytics_action_profile_card_stolen_partial_success);
                    } else {
                        action = getString(R.string.analytics_action_profile_card_lost_partial_success);
                    }
                    EventTracker.getInstance().logEvent(getString(R.string.analytics_category_profile_card_call_action),
                            getString(R.string.analytics_action_profile_card_blocking_point), action);
                }

                // The host hears onUpdateRequested before onDismissed, and then dismiss() closes
                // the dialog.
                if (clientMessage.getEvents().get(0).getType() == Interface426Response.EventType.CONTROLLER.getEventType()) {
                    if (listener != null) {
                        listener.onUpdateRequested();
                        listener.onDismissed();
                    }
                    dismiss();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the span in a fixed colour with no underline, replacing the default link
                // look set by super.
                ds.setColor(Color.parseColor("#479ba2"));
                ds.setUnderlineText(false);
            }
        };

        ss.setSpan(clickableSpan, clientMessage.getTrimmedTxt().indexOf(eventText), clientMessage.getTrimmedTxt().indexOf(eventText) + eventText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps on the TextView to the ClickableSpan; without it onClick
        // never runs.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ss);
    }

    private void setIconSize(ImageView statusIcon) {
        ViewGroup.LayoutParams layoutParams = statusIcon.getLayoutParams();
        // Both sides come from the screen width, so the icon stays square at 18% of the width.
        layoutParams.height = ScreenPercent.widthPercent(18);
        layoutParams.width = ScreenPercent.widthPercent(18);
        statusIcon.setLayoutParams(layoutParams);
    }

    /**
     * Only onUpdateRequested acts: it forwards onUpdateRequested and then onDismissed to the host
     * listener and closes the dialog. The other four callbacks do nothing, so the adapter cannot
     * trigger them on the host.
     */
    @NonNull
    private CardActionListener createListener() {
        return new CardActionListener() {
            @Override
            public void onConfirmed() {
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onDismissed() {
            }

            @Override
            public void onCallRequested() {
            }

            @Override
            public void onUpdateRequested() {
                if (listener != null) {
                    listener.onUpdateRequested();
                    listener.onDismissed();
                }
                dismiss();
            }
        };
    }

    /**
     * A null args is replaced by an empty Bundle, which leaves message null and the dialog without
     * content. The activity must implement BaseActivity, and nothing is shown while it is finishing.
     */
    public static void show(@NonNull Activity activity, @NonNull CardActionListener listener, Bundle args) {

        final LostStolenMultiDialog dialog = new LostStolenMultiDialog();

        // Kept only in this field, never in the Bundle, so the listener does not survive
        // recreation of the fragment.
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
            // 85% of screen width with content height, applied in onStart, when the dialog window
            // exists.
            int width = ScreenPercent.widthPercent(85);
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
        return inflater.inflate(R.layout.profile_card_lost_stolen_multi_popup, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        bindViews(view);

        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Without a message in the arguments the dialog stays non-cancelable
        boolean cancelable = message != null && message.isPStatus();
        // onCreate has already run, so message is read by now; a success result sets the Dialog to
        // close on back press and outside tap, and a failure result or a null message does not.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        try {
            // An IllegalStateException from the transaction is dropped, which leaves no dialog and
            // no callbacks.
            super.show(manager, tag);
        } catch (IllegalStateException e) {

            // ignore
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // Runs on cancel only; the call button and span paths close through dismiss calls and
        // report their own callbacks instead.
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
            // A value under one of these keys that has another type makes the cast throw
            // ClassCastException.
            hoursType = (Interface426Request.HoursType) args.getSerializable("HoursType");
            actionType = (Interface426Request.ActionType) args.getSerializable("ActionType");
            message = (Interface426Response.SMsg) args.getSerializable("PROFILE_CARD_MESSAGE");
        }
    }
}
