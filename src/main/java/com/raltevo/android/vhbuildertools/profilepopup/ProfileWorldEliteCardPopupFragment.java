/*
 * Shows a fixed-text dialog whose message comes from a string resource with two phone numbers
 * filled in, each number turned into a link that dials it. The numbers arrive as a String array in
 * the arguments and are read in onCreate. bindViews formats the message with the first two numbers
 * and passes the whole array to applyPhoneLinks. onStart sizes the window. Unlike the other
 * popups, it has no listener and does not override onCancel.
 */
package com.raltevo.android.vhbuildertools.profilepopup;

import android.app.Dialog;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.renletix.leumicard.R;

public class ProfileWorldEliteCardPopupFragment extends DialogFragment {

    /**
     * Read from the arguments in onCreate; bindViews replaces it with built-in defaults when it is
     * null or has fewer than two entries.
     */
    private String[] phoneNumbers;

    /**
     * Links every occurrence of every entry in numbers, and each span dials the number it covers.
     * Entries that do not appear in msg are skipped, so numbers beyond the two formatted ones are
     * linked only if the resource text itself contains them.
     */
    private void applyPhoneLinks(TextView msgTextView, String msg, final String[] numbers) {
        final SpannableString spannableString = new SpannableString(msg);
        for (String str : numbers) {
            if (msg.contains(str)) {
                // Captured by each span created below, so a tap dials the exact number that was
                // matched.
                final String phoneNumber = str;
                int startIndex = msg.indexOf(str);
                while (startIndex >= 0) {
                    // A new span is created for each match, since one span object can cover only
                    // one range.
                    ClickableSpan clickSpan = new ClickableSpan() {

                        @Override
                        public void onClick(View widget) {
                            AppUtils.dialNumber(ProfileWorldEliteCardPopupFragment.this.getContext(), phoneNumber);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#036cf0"));
                            ds.setUnderlineText(false);
                        }
                    };

                    spannableString.setSpan(clickSpan, startIndex, startIndex + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The next search starts after this match; for example, a 12-character number
                    // found at index 5 resumes the search at 17.
                    startIndex = msg.indexOf(str, startIndex + str.length());
                }
            }
        }
        msgTextView.setMovementMethod(LinkMovementMethod.getInstance());
        msgTextView.setText(spannableString);
    }

    /**
     * The bundle is expected to hold a String array under world_elite_message; a null bundle
     * becomes an empty one, which leads to the default numbers.
     */
    public static ProfileWorldEliteCardPopupFragment newInstance(Bundle bundle) {
        ProfileWorldEliteCardPopupFragment profileWorldEliteCardPopupFragment = new ProfileWorldEliteCardPopupFragment();
        if (bundle == null) {
            bundle = new Bundle();
        }
        profileWorldEliteCardPopupFragment.setArguments(bundle);
        return profileWorldEliteCardPopupFragment;
    }

    private void bindViews(View view) {
        TextView popupMessageTextView = view.findViewById(R.id.profile_world_elite_card_popup_message);

        String popupMessageFormat = getString(R.string.profile_world_elite_card_popup_message);
        // Only entries 0 and 1 are formatted into the message, so the resource is expected to take
        // two string arguments.
        if (phoneNumbers != null && phoneNumbers.length > 1) {
            String fullMsg = String.format(popupMessageFormat, phoneNumbers[0], phoneNumbers[1]);
            applyPhoneLinks(popupMessageTextView, fullMsg, phoneNumbers);

        } else {
            // Fall back to the default phone numbers
            phoneNumbers = new String[]{"1-800-00-00-00", "+972-3-555-0000"};
            // Writing the defaults back to the field means a later bindViews call on this instance
            // takes the first branch.
            String fullMsg = String.format(popupMessageFormat, phoneNumbers[0], phoneNumbers[1]);
            applyPhoneLinks(popupMessageTextView, fullMsg, phoneNumbers);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ScreenPercent.widthPercent(80.0);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setWindowAnimations(R.style.DialogAnimation);
            }
        }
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
        // The title feature is removed here, before content is set on the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;

    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            super.show(fragmentManager, tag);
        } catch (IllegalStateException ignore) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key yields null, which sends bindViews to the defaults.
            phoneNumbers = (String[]) args.getSerializable("world_elite_message");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_world_elite_card_popup, container, false);
    }
}
