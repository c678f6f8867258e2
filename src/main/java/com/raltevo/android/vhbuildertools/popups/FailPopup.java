/*
 * Shows a general error dialog with an optional title, an optional try-again button, and a message
 * that may carry one tappable support phrase which opens the dialer. Three static show methods
 * fill the arguments, attach a retry or dismiss listener to the instance, and hand the popup to
 * the activity cast to FragmentHost. The static isShowing flag is raised by those methods and
 * dropped in onDismiss. onCreateView rebuilds missing listeners from fragment tags via findScreen,
 * then sets up the title, the try-again button and the message.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.host.FragmentHost;
import com.raltevo.android.vhbuildertools.listeners.DismissListener;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.views.custom_fonts.CustomTextView;

/**
 * General error dialog. At most one is shown through the static show methods: isShowing blocks
 * further calls until onDismiss clears it. Listeners are set on the instance, not in the
 * arguments.
 * A listener that is a fragment leaves its tag in them, so that a popup made anew with its screen
 * (the phone turned) finds it again.
 */
public class FailPopup extends DialogFragment {

    public static final String TAG = "s";
    /**
     * Static, so it is shared by every instance. A show call with a null activity leaves it false,
     * so the next call is not blocked.
     */
    public static boolean isShowing = false;
    private DismissListener dismissListener;
    private FailPopupListener retryListener;

    /**
     * Finds at most one phrase to make clickable. The checks run in order and each match
     * overwrites start, so the last matching group wins: the moked-hasimot string beats the
     * approve-center one, and so on back to the technical pair. Within a pair the first string is
     * preferred, and indexOf marks only its first occurrence. Returns false when no phrase is
     * found, leaving the caller to set plain text.
     */
    private boolean linkifyPhoneNumber(final String message, TextView textView) {
        int start = -1;
        int end = -1;
        final String technicalMsg1 = getString(R.string.fail_error_technical_msg1);
        final String technicalMsg2 = getString(R.string.fail_error_technical_msg2);
        final String customerSupportMsg = getString(R.string.fail_error_customer_support_msg);
        final String customerSupportMsg2 = getString(R.string.fail_error_customer_support_msg2);
        final String privateSupportMsg = getString(R.string.fail_error_private_support_msg);
        final String approveCenterMsg = getString(R.string.fail_error_approve_center);
        final String mokedHasimotMsg = getString(R.string.fail_error_moked_hasimot);

        if (message.contains(technicalMsg1) || message.contains(technicalMsg2)) {
            if (message.contains(technicalMsg1)) {
                start = message.indexOf(technicalMsg1);
                // end holds the phrase length, not an index: a 10-character phrase at index 4
                // gives start 4 and end 10, so the span covers 4 to 14.
                end = technicalMsg1.length();
            } else {
                start = message.indexOf(technicalMsg2);
                end = technicalMsg2.length();
            }
        }
        if (message.contains(customerSupportMsg) || message.contains(customerSupportMsg2)) {
            if (message.contains(customerSupportMsg)) {
                start = message.indexOf(customerSupportMsg);
                end = customerSupportMsg.length();
            } else {
                start = message.indexOf(customerSupportMsg2);
                end = customerSupportMsg2.length();
            }
        }
        if (message.contains(privateSupportMsg)) {
            start = message.indexOf(privateSupportMsg);
            end = privateSupportMsg.length();

        }

        if (message.contains(approveCenterMsg)) {
            start = message.indexOf(approveCenterMsg);
            end = approveCenterMsg.length();
        }

        if (message.contains(mokedHasimotMsg)) {
            start = message.indexOf(mokedHasimotMsg);
            end = mokedHasimotMsg.length();
        }

        if (start != -1) {
            final SpannableString ss = new SpannableString(message);
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View textView) {
                    // ACTION_DIAL opens the dialer with the number filled in; an absent
                    // phoneNumber gives a bare tel: URI.
                    final Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getArguments().getString("phoneNumber", "")));
                    getActivity().startActivity(callIntent);

