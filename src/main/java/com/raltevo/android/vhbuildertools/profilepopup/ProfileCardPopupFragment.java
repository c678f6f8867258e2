/*
 * Shows a profile-card notice as a dialog built from an SMsg read from the arguments: onCreate
 * pulls the message, onViewCreated fills the title, subtitle and message rows, and onStart sizes
 * and styles the window. When the message text contains one of two fixed phrases, that phrase
 * becomes a tappable link. One link dials the phone number from the PMsg part. The other opens the
 * URL from the UrlMsg part and logs an analytics event. Cancelling the dialog notifies the
 * optional listener passed to newInstance.
 */
package com.raltevo.android.vhbuildertools.profilepopup;

import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import androidx.core.content.ContextCompat;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.SMsg;

public class ProfileCardPopupFragment extends DialogFragment {

    public static final String TAG = "b";

    /**
     * Phrase that must occur in the URL message for the update-address link row to be shown; the
     * span covers its first occurrence only.
     */
    private final String updateAddressLinkText = "לחצו ועדכנו אותה";

    /**
     * Phrase in the PMsg text that becomes the dial link; bindViews checks that it is present
     * before applyMessageLink looks up its index.
     */
    private final String supportLinkText = "מוקד שירות הלקוחות";

    /**
     * Set in onCreate from the arguments; when it is null, bindViews leaves every view as
     * inflated.
     */
    private SMsg message;
    /**
     * Held only in this field, not in the arguments, so an instance recreated by the framework has
     * a null listener, which onCancel tolerates.
     */
    private ProfileCardPopupListener listener;

    /**
     * Replaces the text of msgTextView with the PMsg text and makes the first occurrence of
     * supportLinkText tappable to dial the PMsg phone number.
     */
    private void applyMessageLink(TextView msgTextView, final SMsg.PMsg pMessage) {
        SpannableString spannableString = new SpannableString(pMessage.getMsg());

        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtils.dialNumber(ProfileCardPopupFragment.this.getContext(), pMessage.getNPhone());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#036cf0"));
                ds.setUnderlineText(false);
            }
        };

        // The span runs from the phrase's start index to start plus its length, so a phrase of
        // length 5 found at index 10 covers 10 up to but not including 15. The index is never -1
        // because bindViews checked contains first.
        spannableString.setSpan(clickSpan, pMessage.getMsg().indexOf(this.supportLinkText), pMessage.getMsg().indexOf(this.supportLinkText) + this.supportLinkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would still be drawn but would not receive
        // taps.
        msgTextView.setMovementMethod(LinkMovementMethod.getInstance());
        msgTextView.setText(spannableString);
    }

    /**
     * Makes the URL row's parent layout visible, then links the first occurrence of
     * updateAddressLinkText so that a tap opens the UrlMsg URL in a browser.
     */
    private void applyUpdateAddressLink(TextView urlMsgTextView, final SMsg.UrlMsg urlMessage) {
        ((LinearLayout) urlMsgTextView.getParent()).setVisibility(View.VISIBLE);
        SpannableString spannableString = new SpannableString(urlMessage.getMsg());
        ClickableSpan clickSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                AppUtils.openBrowserUrl(ProfileCardPopupFragment.this.getContext(), urlMessage.getUrl());
                // Logged after the browser call, with category, action and label all taken from
                // string resources.
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_profile_damaged_card), getString(R.string.analytics_action_profile_damaged_card_update_address), getString(R.string.analytics_label_profile_damaged_card_pressed));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link color comes from the R.color.Link resource, unlike the fixed hex color
                // of the dial link.
                ds.setColor(ContextCompat.getColor(ProfileCardPopupFragment.this.getContext(), R.color.Link));
                ds.setUnderlineText(false);
            }
        };

        spannableString.setSpan(clickSpan, urlMessage.getMsg().indexOf(this.updateAddressLinkText), urlMessage.getMsg().indexOf(this.updateAddressLinkText) + this.updateAddressLinkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        urlMsgTextView.setMovementMethod(LinkMovementMethod.getInstance());
        urlMsgTextView.setText(spannableString);
    }

    /**
     * A null bundle is replaced by an empty one so onCreate always finds arguments. The caller
     * must put the SMsg under PROFILE_CARD_MESSAGE for any content to show.
     */
    public static ProfileCardPopupFragment newInstance(ProfileCardPopupListener profileCardPopupListener, Bundle bundle){
        ProfileCardPopupFragment profileCardPopupFragment = new ProfileCardPopupFragment();
        profileCardPopupFragment.listener = profileCardPopupListener;
        if (bundle==null){
            bundle = new Bundle();
        }
        profileCardPopupFragment.setArguments(bundle);
        return profileCardPopupFragment;
    }

    private void bindViews(View view){
        TextView mainTitleTextView = view.findViewById(R.id.profile_card_popup_title);
        TextView subTitleTextView =view.findViewById(R.id.profile_card_popup_sub_title);
        TextView messageTextView = view.findViewById(R.id.profile_card_popup_message);
        TextView urlMessageTextView = view.findViewById(R.id.profile_card_popup_url_message);

        if (message != null) {
            mainTitleTextView.setText(message.getTt());
            subTitleTextView.setText(message.getSTt());

            // When both StMsg and a linkable PMsg are present, applyMessageLink runs afterwards
            // and replaces this text in the same view.
            if (message.getStMsg() != null) {
                messageTextView.setText(message.getStMsg().getMsg());
            }

            // The contains check guarantees that indexOf in applyMessageLink finds the phrase. A
            // PMsg without the phrase leaves any StMsg text in place.
            if (message.getPMsg() != null && message.getPMsg().getMsg() != null && message.getPMsg().getMsg().contains(this.supportLinkText)) {
                applyMessageLink(messageTextView, message.getPMsg());
            }

            // The URL row is hidden unless the UrlMsg text exists and contains the link phrase.
            if (message.getUrlMsg() != null && message.getUrlMsg().getMsg() != null) {
                if (message.getUrlMsg().getMsg().contains(this.updateAddressLinkText)) {
                    applyUpdateAddressLink(urlMessageTextView, message.getUrlMsg());
                } else {
                    ((LinearLayout) urlMessageTextView.getParent()).setVisibility(View.GONE);

                }
            } else {
                ((LinearLayout) urlMessageTextView.getParent()).setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog window is sized here, once the dialog is starting. The width comes from
            // ScreenPercent.widthPercent(80.0) and the height wraps the content.
            int width = ScreenPercent.widthPercent(80.0);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A transparent window background lets the layout's own background show instead of
                // the default dialog frame.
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
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Removing the title must be requested before content is set on the dialog, which happens
        // after onCreateDialog returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;

    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // An IllegalStateException from the fragment manager, such as when its state is already
        // saved, is swallowed, and the popup is then simply not shown.
        try {
            super.show(fragmentManager, tag);
        } catch (IllegalStateException ignore) {

        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs only on cancel (back press or a touch outside), so the listener is not notified
        // when the dialog is dismissed in code.
        if (listener!=null) {
            listener.onDismiss();
        }
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null){
            // A missing key yields null, which bindViews handles. A value of another type fails
            // this cast.
            message = (SMsg) args.getSerializable("PROFILE_CARD_MESSAGE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_card_popup, container, false);
    }

    /**
     * Callback for cancellation of the popup; onCancel decides when it fires.
     */
    public interface ProfileCardPopupListener{
        void onDismiss();
    }
}
