/*
 * Shows a one-button confirmation dialog with an optional title and a message, and tells the
 * fragment that opened it when the button is tapped. show stores the texts and the opener's tag in
 * the arguments. onCreateView reads them, hides the title area when no title was passed and sends
 * taps to onClick. There the button calls onNewPasswordConfirmed on the fragment found by that tag
 * and then dismisses. Back or an outside tap closes the dialog without any callback.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.views.input_fields.InputField;

public class ConfirmPopup extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "h";
    private InputField firstField;
    private TextView firstTextView;
    /**
     * Read from the arguments in onCreateView. onClick uses it to find the listener in the parent
     * fragment manager.
     */
    private String initiatorTag;
    private final int invalidId = -1;
    private InputField secondField;
    private InputField thirdField;

    public interface NewPasswordPopupListener {
        void onNewPasswordConfirmed();
    }

    public static void show(FragmentManager fragmentManager, String initiatingFragmentTag, String title, String body, String buttonText) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("msg", body);
        arguments.putString("initiatorFragmentTag", initiatingFragmentTag);
        arguments.putString("buttonText", buttonText);
        ConfirmPopup dialog = new ConfirmPopup();
        dialog.setArguments(arguments);
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Width and height both come from dimension resources rather than wrap_content, so the
            // window size does not follow the length of the message.
            getDialog().getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.DialogWidth), getResources().getDimensionPixelSize(R.dimen.contact_service_confirm_form_success_height));
        }
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        switch (v.getId()) {
            case R.id.confirm_popup_button:
                // If no fragment has the tag, the tap only closes the dialog. A fragment that
                // lacks the interface throws before dismiss() is reached.
                Fragment listenerFragment = getParentFragmentManager().findFragmentByTag(this.initiatorTag);
                if (listenerFragment != null) {
                    if (listenerFragment instanceof NewPasswordPopupListener) {
                        ((NewPasswordPopupListener) listenerFragment).onNewPasswordConfirmed();
                    } else {
                        throw new IllegalArgumentException(listenerFragment.toString() + " does not implement NewPasswordPopupListener");
                    }
                }
                dismiss();
                return;
            // Any other id is ignored and leaves the dialog open. That includes the message text,
            // which also sends its clicks here.
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.initiatorTag = getArguments().getString("initiatorFragmentTag");
        View rootView = inflater.inflate(R.layout.confirm_popup, container, false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Feature 1 is the platform's no-title feature, requested before the content is attached.
        getDialog().getWindow().requestFeature(1);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        // Black with alpha 0 makes the window background transparent, so only the layout's own
        // background shows.
        Drawable colorDrawable = new ColorDrawable(-16777216);
        colorDrawable.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(colorDrawable);
        rootView.findViewById(R.id.confirm_popup_button).setOnClickListener(this);
        LinearLayout titleLayout = (LinearLayout) rootView.findViewById(R.id.confirm_popup_title_layout);
        TextView title = (TextView) rootView.findViewById(R.id.confirm_popup_title);
        // The default is null, so only a missing title hides the title area. An empty string still
        // shows an empty title.
        String titleString = getArguments().getString("title", null);
        if (titleString == null) {
            titleLayout.setVisibility(View.GONE);
        } else {
            title.setText(titleString);
        }
        TextView text = (TextView) rootView.findViewById(R.id.confirm_popup_text1);
        text.setOnClickListener(this);
        // If no message was stored, null is passed, which leaves the text view empty.
        text.setText(getArguments().getString("msg", null));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.firstTextView = null;
        this.firstField = null;
        this.secondField = null;
        this.thirdField = null;
    }
}
