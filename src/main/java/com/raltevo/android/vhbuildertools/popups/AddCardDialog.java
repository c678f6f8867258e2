/*
 * Shows a popup with an add-card button and a link, and reports a button press to the fragment
 * that opened it. show() writes the opener's tag into the arguments, and onCreateView reads it
 * back and wires both views to onClick. A button click looks the opener up by that tag in the
 * fragment manager and calls onAddCardRequested on it. Either click then closes the popup.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class AddCardDialog extends DialogFragment implements View.OnClickListener {


    public static String TAG = "a";
    private CustomTextView addCardButton;
    private CustomTextView addCardLink;
    private String initiatorTag;
    private boolean isRecoverFlow = false;

    public static void show(FragmentManager fragmentManager, String dialogDialogFragment, Bundle argsBundle) {
        final AddCardDialog dialog = new AddCardDialog();


        // A null bundle is replaced with a new one. A caller's bundle is reused, so the two keys
        // below overwrite any entries of the same name in it.
        if (argsBundle == null) {
            argsBundle = new Bundle();
        }
        argsBundle.putString("initiatorFragmentTag", dialogDialogFragment);
        argsBundle.putBoolean("isRecoverFlow", false);
        dialog.setArguments(argsBundle);

        dialog.show(fragmentManager, TAG);
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        switch (v.getId()) {
            case R.id.add_card_popup_button:
                notifyAddCardListener();

                break;

            // No callback for the link, so it only reaches dismiss() below.
            case R.id.add_card_popup_link:
            default:
                break;
        }

        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reads the arguments written by show(). Without them getArguments() returns null and this
        // line throws.
        initiatorTag = getArguments().getString("initiatorFragmentTag");
        isRecoverFlow = getArguments().getBoolean("isRecoverFlow");

        View dialogView = inflater.inflate(R.layout.add_card_popup, container, false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // The title feature is requested here, before DialogFragment places the returned view in
        // the dialog, because Android accepts window features only before content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        // A black drawable at alpha 0 is fully transparent, so only the layout's own background
        // shows around the popup.
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        addCardButton = (CustomTextView) dialogView.findViewById(R.id.add_card_popup_button);

        addCardLink = (CustomTextView) dialogView.findViewById(R.id.add_card_popup_link);

        addCardButton.setOnClickListener(this);
        addCardLink.setOnClickListener(this);

        return dialogView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the references are cleared here and set again by
        // the next onCreateView.
        addCardButton = null;
        addCardLink = null;
    }

    /**
     * If no fragment has the tag, nothing is notified. A fragment found without AddCardListener
     * throws before dismiss() runs.
     */
    private void notifyAddCardListener() {
        Fragment fragment = getFragmentManager().findFragmentByTag(initiatorTag);

        if (fragment != null) {
            if (!(fragment instanceof AddCardListener)) {
                throw new IllegalArgumentException(fragment.toString() + " does not implement AddCardListener");
            }

            ((AddCardListener) fragment).onAddCardRequested();
        }

        dismiss();
    }

    public interface AddCardListener {

        void onAddCardRequested();

    }
}
