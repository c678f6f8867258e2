/*
 * Shows a profile notice as a dialog whose single message view displays the SPopUp text from the
 * arguments. Every occurrence of each of the popup's bold words is set in bold. onCreate reads the
 * SPopUp, onViewCreated binds it, onStart sizes the window, and cancelling the dialog calls the
 * optional listener.
 */
package com.raltevo.android.vhbuildertools.profilepopup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface436Response.SPopUp;

import java.util.List;

public class ProfileCustomPopupFragment extends DialogFragment {

    public static final String TAG = "a";

    private final String actionText = "לחצו ועדכנו אותה";

    private final String serviceCenterText = "מוקד שירות הלקוחות";

    /**
     * Read in onCreate; when it is null, bindMessage does nothing and the message view keeps its
     * inflated text.
     */
    private SPopUp popUp;
    private CustomPopupListener listener;

    /**
     * Builds a SpannableString from the popup message, adds a bold StyleSpan over each match of
     * each bold word, and then sets the result on the view.
     */
    private void applyBoldSpans(TextView messageTextView, SPopUp popUp) {
        final String msg = popUp.getMsg();
        final SpannableString spannableString = new SpannableString(msg);


        // Link-style span that is created but never applied to the text
        final ClickableSpan clickSpan = new ClickableSpan() {

            @Override
            public void onClick(View textView) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#036cf0"));
                ds.setUnderlineText(false);
            }
        };

        // With a null list the message is set without any bold styling.
        List<String> boldSpans = popUp.getBoldWords();

        if (boldSpans != null) {
            for (String str : boldSpans) {
                // Empty words are skipped because searching for an empty string returns the same
                // index every time, so the loop would never advance.
                if (!str.isEmpty() && msg.contains(str)) {
                    int startIndex = msg.indexOf(str);
                    while (startIndex >= 0) {
                        // A new StyleSpan is needed for each match, because setting one span
                        // object again only moves it to the new range.
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The search resumes after the end of the current match, so matches never
                        // overlap. For the bold word "aa" in "aaaa", the spans cover 0 to 2 and 2
                        // to 4.
                        startIndex = msg.indexOf(str, startIndex + str.length());
                    }
                }
            }
        }
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        messageTextView.setText(spannableString);
    }

    /**
     * A null bundle becomes an empty one; the SPopUp must be stored under PROFILE_MESSAGE or the
     * message stays as inflated.
     */
    public static ProfileCustomPopupFragment newInstance(CustomPopupListener customPopupListener, Bundle bundle) {
        ProfileCustomPopupFragment profileCustomPopupFragment = new ProfileCustomPopupFragment();
        profileCustomPopupFragment.listener = customPopupListener;
        if (bundle == null) {
            bundle = new Bundle();
        }
        profileCustomPopupFragment.setArguments(bundle);
        return profileCustomPopupFragment;
    }

    private void bindMessage(View view) {
        TextView profileMessageTextView = view.findViewById(R.id.profile_card_custom_popup_message);

        if (popUp != null) {
            applyBoldSpans(profileMessageTextView, popUp);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width is taken from ScreenPercent.widthPercent(80.0) and the height wraps the
            // content; the transparent background lets the layout's own background show.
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
        bindMessage(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;

    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            // An IllegalStateException from the fragment manager is swallowed, so the popup is
            // then not shown.
            super.show(fragmentManager, tag);
        } catch (IllegalStateException ignore) {

        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The listener is set only through newInstance, so it is null on a recreated instance; the
        // check skips the callback in that case.
        if (listener != null) {
            listener.onDismiss();
        }

        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key leaves popUp null, which bindMessage handles.
            popUp = (SPopUp) args.getSerializable("PROFILE_MESSAGE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_card_custom_popup, container, false);
    }

    public interface CustomPopupListener {
        void onDismiss();
    }
}
