/*
 * Shows a cancelable popup with a message, a confirm button and an optional second button, and
 * tells the fragment that opened it when the confirm button is tapped. show puts the texts and the
 * opener's tag into the arguments. onCreateView reads them back, fills the layout and sends button
 * taps to onClick. A confirm tap finds that fragment by tag and calls onCardAction(true) before
 * dismissing. The second button, back and an outside tap only close the dialog, so this code never
 * passes false.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renletix.leumicard.R;
import com.elvevo.App;

public class CardPopupFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Tag under which show adds the dialog to the fragment manager.
     */
    public static final String TAG = "f";
    /**
     * Tag of the fragment to notify. It is read from the arguments in onCreateView, and
     * notifyListener relies on it being set there first.
     */
    private String initiatorTag;
    private View sendButton;

    public interface CardPopupListener {
        void onCardAction(boolean z);
    }

    /**
     * Looks up the opening fragment by tag in this dialog's fragment manager. If no fragment has
     * that tag, nothing happens. If the fragment found does not implement CardPopupListener, this
     * throws, and because onClick calls this before dismiss(), the dialog is not dismissed.
     */
    private void notifyListener(boolean approved) {
        Fragment listenerFragment = getFragmentManager().findFragmentByTag(this.initiatorTag);
        if (listenerFragment != null) {
            if (listenerFragment instanceof CardPopupListener) {
                ((CardPopupListener) listenerFragment).onCardAction(approved);
                return;
            }
            throw new IllegalArgumentException(listenerFragment.toString() + " does not implement CardPopupListener");
        }
    }

    /**
     * No title or subtitle key is stored here, so dialogs opened through this method hide both of
     * those views.
     */
    public static void show(FragmentManager fragmentManager, String initiatingFragmentTag, String yesBtn, String noBtn, String body) {
        Bundle arguments = new Bundle();
        arguments.putString("initiatorFragmentTag", initiatingFragmentTag);
        arguments.putString("msg", body);
        arguments.putString("YESBUTTON", yesBtn);
        arguments.putString("NOBUTTON", noBtn);
        CardPopupFragment dialog = new CardPopupFragment();
        dialog.setArguments(arguments);
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            int width = getResources().getDimensionPixelSize(R.dimen.card_popup_width);
            // The height is looked up but the dialog keeps wrap_content height
            getResources().getDimensionPixelSize(R.dimen.card_popup_height);
            getDialog().getWindow().setLayout(width, -2);
        }
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        switch (v.getId()) {
            case R.id.card_popup_send_button:
                notifyListener(true);
                dismiss();
                break;
            case R.id.card_popup_send_button_no:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.initiatorTag = getArguments().getString("initiatorFragmentTag");
        View rootView = inflater.inflate(R.layout.card_popup, container, false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Feature 1 is the platform's no-title feature. It must be requested before the dialog's
        // content is set, which is why it is done while the view is being created.
        getDialog().getWindow().requestFeature(1);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        // Opaque black with its alpha set to 0 gives a fully transparent window background, so
        // only the inflated layout is drawn.
        Drawable colorDrawable = new ColorDrawable(-16777216);
        colorDrawable.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(colorDrawable);
        this.sendButton = rootView.findViewById(R.id.card_popup_send_button);
        this.sendButton.setOnClickListener(this);
        Bundle args = getArguments();
        // A missing title and an empty title are treated alike: getString falls back to "", and
        // the view is taken out of the layout with GONE.
        if (args.getString("title", "").equals("")) {
            rootView.findViewById(R.id.card_popup_title).setVisibility(View.GONE);
        } else {
            ((TextView) rootView.findViewById(R.id.card_popup_title)).setText(args.getString("title", ""));
        }
        if (args.getString("subtitle", "").equals("")) {
            rootView.findViewById(R.id.card_popup_subtitle).setVisibility(View.GONE);
        } else {
            ((TextView) rootView.findViewById(R.id.card_popup_subtitle)).setText(args.getString("subtitle", ""));
        }
        // An empty yes label keeps the button text defined in the layout.
        if (!args.getString("YESBUTTON", "").equals("")) {
            ((TextView) rootView.findViewById(R.id.card_popup_send_button)).setText(args.getString("YESBUTTON", ""));
        }
        // The second button gets its text, is made visible and starts receiving clicks only when a
        // no label was given. Without a label, onClick never sees it.
        if (!args.getString("NOBUTTON", "").equals("")) {
            TextView sendButtonNo = (TextView) rootView.findViewById(R.id.card_popup_send_button_no);
            sendButtonNo.setText(args.getString("NOBUTTON", ""));
            sendButtonNo.setVisibility(View.VISIBLE);
            sendButtonNo.setOnClickListener(this);
        }
        ((TextView) rootView.findViewById(R.id.card_popup_text)).setText(args.getString("msg", ""));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the button reference once its view is destroyed.
        this.sendButton = null;
    }
}
