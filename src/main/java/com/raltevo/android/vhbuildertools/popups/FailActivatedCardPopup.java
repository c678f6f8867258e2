package com.raltevo.android.vhbuildertools.popups;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.callback.ClickCallback;
import androidx.core.content.ContextCompat;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.app.views.custom_fonts.CustomTextView;

/**
 * Error dialog whose result goes to a fragment found by tag, or to getActivity() when no tag was given.
 * Button texts, message and the rc code all travel in the arguments.
 */
public class FailActivatedCardPopup extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "q";
    private String initiatorTag;

    private void notifyResult(int action, String phoneNumber) {
        if (initiatorTag != null) {
            // A tag that matches no fragment drops the result silently; a match that lacks the
            // listener throws.
            Fragment initiator = getFragmentManager().findFragmentByTag(initiatorTag);
            if (initiator != null) {
                if (initiator instanceof FailActivatedCardListener) {
                    ((FailActivatedCardListener) initiator).onActionSelected(action, phoneNumber, getArguments().getInt("rc"));
                } else {
                    throw new IllegalArgumentException(initiator.toString() + " does not implement  " + FailActivatedCardListener.class.getSimpleName());
                }
            }
        } else {
            // With no initiator tag the result goes to getActivity(), always with action 0 and the phone
            // number from the arguments, whichever button was clicked.
            if (getActivity() instanceof FailActivatedCardListener) {
                ((FailActivatedCardListener) getActivity()).onActionSelected(0, getArguments().getString("phoneNumber"), getArguments().getInt("rc"));
            } else {
                throw new IllegalArgumentException("getActivity does not implement " + FailActivatedCardListener.class.getSimpleName());
            }
        }
    }

    public static void showPopup(FragmentManager fm, String initiatorFragmentTag, String title, String msg, String phone, String btnOkText, String btnLinkText, boolean isShowSuccess, int rc,String pattern) {
        Bundle args = new Bundle();
        args.putString("initiatorFragmentTag", initiatorFragmentTag);
        args.putString("title", title);
        args.putString("msg", msg);
        args.putString("phoneNumber", phone);
        args.putString("ok_btn", btnOkText);
        args.putString("link_btn", btnLinkText);
        args.putBoolean("is_success_img", isShowSuccess);
        args.putInt("rc", rc);
        // A non-empty pattern hides the link button and turns its text into an inline link inside
        // the message; see onCreateView.
        args.putString("pattern",pattern);

        FailActivatedCardPopup actionPopup = new FailActivatedCardPopup();
        actionPopup.setArguments(args);
        actionPopup.show(fm, TAG);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() may be null here; the window then keeps its current layout.
        if (getDialog() == null) {
            return;
        }
        int width = getResources().getDimensionPixelSize(R.dimen.DialogWidth);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onClick(View clicked) {
        switch (clicked.getId()) {
            case R.id.fail_activated_card_popup_ok_button:
                notifyResult(1, getArguments().getString("phoneNumber"));
                break;
            case R.id.fail_activated_card_popup_link_button:
                notifyResult(2, getArguments().getString("phoneNumber"));
                break;
            default:
                break;
        }
        // dismiss() runs for every click, including ids other than the two buttons.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initiatorTag = getArguments().getString("initiatorFragmentTag");
        final View view = inflater.inflate(R.layout.fail_activated_card_popup, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        final View errorIcon = view.findViewById(R.id.fail_activated_card_popup_error_icon);
        errorIcon.setVisibility(View.VISIBLE);
        // The drawable replaces the layout's icon only when is_success_img is true.
        if (getArguments().getBoolean("is_success_img")) {
            ((ImageView) errorIcon).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.success_image));
        }
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        CustomTextView btn = (CustomTextView) view.findViewById(R.id.fail_activated_card_popup_ok_button);
        btn.setOnClickListener(this);

        // An empty or missing ok_btn text hides the OK button.
        String s = getArguments().getString("ok_btn", "");
        if (!s.equals("")) {
            btn.setText(s);
        } else {
            btn.setVisibility(View.GONE);
        }

        String patternString = getArguments().getString("pattern","");

        btn = (CustomTextView) view.findViewById(R.id.fail_activated_card_popup_link_button);
        btn.setOnClickListener(this);
        // The link callback below captures linkButtonText, so it must not be reassigned. The
        // button shows only with a text and no pattern. With a pattern, the same text is what
        // ViewUtils.openLink receives.
        String linkButtonText = getArguments().getString("link_btn","");
        if (!linkButtonText.equals("")) {
            if("".equals(patternString)){
                btn.setText(linkButtonText);
                btn.setVisibility(View.VISIBLE);
            } else{
                btn.setVisibility(View.GONE);
            }
        } else {
            btn.setVisibility(View.GONE);
        }

        final TextView errorMessageTV = (CustomTextView) view.findViewById(R.id.fail_activated_card_popup_text1);
        String message = getArguments().getString("msg");
        // An empty pattern means plain text. Otherwise the message goes through
        // ViewUtils.setTextWithLink with the pattern and the link callback.
        if("".equals(patternString)){
            errorMessageTV.setText(message);
        } else{
            AppUtils.linkifyText(message,patternString,errorMessageTV,
                    new ClickCallback() {
                        @Override
                        public void onClick() {
                            AppUtils.openBrowserUrl(getContext(), linkButtonText);
                        }
                    });
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Defines the listener to be invoked on the related initiator-fragment,
     * via its tag passed via the fragment's arguments.
     *
     */
    public interface FailActivatedCardListener {
        /**
         * This method will be invoked when one of the actions has been
         * selected.
         *
         * @param pressedAction : 1 if the OK button is pressed, 2 if the link
         *                      button is pressed, 0 when delivered to the activity
         * @param phoneNumber   the phone number associated with this error
         * @param rc            the corresponding rc associated with this error
         */
        void onActionSelected(int pressedAction, String phoneNumber, int rc);
    }
}
