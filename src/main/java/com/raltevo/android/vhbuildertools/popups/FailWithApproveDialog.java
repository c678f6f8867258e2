/*
 * Shows an error popup with an optional title, error icon, OK button and second "link" button. Its
 * message can carry a tappable phrase that opens the dialer with a given phone number. Static show
 * methods pack every input into the fragment arguments, and onCreateView reads them back to build
 * the views and decide whether the dialog can be cancelled. A button click sends result code 1
 * plus the stored return code to one of two listener interfaces, chosen by a static flag. The
 * receiver is the fragment found by the initiator tag or, when there is no tag, the activity. Two
 * static flags, useLinkListener and pendingCancelable, are shared by all instances and written by
 * the show methods.
 */
package com.raltevo.android.vhbuildertools.popups;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.base.BaseFragment;
import com.raltevo.android.vhbuildertools.util.FragmentLauncher;
import com.renletix.leumicard.R;

/**
 * A popup dialog, which shows error message whith given phone number and message.
 * it can be clicked upon an extract link which will open the dialer with the phone number.
 */
public class FailWithApproveDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Filled from the "returnCode" argument in onCreateView and passed back unchanged as the
     * second listener argument; it holds -1 only until the view is created.
     */
    private int returnCode = -1;
    /**
     * Fragment-manager tag used by every instance; the caller is told apart by initiatorTag, not
     * by this tag.
     */
    public static final String TAG = "u";
    /**
     * Static, so it holds whatever the latest show call left: every show* method clears it, and
     * showDialog sets it afterwards for a BaseFragment caller. It is read at click time, so a
     * later show call changes which listener an already open dialog reports to.
     */
    private static boolean useLinkListener;
    /**
     * Null means the result goes to the hosting activity instead of a fragment.
     */
    private String initiatorTag;

    /**
     * Set in onCreateView when a link button label was given; while it is true the OK button only
     * dismisses.
     */
    private boolean linkButtonShown = false;

    /**
     * Resolves the receiver by initiatorTag in the parent fragment manager. If the tag finds no
     * fragment, nothing is reported and no error is raised. If it finds one that lacks
     * FailApproveOkListener, or there is no tag and the activity lacks it, an
     * IllegalArgumentException is thrown.
     */
    private void notifyOkResult(int refreshCode, int returnCode) {
        if (initiatorTag != null) {
            Fragment f = getParentFragmentManager().findFragmentByTag(initiatorTag);
            if (f != null) {
                if (f instanceof FailApproveOkListener) {
                    ((FailApproveOkListener) f).onOkResult(refreshCode, returnCode);
                } else {
                    throw new IllegalArgumentException(f.toString() + " does not implement  " + FailApproveOkListener.class.getSimpleName());
                }
            }
        } else {
            if (getActivity() instanceof FailApproveOkListener) {
                ((FailApproveOkListener) getActivity()).onOkResult(refreshCode, returnCode);
            } else {
                throw new IllegalArgumentException("getActivity does not implement " + FailApproveOkListener.class.getSimpleName());
            }
        }
    }

    /**
     * false routes to FailApproveOkListener and true to FailApproveLinkListener; both receive the
     * same two codes.
     */
    private void dispatchResult(int resultCode, int okBtnReturnCode, boolean isLinkResult) {
            if(!isLinkResult){
                notifyOkResult(resultCode, okBtnReturnCode);
            } else {
                notifyLinkResult(resultCode, okBtnReturnCode);
            }
    }

    /**
     * Same lookup and failure rules as notifyOkResult, but checked against
     * FailApproveLinkListener.
     */
    private void notifyLinkResult(int refreshCode, int returnCode) {
        if (initiatorTag != null) {
            Fragment f = getParentFragmentManager().findFragmentByTag(initiatorTag);
            if (f != null) {
                if (f instanceof FailApproveLinkListener) {
                    ((FailApproveLinkListener) f).onLinkResult(refreshCode, returnCode);
                } else {
                    throw new IllegalArgumentException(f.toString() + " does not implement  " + FailApproveLinkListener.class.getSimpleName());
                }
            }
        } else {
            if (getActivity() instanceof FailApproveLinkListener) {
                ((FailApproveLinkListener) getActivity()).onLinkResult(refreshCode, returnCode);
            } else {
                throw new IllegalArgumentException("getActivity does not implement " + FailApproveLinkListener.class.getSimpleName());
            }
        }
    }

    /**
     * Searches msg for support phrases taken from string resources and, on a match, turns just
     * that phrase into a span that opens the dialer. Returns true when it has filled the TextView,
     * and false when the caller must set plain text. Later checks overwrite earlier matches, so
     * the private-support phrase wins over the customer-support phrase, which wins over either
     * technical phrase. Only the first occurrence of the chosen phrase gets the span.
     */
    private boolean linkifyMessage(String msg, TextView tv) {
        String errorMsgPart1 = getString(R.string.fail_error_technical_msg1);
        String errorMsgPart2 = getString(R.string.fail_error_technical_msg2);
        String openAccountMsg = getString(R.string.fail_error_customer_support_msg);
        String privateOrisMsg = getString(R.string.fail_error_private_support_msg);
        int errorMsgStart = -1;
        int errorMsgLength = -1;

        // When both technical phrases occur, msg1 is used.
        if (msg != null && (msg.contains(errorMsgPart1) || msg.contains(errorMsgPart2))) {
            if (msg.indexOf(errorMsgPart1) != -1) {
                errorMsgStart = msg.indexOf(errorMsgPart1);
                errorMsgLength = errorMsgPart1.length();
            }else {
                errorMsgStart = msg.indexOf(errorMsgPart2);
                errorMsgLength = errorMsgPart2.length();
            }
        }

        if (msg.indexOf(openAccountMsg) != -1) {
            errorMsgStart = msg.indexOf(openAccountMsg);
            errorMsgLength = openAccountMsg.length();
        }

        if (msg.indexOf(privateOrisMsg) != -1) {
            errorMsgStart = msg.indexOf(privateOrisMsg);
            errorMsgLength = privateOrisMsg.length();
        }

        // Example: a matched phrase at index 11 with length 7 gives a span over 11..18, with the
        // end exclusive.
        if(errorMsgStart != -1) {
            SpannableString spannableString = new SpannableString(msg);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The number is read from the "phoneNumber" argument at tap time, and a
                    // missing value gives a bare "tel:" URI. ACTION_DIAL opens the dialer with the
                    // number filled in and places no call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ getArguments().getString("phoneNumber","")));
                    getActivity().startActivity(intent);

                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    // The span is drawn in this fixed color with no underline, overriding the
                    // default link look.
                    ds.setColor(Color.rgb(35, 59 , 127));
                    ds.setUnderlineText(false);
                }
            }, errorMsgStart, errorMsgStart + errorMsgLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv.setText(spannableString);
            // Without LinkMovementMethod, taps on the span would never reach
            // ClickableSpan.onClick.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            return true;
        };
        return false;
    }

    /**
     * Arms a one-shot flag: the next showSimple or showWithErrorIcon call makes its dialog
     * cancelable and clears the flag. showWithOkButton and showWithLinkButton neither read it nor
     * clear it.
     */
    public static void setPendingCancelable(boolean p) {
		FailWithApproveDialog.pendingCancelable = p;
	}
    private static boolean pendingCancelable;
    /**
     * A convenience method to launch this dialog
     *
     * @param fragment the fragment whose fragment manager shows the dialog
     * @param tag identifier for this fragment to distinguish among 2 or more fragments from same class
     * @param boy body message of the dialog
     */
    public static void showDialog(Fragment fragment, String tag, String title, String boy, String phoneNumber, int returnCode, String okBtn, String linkBtn, boolean showErrorIcon, int version) {
        // version picks the variant: 1 adds a link button, 2 an OK label, 3 an OK label plus the
        // error icon choice, and 4 is the plain variant; any other value shows nothing. Inputs a
        // variant does not take are dropped, e.g. linkBtn matters only for 1 and showErrorIcon
        // only for 3. The dialog joins the parent fragment manager of fragment, which is also
        // where the initiator tag is later looked up.
        switch (version) {
            case 1: showWithLinkButton(fragment.getParentFragmentManager(), tag, title, boy, phoneNumber, returnCode, okBtn, linkBtn);
                    break;
            case 2: showWithOkButton(fragment.getParentFragmentManager(), tag, title, boy, phoneNumber, returnCode, okBtn);
                    break;
            case 3: showWithErrorIcon(fragment.getParentFragmentManager(), tag, title, boy, phoneNumber, returnCode, okBtn, showErrorIcon);
                    break;
            case 4: showSimple(fragment.getParentFragmentManager(), tag, title, boy, phoneNumber, returnCode);
                    break;
        }

        // Runs after the chosen variant has reset the flag, so a BaseFragment caller receives
        // results through FailApproveLinkListener; this holds even when version matched no case.
        if (fragment instanceof BaseFragment) {
            useLinkListener = true;
        }
    }

    /**
     * The same dialog for a caller that names no initiator tag: its result then goes to the
     * activity (see notifyOkResult). The context is the caller's and is not needed to show it.
     */
    public static void showSimple(android.content.Context context, FragmentManager fragmentManager, String title, String boy, String phoneNumber, int returnCode) {
        showSimple(fragmentManager, null, title, boy, phoneNumber, returnCode);
    }

    /**
     * Stores only the base arguments, so the OK button keeps the layout's label, no link button is
     * shown and the error icon stays hidden.
     */
    public static void showSimple(FragmentManager fragmentManager, String tag, String title, String boy, String phoneNumber, int returnCode) {
        useLinkListener = false;
        Bundle args = new Bundle();
        FailWithApproveDialog d = new FailWithApproveDialog();
        args.putString("initiatorFragmentTag", tag);
        args.putString("title", title);
        args.putString("msg", boy);
        args.putString("phoneNumber", phoneNumber);
        args.putInt("returnCode", returnCode);
        // Consumes the flag set by setPendingCancelable; the "cancelable" argument carries it into
        // onCreateView, where it overrides the icon-based rule.
        if (pendingCancelable) {
			d.setCancelable(true);
			pendingCancelable = false;
            args.putBoolean("cancelable", true);
        }
        d.setArguments(args);
        FragmentLauncher.showDialog(d, fragmentManager, TAG);

    }

    /**
     * Like showSimple plus an OK label, but it leaves pendingCancelable untouched.
     */
    public static void showWithOkButton(FragmentManager fragmentManager, String tag, String title, String boy, String phoneNumber, int returnCode, String okBtn) {
        useLinkListener = false;
        Bundle args = new Bundle();
        FailWithApproveDialog d = new FailWithApproveDialog();
        args.putString("initiatorFragmentTag", tag);
        args.putString("title", title);
        args.putString("msg", boy);
        args.putString("phoneNumber", phoneNumber);
        args.putString("ok_btn", okBtn);
        args.putInt("returnCode", returnCode);
        d.setArguments(args);
        FragmentLauncher.showDialog(d, fragmentManager, TAG);

    }

    /**
     * Adds a link button label; once that button is shown, onCreateView sets linkButtonShown, so
     * only the link button reports a result.
     */
    public static void showWithLinkButton(FragmentManager fragmentManager, String tag, String title, String boy, String phoneNumber, int returnCode, String okBtn, String linkBtn) {
        useLinkListener = false;
        Bundle args = new Bundle();
        FailWithApproveDialog d = new FailWithApproveDialog();
        args.putString("initiatorFragmentTag", tag);
        args.putString("title", title);
        args.putString("msg", boy);
        args.putString("phoneNumber", phoneNumber);
        args.putString("ok_btn", okBtn);
        args.putString("link_btn", linkBtn);
        args.putInt("returnCode", returnCode);
        d.setArguments(args);
        FragmentLauncher.showDialog(d, fragmentManager, TAG);

    }

    /**
     * A true showErrorIcon also makes the dialog non-cancelable in onCreateView, unless
     * pendingCancelable was armed.
     */
    public static void showWithErrorIcon(FragmentManager fragmentManager, String tag, String title, String boy, String phoneNumber, int returnCode, String okBtn, boolean showErrorIcon) {
        useLinkListener = false;
        Bundle args = new Bundle();
        FailWithApproveDialog d = new FailWithApproveDialog();
        args.putString("initiatorFragmentTag", tag);
        args.putString("title", title);
        args.putString("msg", boy);
        args.putString("phoneNumber", phoneNumber);
        args.putString("ok_btn", okBtn);
        args.putInt("returnCode", returnCode);
        args.putBoolean("error_icon", showErrorIcon);
        if (pendingCancelable) {
			d.setCancelable(true);
			pendingCancelable = false;
            args.putBoolean("cancelable", true);
        }
        d.setArguments(args);
        FragmentLauncher.showDialog(d, fragmentManager, TAG);

    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog();
    }

    // Receives the result by default
    public interface FailApproveOkListener {
        /**
         * From this dialog resultCode is always 1, and the second value is the returnCode given to
         * the show method.
         */
        void onOkResult(int resultCode, int okBtnReturnCode);
    }

    // Receives the result when the dialog was launched from a BaseFragment
    public interface FailApproveLinkListener {
        void onLinkResult(int resultCode, int linkBtnReturnCode);
    }

    /**
     * Both buttons report the same codes through dispatchResult. Every click handled here ends in
     * dismiss, including an OK click that reports nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fail_with_approve_popup_ok_button:
                // When a link button is present, OK acts as a plain close.
                if (!linkButtonShown) {
                    dispatchResult(1, returnCode, useLinkListener);
                }
                break;
            case R.id.fail_with_approve_popup_link_button:
                dispatchResult(1, returnCode, useLinkListener);
                break;
        }

        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView message;
        LinearLayout title;
        // The tag is set only here, so results can be routed only after the view exists, which is
        // always true by the time a button is clicked.
        initiatorTag = getArguments().getString("initiatorFragmentTag");
        View v = inflater.inflate(R.layout.fail_with_approve_btn_popup, container, false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(1);

        boolean cancelableState = getArguments().getBoolean("cancelable", false);

        // Alpha 0 makes the window background fully transparent, so only the inflated layout is
        // visible.
        Drawable d = new ColorDrawable(-16777216);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        returnCode = getArguments().getInt("returnCode");

        title = (LinearLayout) v.findViewById(R.id.fail_with_approve_popup_title_layout);
        TextView t = (TextView) v.findViewById(R.id.fail_with_approve_popup_title);
        String titleTxt = getArguments().getString("title", null);
        // A null title hides the whole title row, not just the text.
        if(titleTxt == null){
            title.setVisibility(View.GONE);
        } else{
            t.setText(titleTxt);
        }

        ImageView errorIcon = v.findViewById(R.id.fail_with_approve_popup_error_icon);
        boolean showErrorIcon = getArguments().getBoolean("error_icon");
        if(showErrorIcon){
            errorIcon.setVisibility(View.VISIBLE);
        }
        // Without the error icon the dialog closes on back or an outside tap; with it, neither
        // closes it. Example: showWithErrorIcon(..., true) with pendingCancelable unset gives a
        // dialog that only its buttons close.
        if( !showErrorIcon) {
            //no error handle
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
        else {
            //handle error
            setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }

        // Applied last, so an armed pendingCancelable wins over the error-icon rule.
        if(cancelableState){
			setCancelable(true);
			getDialog().setCanceledOnTouchOutside(true);
        }

        TextView okButton = (TextView) v.findViewById(R.id.fail_with_approve_popup_ok_button);
        okButton.setOnClickListener(this);
        // A null label keeps the text defined in the layout.
        String okBtnStr = getArguments().getString("ok_btn", null);
        if(okBtnStr != null) {
            okButton.setText(okBtnStr);
        }

        TextView linkButton = (TextView) v.findViewById(R.id.fail_with_approve_popup_link_button);
        linkButton.setOnClickListener(this);
        String linkBtnStr = getArguments().getString("link_btn", null);
        if(linkBtnStr != null) {
            linkButton.setText(linkBtnStr);
            linkButton.setVisibility(View.VISIBLE);
            linkButtonShown = true;
        } else {
            linkButton.setVisibility(View.GONE);
        }

        message = (TextView) v.findViewById(R.id.fail_with_approve_popup_text1);
        String msgTxt = getArguments().getString("msg");
        // A null message leaves the text view as inflated. Otherwise plain text is set only when
        // linkifyMessage did not already fill the view.
        if ((msgTxt != null) && !linkifyMessage(msgTxt, message)) {
            message.setText(msgTxt);
        }

        return
                v;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