                    final int analyticsRc = getArguments().getInt("analyticsRc");
                    // Only rc 13, 19, 20 and 770 are tracked, 20 as a screen view and the others
                    // as events; any other value logs nothing.
                    if (analyticsRc == 13)
                        EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_category_service_and_support_call),
                                App.getAppContext().getString(R.string.analytics_action_dial_press),
                                App.getAppContext().getString(R.string.analytics_label_your_account_id_blocked_popup));
                    else if (analyticsRc == 19)
                        EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_category_service_and_support_call),
                                App.getAppContext().getString(R.string.analytics_action_dial_press),
                                App.getAppContext().getString(R.string.analytics_label_your_account_no_card_popup));
                    else if (analyticsRc == 20) {
                        EventTracker.getInstance().trackScreen(App.getAppContext().getString(R.string.analytics_label_your_account_open_dept_popup));
                    } else if (analyticsRc == 770) {
                        EventTracker.getInstance().logEvent(FailPopup.this.getString(R.string.analytics_category_restore_id_details),
                                getString(R.string.analytics_action_press_to_call),
                                getString(R.string.analytics_label_notif_recover_call_sevice));
                    }

                    // Reset after the first tap, so later taps still open the dialer but log no
                    // analytics.
                    getArguments().putInt("analyticsRc", 0);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.rgb(35, 59, 127));
                    ds.setUnderlineText(false); // set to false to remove underline
                }
            };
            ss.setSpan(clickableSpan, start, start + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return true;
        }
        return false;
    }

    /**
     * Title and phone number are null, so the title layout is hidden and the message is never
     * linkified. The listener's tag is stored only when the listener is a fragment, and a fragment
     * added without a tag stores null.
     */
    public static void showRetryPopup(Activity activity, String msg, FailPopupListener tryAgainListener, PermissionFragment permissionFragment) {
        if (isShowing)
            return;
        // Set before the popup is shown. When activity is null nothing is shown and the flag stays
        // false.
        isShowing = activity != null;
        final Bundle args = new Bundle();
        args.putString("title", null);
        args.putString("msg", msg);
        args.putInt("analyticsRc", 0);
        args.putString("phoneNumber", null);

        final FailPopup actionPopup = new FailPopup();
        actionPopup.setArguments(args);
        actionPopup.retryListener = tryAgainListener;
        if (tryAgainListener instanceof Fragment) args.putString("retryListenerTag", ((Fragment) tryAgainListener).getTag());
        // activity must be a FragmentHost or this cast throws a ClassCastException. A null
        // activity casts to null and skips showing.
        final FragmentHost fragmentHost = (FragmentHost) activity;
        if (fragmentHost != null) {
            fragmentHost.showDialog(actionPopup, TAG);
        }
    }

    /**
     * rc is stored as analyticsRc, which picks the analytics logged when the linkified phrase is
     * tapped; no listener is attached.
     */
    public static void showPopupWithAnalytics(Activity activity, String title, String msg, String phone, int rc) {
        if (isShowing)
            return;
        isShowing = activity != null;
        final Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        args.putInt("analyticsRc", rc);
        args.putString("phoneNumber", phone);
        final FailPopup actionPopup = new FailPopup();
        actionPopup.setArguments(args);
        final FragmentHost fragmentHost = (FragmentHost) activity;
        if (fragmentHost != null) {
            fragmentHost.showDialog(actionPopup, TAG);
        }
    }

    /**
     * Like showPopupWithAnalytics with no analytics, but with a dismiss listener. The listener's
     * tag is kept when it is a fragment, so onCreateView can find it again.
     */
    public static void showPopupWithDismissListener(Activity activity, String title, String msg, String phone, DismissListener listener) {
        if (isShowing)
            return;
        isShowing = activity != null;
        final Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        args.putInt("analyticsRc", 0);
        args.putString("phoneNumber", phone);
        final FailPopup actionPopup = new FailPopup();
        actionPopup.setArguments(args);
        actionPopup.dismissListener = listener;
        if (listener instanceof Fragment) args.putString("dismissListenerTag", ((Fragment) listener).getTag());
        final FragmentHost fragmentHost = (FragmentHost) activity;
        if (fragmentHost != null) {
            fragmentHost.showDialog(actionPopup, TAG);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        // The width comes from R.dimen.DialogWidth and the height wraps the content, applied once
        // the dialog exists.
        final int width = getResources().getDimensionPixelSize(R.dimen.DialogWidth);
        final int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fail_popup, container, false);
        // Made anew with its screen (the phone turned), the popup finds its listeners by their tags.
        final Fragment retryScreen = findScreen(getParentFragmentManager(), getArguments().getString("retryListenerTag"));
        // A listener set by a show method is kept; the tag lookup only fills an empty field.
        if (retryListener == null && retryScreen instanceof FailPopupListener) retryListener = (FailPopupListener) retryScreen;
        final Fragment dismissScreen = findScreen(getParentFragmentManager(), getArguments().getString("dismissListenerTag"));
        if (dismissListener == null && dismissScreen instanceof DismissListener) dismissListener = (DismissListener) dismissScreen;

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        //Remove title bar
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Without a retry listener an outside touch also closes the dialog. With one, only back
        // press or the try-again button does.
        if (retryListener == null) {

            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        } else {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(false);
        }

        final Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);

        getDialog().getWindow().setBackgroundDrawable(d);
        View v = view.findViewById(R.id.fail_popup_title_layout);

        TextView content;

        content = (TextView) view.findViewById(R.id.fail_popup_title);
        final String title = getArguments().getString("title", null);

        // A null or missing title hides the whole title layout; an empty string still shows it,
        // empty.
        if (title == null) {
            final LinearLayout layout = (LinearLayout) v;
            layout.setVisibility(android.view.View.GONE);
        } else {
            content.setText(title);
        }
        // onRetry runs before dismiss(), and isShowing is cleared only in onDismiss, so a show
        // call made inside onRetry returns without showing.
        if (retryListener != null) {
            content = (TextView) view.findViewById(R.id.fail_popup_action);
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    retryListener.onRetry();
                    dismiss();
                }
            });
            content.setText(getString(R.string.fail_popup_try_again));
            content.setVisibility(View.VISIBLE);
        }

        final CustomTextView messageTextView = (CustomTextView) view.findViewById(R.id.fail_popup_text1);
        final String phoneNumber = getArguments().getString("phoneNumber", "");
        final String message = getArguments().getString("msg");
        // Linkifying is tried only when a phone number is given. If no support phrase is found,
        // the message is set as plain text.
        if (!phoneNumber.equals("")) {
            if (!linkifyPhoneNumber(message, messageTextView))
                messageTextView.setText(message);
        } else {
            messageTextView.setText(message);
        }
        return view;
    }

    /** The fragment under tag in fm or, depth first, in its fragments' child managers; null for a null tag or none. */
    private static Fragment findScreen(FragmentManager fm, String tag) {
        // Searches fm first, then each child manager in turn. With tag "a" on a child of the
        // second top-level fragment, the first fragment's subtree is searched and misses, then the
        // second's finds it. A null tag skips both the lookup and the loop.
        Fragment found = tag == null ? null : fm.findFragmentByTag(tag);
        for (int i = 0; tag != null && found == null && i < fm.getFragments().size(); i++) {
            found = findScreen(fm.getFragments().get(i).getChildFragmentManager(), tag);
        }
        return found;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Implemented by the screen that wants a try-again button; when that screen is a fragment, its
     * tag lets a recreated popup find it.
     */
    public interface FailPopupListener {
        void onRetry();
    }
}
